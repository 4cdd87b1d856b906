/*
 * Event carrying a URL string, returned unchanged by getUrl.
 */
package com.dk.yoga.event;

public class PlayVideoEvent {
    private String url;

    public PlayVideoEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
