/*
 * Holds a compact view of a scheduled course and reuses SchdulesCouseInfoModel's nested config and
 * staff types for its config_info and staff_info fields. Its fields are private with getters only,
 * so they are filled at field level and default to null or 0.
 */
package com.dk.yoga.model;

import java.util.List;

public class SubCouseCompModel {

    private int course_diff_level;
    private String course_name;
    private String duration;
    private String course_uuid;
    private String end_time;
    private String schedules_uuid;
    private SchdulesCouseInfoModel.SchdulesCouseConfigModel config_info;
    private SchdulesCouseInfoModel.SchdulesCouseStaffInfoModel staff_info;
    private String start_date;
    private String start_time;
    private String store_name;
    /**
     * surplus_appointment_num is a String here but an int in SchdulesCouseInfoModel, so code that
     * moves the value between the two models must convert it.
     */
    private String surplus_appointment_num;
    private int type;
    private String video;
    /**
     * staff_uuid sits beside staff_info, which holds its own staff_uuid, and nothing here keeps
     * the two equal.
     */
    private String staff_uuid;
    /**
     * view_cover is a List of strings here, while SchdulesCouseInfoModel uses ArrayList and
     * SearchCouseModel uses a single String.
     */
    private List<String> view_cover;
    private int is_show_staff;

    public int getCourse_diff_level() {
        return course_diff_level;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getDuration() {
        return duration;
    }

    public String getCourse_uuid() {
        return course_uuid;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getSchedules_uuid() {
        return schedules_uuid;
    }

    public SchdulesCouseInfoModel.SchdulesCouseConfigModel getConfig_info() {
        return config_info;
    }

    public SchdulesCouseInfoModel.SchdulesCouseStaffInfoModel getStaff_info() {
        return staff_info;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getSurplus_appointment_num() {
        return surplus_appointment_num;
    }

    public int getType() {
        return type;
    }

    public String getVideo() {
        return video;
    }

    public String getStaff_uuid() {
        return staff_uuid;
    }

    public List<String> getView_cover() {
        return view_cover;
    }

    public int getIs_show_staff() {
        return is_show_staff;
    }
}
