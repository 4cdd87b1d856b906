/*
 * Holds a teacher profile: display strings, a comment count, a nested StoreItemModel for the
 * store, two int flags, two uuids and a list of strings named view_photo. All of them sit behind
 * getters and have no setters.
 */
package com.dk.yoga.model;

import java.util.List;

public class PrivateTeacherInfoModel {

    private int comment_total;
    private String img;
    private String intro;
    private String name;
    /**
     * score is a String, not a number, so any arithmetic or sorting on it needs the caller to
     * parse it first.
     */
    private String score;
    private StoreItemModel store_info;
    /**
     * uuid and user_uuid are separate identifiers kept side by side, and neither is derived from
     * the other here.
     */
    private String uuid;
    private String user_uuid;
    private int private_type;
    private int is_show_staff;
    private List<String> view_photo;

    public int getComment_total() {
        return comment_total;
    }

    public String getImg() {
        return img;
    }

    public String getIntro() {
        return intro;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public StoreItemModel getStore_info() {
        return store_info;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public List<String> getView_photo() {
        return view_photo;
    }

    public int getPrivate_type() {
        return private_type;
    }

    public int getIs_show_staff() {
        return is_show_staff;
    }
}
