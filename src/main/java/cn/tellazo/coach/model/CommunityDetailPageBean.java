/*
 * Holds the detail of one community as private fields with setters and getters, including its
 * members as MemberInfoBean items. Counts and flags are ints, while ids, names, image paths and
 * times are Strings stored and returned unchanged. It implements Serializable with no declared
 * serialVersionUID, so Java derives that id from the class shape.
 */
package cn.tellazo.coach.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @描述 社群详情
 */
public class CommunityDetailPageBean implements Serializable {

    /**
     * Adding, removing or retyping any field changes the derived serialVersionUID, so copies
     * serialized before such a change no longer read back. The coach name and avatar sit beside
     * staff_user_uuid and staff_uuid, and nothing here links them.
     */
    private String coach_avatar;
    private String coach_name;
    private String community_category_uuid;
    private String community_img;
    private String community_introduction;
    private String community_name;
    /**
     * community_status and community_type are plain ints with no range check; their meanings are
     * not defined in this class.
     */
    private int community_status;
    private int community_type;
    private String company_uuid;
    private String create_time;
    private String create_uuid;
    /**
     * The flags is_delete, is_hot, is_top and is_join are ints here, unlike the String is_delete
     * in MemberInfoBean, so comparisons must match each class's type.
     */
    private int is_delete;
    private int is_hot;
    private int is_top;
    /**
     * setIs_join and setMember_count take the same int values that ChangeJoinStatusResultBean
     * exposes under getters of the same names, so a join change can be copied onto this bean field
     * by field.
     */
    private int is_join;
    /**
     * Stored apart from members, so it may differ from members.size(), for example 120 beside a
     * list of 5.
     */
    private int member_count;
    private int post_count;
    private int sort;
    private String staff_user_uuid;
    private String staff_uuid;
    private String store_uuid;
    private String type_name;
    private String update_time;
    private String update_uuid;
    private String uuid;
    /**
     * Null until setMembers runs; getMembers returns this same list object, so changes made
     * through it change this bean.
     */
    private ArrayList<MemberInfoBean> members;

    public void setCoach_avatar(String coach_avatar) {
        this.coach_avatar = coach_avatar;
    }

    public void setCoach_name(String coach_name) {
        this.coach_name = coach_name;
    }

    public void setCommunity_category_uuid(String community_category_uuid) {
        this.community_category_uuid = community_category_uuid;
    }

    public void setCommunity_img(String community_img) {
        this.community_img = community_img;
    }

    public void setCommunity_introduction(String community_introduction) {
        this.community_introduction = community_introduction;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public void setCommunity_status(int community_status) {
        this.community_status = community_status;
    }

    public void setCommunity_type(int community_type) {
        this.community_type = community_type;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_uuid(String create_uuid) {
        this.create_uuid = create_uuid;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public void setIs_join(int is_join) {
        this.is_join = is_join;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public void setMembers(ArrayList<MemberInfoBean> members) {
        this.members = members;
    }

    public void setPost_count(int post_count) {
        this.post_count = post_count;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStaff_user_uuid(String staff_user_uuid) {
        this.staff_user_uuid = staff_user_uuid;
    }

    public void setStaff_uuid(String staff_uuid) {
        this.staff_uuid = staff_uuid;
    }

    public void setStore_uuid(String store_uuid) {
        this.store_uuid = store_uuid;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUpdate_uuid(String update_uuid) {
        this.update_uuid = update_uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getCompany_uuid() {
        return company_uuid;
    }

    public String getStore_uuid() {
        return store_uuid;
    }

    public int getCommunity_type() {
        return community_type;
    }

    public String getCommunity_category_uuid() {
        return community_category_uuid;
    }

    public String getType_name() {
        return type_name;
    }

    public String getStaff_user_uuid() {
        return staff_user_uuid;
    }

    public String getStaff_uuid() {
        return staff_uuid;
    }

    public String getCoach_name() {
        return coach_name;
    }

    public String getCoach_avatar() {
        return coach_avatar;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public String getCommunity_img() {
        return community_img;
    }

    public String getCommunity_introduction() {
        return community_introduction;
    }

    public int getCommunity_status() {
        return community_status;
    }

    public int getIs_top() {
        return is_top;
    }

    public int getMember_count() {
        return member_count;
    }

    public int getPost_count() {
        return post_count;
    }

    public int getSort() {
        return sort;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getIs_hot() {
        return is_hot;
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

    public int getIs_join() {
        return is_join;
    }

    public ArrayList<MemberInfoBean> getMembers() {
        return members;
    }
}
