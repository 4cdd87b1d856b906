/*
 * Read-only teacher entry whose fields are all Strings, course_num included, so callers must parse
 * any count before using it as a number.
 */
package com.dk.yoga.model;

public class TeacherTeamModel {
    private String uuid;
    private String name;
    private String intro;
    private String img;
    private String course_num;
    /**
     * Starts as "0" instead of null, so getIs_hide_course returns "0" whenever nothing overwrites
     * it; compare it with equals, not ==.
     */
    private String is_hide_course="0";

    public String getCourse_num() {
        return course_num;
    }

    public String getImg() {
        return img;
    }

    public String getIntro() {
        return intro;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public String getIs_hide_course() {
        return is_hide_course;
    }
}
