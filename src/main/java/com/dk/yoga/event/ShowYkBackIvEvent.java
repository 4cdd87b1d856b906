/*
 * Event carrying a single show-or-hide flag read through isShow.
 */
package com.dk.yoga.event;

public class ShowYkBackIvEvent {
    private boolean isShow;

    public ShowYkBackIvEvent(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }
}
