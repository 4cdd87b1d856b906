/*
 * Read-only holder of uuid, type and isVideo. Nothing here assigns them, so a new instance reports
 * null, 0 and 0.
 */
package com.dk.yoga.bo;

public class H5toCouser {
    private String uuid;
    private int type;
    private int isVideo;

    public H5toCouser() {

    }

    public String getUuid() {
        return uuid;
    }

    public int getType() {
        return type;
    }

    public int getIsVideo() {
        return isVideo;
    }
}
