/*
 * Holds one region entry: an int id, a level kept as a string, and a region name, each read
 * through a getter.
 */
package com.dk.yoga.model;

public class ProvincesModel {

    private int id;
    private String level;
    private String region_name;

    public int getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getRegion_name() {
        return region_name;
    }
}
