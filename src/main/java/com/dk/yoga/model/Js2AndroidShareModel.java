/*
 * Carries share content as eight string fields read through getters only; each stays null unless
 * it is filled at field level, for example by reflection.
 */
package com.dk.yoga.model;

public class Js2AndroidShareModel {

    private String title;
    /**
     * image and img are separate fields with their own getters and are never merged, so callers
     * must choose which one to read.
     */
    private String image;
    private String img;
    private String content;
    private String name;
    private String link;
    private String path;
    private String uuid;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getUuid() {
        return uuid;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getPath() {
        return path;
    }
}
