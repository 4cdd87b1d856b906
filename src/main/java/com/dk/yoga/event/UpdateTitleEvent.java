/*
 * Event carrying a title string, returned unchanged by getTitle.
 */
package com.dk.yoga.event;

public class UpdateTitleEvent {
    private String title;

    public UpdateTitleEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
