/*
 * Read-only taste course entry in which price is a String. cover holds one value and cover_array
 * holds a list, returned by reference and possibly null, and nothing here keeps the two
 * consistent.
 */
package com.dk.yoga.model;

import java.util.List;

public class TasteCouseListModel {

    private String course_name;

    private String price;
    private String uuid;
    private String cover;
    private List<String> cover_array;

    public String getCourse_name() {
        return course_name;
    }

    public String getCover() {
        return cover;
    }

    public List<String> getCover_array() {
        return cover_array;
    }

    public String getPrice() {
        return price;
    }

    public String getUuid() {
        return uuid;
    }
}
