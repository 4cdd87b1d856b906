package com.dk.yoga.model;

/**
 * Only name is kept; the other keys in the sample above are dropped when this class is filled.
 */
public class AllCityModel {

    /**
     * id : 1
     * pid : 0
     * deep : 1
     * name : 北京市
     * pinyin_prefix : b
     * pinyin : bei jing shi
     * ext_name : 北京市
     * ext_id : 0
     */

    private String name;

    public String getName() {
        return name;
    }
}
