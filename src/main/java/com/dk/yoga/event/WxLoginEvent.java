/*
 * Event carrying a code string, returned unchanged by getCode.
 */
package com.dk.yoga.event;

public class WxLoginEvent {
    private String code;

    public WxLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
