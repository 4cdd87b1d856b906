/*
 * Follower entry with an avatar, nickname, uuid, an int focus_status and a separate boolean
 * focuse. Unlike most models here it has setters, so code can build or change entries directly.
 */
package com.dk.yoga.model;

public class FnasModel {

    /**
     * focus_status 1 auth表id 2 没有关注
     */

    private String avatar_url;
    private int focus_status;
    private String nick_name;
    private String uuid;
    /**
     * Starts true, so every new entry counts as focused until setFocuse(false) is called. It is
     * independent of focus_status, and setFocus_status does not change it.
     */
    private boolean focuse = true;

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setFocus_status(int focus_status) {
        this.focus_status = focus_status;
    }

    public void setFocuse(boolean focuse) {
        this.focuse = focuse;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public int getFocus_status() {
        return focus_status;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isFocuse() {
        return focuse;
    }
}
