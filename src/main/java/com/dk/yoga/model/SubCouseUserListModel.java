/*
 * Read-only entry for one user in a user list. Every field, gender included, is a String that
 * stays null unless filled from outside, and nothing here checks or converts it.
 */
package com.dk.yoga.model;

public class SubCouseUserListModel {

    private String avatar_url;
    private String gender;
    private String nick_name;
    private String remark;
    private String signature;

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getGender() {
        return gender;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getRemark() {
        return remark;
    }

    public String getSignature() {
        return signature;
    }
}
