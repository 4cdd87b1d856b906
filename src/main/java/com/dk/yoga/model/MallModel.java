/*
 * Holds three URL strings (a home page, a points order page and a points home page), read through
 * getters and null when not filled.
 */
package com.dk.yoga.model;

public class MallModel {

    private String home_url;
    private String points_order_url;
    private String points_home_url;

    public String getHome_url() {
        return home_url;
    }

    public String getPoints_order_url() {
        return points_order_url;
    }

    public String getPoints_home_url() {
        return points_home_url;
    }
}
