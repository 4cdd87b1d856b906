/*
 * Read-only record of one course booking and its state: store, card, classroom and staff details,
 * start and end times, and many int flags. With no setters, fields are filled reflectively, so
 * absent flags read 0 and absent strings read null.
 */
package com.dk.yoga.model;

public class CouseSubStateListModel {

    private int type;
    private String uuid;
    private String store_name;
    private String user_card_uuid;
    private int course_type;
    private int seat;
    private String class_time;
    /**
     * number is a String, not a numeric count, so arithmetic on it needs a parse.
     */
    private String number;
    private String course_uuid;
    private String course_name;
    private String schedules_uuid;
    private String classroom_uuid;
    /**
     * class_time and class_end_time are plain strings, so computing a duration means parsing both.
     */
    private String class_end_time;
    private String staff_name;
    private String classroom;
    private String card_name;
    private int is_show_staff;
    private String card_no;
    private int is_taste;
    private int course_diff_level;
    private String store_phone;
    /**
     * No flag values are defined in this class, and an unset flag reads 0, so tests should compare
     * against the exact code the data uses.
     */
    private int is_can_cancel;
    private int status;
    private int is_no_sign;
    private int is_seat;
    /**
     * is_comment and is_can_comment are separate fields; reading one says nothing about the other.
     */
    private int is_comment;
    private int is_can_sign;
    private int is_can_comment;
    /**
     * Null when the record carries no reason.
     */
    private String cancel_reason;

    public String getCancel_reason() {
        return cancel_reason;
    }

    public String getCard_name() {
        return card_name;
    }

    public String getClass_end_time() {
        return class_end_time;
    }

    public String getClass_time() {
        return class_time;
    }

    public String getClassroom() {
        return classroom;
    }

    public String getClassroom_uuid() {
        return classroom_uuid;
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

    public int getIs_can_cancel() {
        return is_can_cancel;
    }

    public int getIs_can_comment() {
        return is_can_comment;
    }

    public int getIs_can_sign() {
        return is_can_sign;
    }

    public int getIs_seat() {
        return is_seat;
    }

    public int getIs_taste() {
        return is_taste;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public int getIs_no_sign() {
        return is_no_sign;
    }

    public String getNumber() {
        return number;
    }

    public String getCourse_uuid() {
        return course_uuid;
    }

    public String getSchedules_uuid() {
        return schedules_uuid;
    }

    public int getSeat() {
        return seat;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public int getStatus() {
        return status;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public int getType() {
        return type;
    }

    public String getUser_card_uuid() {
        return user_card_uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getCard_no() {
        return card_no;
    }

    public int getIs_show_staff() {
        return is_show_staff;
    }
}
