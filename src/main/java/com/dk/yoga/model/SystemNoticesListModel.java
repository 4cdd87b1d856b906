/*
 * Read-only notice holding name, content, uuid and push_time, all Strings left null unless filled
 * from outside; push_time is not parsed here.
 */
package com.dk.yoga.model;

public class SystemNoticesListModel {

    private String content;
    private String name;
    private String uuid;
    private String push_time;

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public String getPush_time() {
        return push_time;
    }
}
