/*
 * Event pairing a boolean state with a code string; both are set once in the constructor and only
 * read afterward.
 */
package com.dk.yoga.event;

public class WxPayEvent {
    private boolean state;
    private String code;

    public WxPayEvent(boolean state,  String code) {
        this.state = state;
        this.code = code;
    }

    public boolean isState() {
        return state;
    }

    public String getCode() {
        return code;
    }
}
