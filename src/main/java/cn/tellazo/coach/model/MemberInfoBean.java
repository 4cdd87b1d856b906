/*
 * Holds one member as private String fields plus a nested UserVOBean, with setters and getters
 * that only store and return. The flags is_delete and is_focus are Strings here, while other beans
 * in this package keep such flags as ints.
 */
package cn.tellazo.coach.model;

/**
 * @描述 组员信息
 */
public class MemberInfoBean {
    private String avatar_url;
    private String community_uuid;
    private String create_time;
    private String create_uuid;
    /**
     * Compare these two flags as Strings; an int check such as == 1 does not compile against them.
     */
    private String is_delete;
    private String is_focus;
    /**
     * nick_name and avatar_url sit beside user_vo, and nothing in the class keeps them in step
     * with it.
     */
    private String nick_name;
    private String update_time;
    private String update_uuid;
    private String user_uuid;
    private String uuid;
    /**
     * Null until setUser_vo runs, so callers reading through getUser_vo must allow for that.
     */
    private UserVOBean user_vo;

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setCommunity_uuid(String community_uuid) {
        this.community_uuid = community_uuid;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_uuid(String create_uuid) {
        this.create_uuid = create_uuid;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_focus(String is_focus) {
        this.is_focus = is_focus;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUpdate_uuid(String update_uuid) {
        this.update_uuid = update_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public void setUser_vo(UserVOBean user_vo) {
        this.user_vo = user_vo;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getCommunity_uuid() {
        return community_uuid;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public String getIs_focus() {
        return is_focus;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public String getCreate_uuid() {
        return create_uuid;
    }

    public String getUpdate_uuid() {
        return update_uuid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public UserVOBean getUser_vo() {
        return user_vo;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar_url() {
        return avatar_url;
    }
}
