/*
 * Read-only row of a course listing: names, times, three ids, two cover images and several int
 * flags. Only getters exist, so values are set reflectively; absent ints read 0 and absent strings
 * read null.
 */
package com.dk.yoga.model;

// 列表的数据
public class CouseModel {

    private int course_diff_level;
    /**
     * view_cover and cover are separate strings, and one being set says nothing about the other.
     */
    private String view_cover;
    private String color;
    private String name;
    private String course_name;
    private int is_hot;
    private String staff_name;
    private String classroom_name;
    /**
     * Times and dates are plain strings, so ordering them needs parsing unless their format
     * happens to sort as text.
     */
    private String end_time;
    private String start_time;
    private int appointment_status;
    /**
     * course_type is an int while type is a String, so comparing course_type with string codes
     * needs a conversion first.
     */
    private int course_type;
    private String schedules_uuid;
    private String start_date;
    private String type;
    private String uuid;
    /**
     * uuid, course_uuid and schedules_uuid are three distinct ids, each with its own getter.
     */
    private String course_uuid;
    private int is_show_staff;
    private String cover;
    public int getCourse_diff_level() {
        return course_diff_level;
    }

    public String getView_cover() {
        return view_cover;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getName() {
        return name;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSchedules_uuid() {
        return schedules_uuid;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public String getCourse_uuid() {
        return course_uuid;
    }

    public int getCourse_type() {
        return course_type;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getColor() {
        return color;
    }

    public String getClassroom_name() {
        return classroom_name;
    }

    public int getAppointment_status() {
        return appointment_status;
    }


    public String getCover() {
        return cover;
    }

    public int getIs_show_staff() {
        return is_show_staff;
    }
}
