/*
 * Read-only holder of a classroom label and its uuid, both null unless set reflectively.
 */
package com.dk.yoga.model;

public class ClassRoomModel {

    /**
     * classroom : 全部
     * classroom_uuid : ALL
     */

    private String classroom;
    private String classroom_uuid;

    public String getClassroom() {
        return classroom;
    }

    public String getClassroom_uuid() {
        return classroom_uuid;
    }
}
