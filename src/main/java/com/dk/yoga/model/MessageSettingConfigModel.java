/*
 * Holds two int settings for course and user reminders, read only through getters; each is 0
 * unless filled at field level.
 */
package com.dk.yoga.model;

public class MessageSettingConfigModel {

    private int is_remind_course;
    private int is_remind_user;

    public int getIs_remind_course() {
        return is_remind_course;
    }

    public int getIs_remind_user() {
        return is_remind_user;
    }
}
