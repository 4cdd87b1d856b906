/*
 * Holds a snapshot of a user profile: identity and display strings, counts of follows, fans and
 * collections, and several int flags for account binding, VIP, coach and empowerment states. All
 * nineteen fields are private and have getters only, so values come in at field level, for example
 * by reflection. Any field left unfilled reads as null or 0.
 */
package com.dk.yoga.model;

public class MyInfoModel {

    private String customer_service;
    private String uuid;
    private String nick_name;
    private String avatar_url;
    private int focus_count;
    private int fans_count;
    private int collection_count;
    /**
     * These is_ fields are ints, not booleans, so a missing value reads as 0 and callers compare
     * against numbers rather than testing true or false.
     */
    private int is_binding_wx;
    private int is_binding_ali;
    private int age;
    private int is_vip;
    /**
     * invite_code, user_invite_code and invite_code_url are three distinct fields with separate
     * getters, and none of them is derived from another here.
     */
    private String invite_code;
    private String signature;
    private String phone;
    private int is_empower;
    private int is_coach;
    private int coach_status;
    private String invite_code_url;
    private String user_invite_code;

    public String getAvatar_url() {
        return avatar_url;
    }

    public int getAge() {
        return age;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getCollection_count() {
        return collection_count;
    }

    public int getFans_count() {
        return fans_count;
    }

    public int getFocus_count() {
        return focus_count;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getSignature() {
        return signature;
    }

    public int getIs_empower() {
        return is_empower;
    }

    public int getIs_binding_wx() {
        return is_binding_wx;
    }

    public int getIs_binding_ali() {
        return is_binding_ali;
    }

    public String getPhone() {
        return phone;
    }

    public int getIs_coach() {
        return is_coach;
    }

    public String getUuid() {
        return uuid;
    }

    public int getCoach_status() {
        return coach_status;
    }

    public String getCustomer_service() {
        return customer_service;
    }

    public String getInvite_code_url() {
        return invite_code_url;
    }

    public String getUser_invite_code() {
        return user_invite_code;
    }
}
