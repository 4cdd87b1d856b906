/*
 * Read-only page of switch entries in which total is stored apart from data; nothing ties it to
 * data.size(). getData returns the held list itself, which may be null, and each ConfigItem pairs
 * a key with its is_show int.
 */
package com.dk.yoga.model;

import java.util.List;

public class SwitchConfigModel {

    private int total;
    private List<ConfigItem> data;

    public int getTotal() {
        return total;
    }

    public List<ConfigItem> getData() {
        return data;
    }

    public static final class ConfigItem {

        private String key;
        private String key_name;
        private int is_show;

        public int getIs_show() {
            return is_show;
        }

        public String getKey() {
            return key;
        }

        public String getKey_name() {
            return key_name;
        }
    }
}
