/*
 * Read-only home icon entry: image, name, url, uuid, an int jump type and content text.
 */
package com.dk.yoga.model;

public class HomeIconsModel {

    private String img;
    private String name;
    /**
     * A String, so ordering by it needs a numeric parse; as text "10" sorts before "2".
     */
    private String priority;
    private String url;
    private String uuid;
    private int jump_type;
    private String content;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPriority() {
        return priority;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getContent() {
        return content;
    }
}
