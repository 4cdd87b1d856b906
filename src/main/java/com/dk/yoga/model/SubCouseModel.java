/*
 * Read-only result of a subscribe step, carrying the subscribe_uuid with the store, schedule and
 * classroom ids it refers to, plus four int values. With no setters, fields stay null or 0 unless
 * something outside sets them.
 */
package com.dk.yoga.model;

public class SubCouseModel {

    private String subscribe_uuid;

    private String store_uuid;
    private String schedules_uuid;
    private String classroom_uuid;
    private int integral;
    private int time;
    private int status;
    private int is_open_seat;

    public String getClassroom_uuid() {
        return classroom_uuid;
    }

    public int getIntegral() {
        return integral;
    }

    public int getIs_open_seat() {
        return is_open_seat;
    }

    public String getSchedules_uuid() {
        return schedules_uuid;
    }

    public String getStore_uuid() {
        return store_uuid;
    }

    public String getSubscribe_uuid() {
        return subscribe_uuid;
    }

    public int getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }
}
