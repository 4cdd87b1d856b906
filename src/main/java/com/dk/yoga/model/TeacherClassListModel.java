/*
 * Summary row for one class, using a subset of TeacherClassInfoModel's fields: uuid, name, img,
 * start and end time Strings, and my_apply_status, which reads 0 when unfilled.
 */
package com.dk.yoga.model;

public class TeacherClassListModel {

    private String uuid;

    private String name;

    private String img;

    private String start_time;

    private String end_time;

    private int my_apply_status;

    public String getEnd_time() {
        return end_time;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getUuid() {
        return uuid;
    }

    public int getMy_apply_status() {
        return my_apply_status;
    }
}
