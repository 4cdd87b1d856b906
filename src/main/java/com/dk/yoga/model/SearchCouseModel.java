/*
 * Holds one course search result: schedule and course identifiers, names, a colour string,
 * difficulty level, course type, hot and appointment status ints, and date, time and cover
 * strings, all read through getters only.
 */
package com.dk.yoga.model;

public class SearchCouseModel {

    private int appointment_status;
    private String classroom_name;
    /**
     * color is kept as a String, so parsing it into a colour value is left to the caller.
     */
    private String color;
    private int course_diff_level;
    private String course_name;
    private int course_type;
    private String course_uuid;
    private String end_time;
    private int is_hot;
    private String schedules_uuid;
    private String staff_name;
    private String start_date;
    private String start_time;
    /**
     * view_cover here is a single String, while SchdulesCouseInfoModel and SubCouseCompModel hold
     * view_cover as a list, so code shared across these models cannot treat the field uniformly.
     */
    private String view_cover;

    public int getAppointment_status() {
        return appointment_status;
    }

    public String getClassroom_name() {
        return classroom_name;
    }

    public String getColor() {
        return color;
    }

    public int getCourse_diff_level() {
        return course_diff_level;
    }

    public String getCourse_name() {
        return course_name;
    }

    public int getCourse_type() {
        return course_type;
    }

    public String getCourse_uuid() {
        return course_uuid;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public String getSchedules_uuid() {
        return schedules_uuid;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getView_cover() {
        return view_cover;
    }
}
