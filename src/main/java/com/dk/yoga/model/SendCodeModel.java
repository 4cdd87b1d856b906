package com.dk.yoga.model;

/**
 * Id of a sent verification code, sent back as code_uuid with the code.
 */
public class SendCodeModel {
    /**
     * Null until set or filled from a response.
     */
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
