/*
 * Read-only slot with an int work flag and a time kept as text, so comparing times needs parsing.
 */
package com.dk.yoga.model;

public class CoachRestModel {

    /**
     * is_work : 1
     * time : 2018-08-31 05:00:00
     */

    private int is_work;
    private String time;

    public int getIs_work() {
        return is_work;
    }

    public String getTime() {
        return time;
    }
}
