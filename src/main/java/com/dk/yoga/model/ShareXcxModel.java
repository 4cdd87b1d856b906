/*
 * Mutable share card with title, content and thumbnail bytes. key can only be set, having no
 * getter, and the byte array is stored and returned as the same object, so changes to it show
 * through.
 */
package com.dk.yoga.model;

/**
 * Mini-program share card; desBit is the thumbnail as image bytes.
 */
public class ShareXcxModel {
    private String key;
    private String title;
    private String content;
    private byte[] desBit;

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public byte[] getDesBit() {
        return desBit;
    }

    public void setDesBit(byte[] desBit) {
        this.desBit = desBit;
    }
}
