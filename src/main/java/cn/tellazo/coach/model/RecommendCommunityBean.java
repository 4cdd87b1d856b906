/*
 * Describes one circle or topic: owner and creator ids, category, cover, introduction, name,
 * status and type, join, hot and top flags, member and post counts, sort key, and links to store
 * and company. Each field has a plain setter and getter. The class is Serializable, and all its
 * fields are String, int or Integer, so the whole object can go through Java serialization without
 * extra work. No serialVersionUID is declared, so the JVM computes one from the class shape.
 * Adding or removing a field changes that value, and an older serialized copy then fails to read
 * back with InvalidClassException.
 */
package cn.tellazo.coach.model;

import java.io.Serializable;

//所有话题的bean
public class RecommendCommunityBean implements Serializable{

    private String coach_name; //圈主
    private String community_category_uuid; //分类ID
    private String community_img; //圈子封面
    private String community_introduction; //圈子描述
    private String community_name; //圈子名字
    /**
     * Status is a bare int with no named values here; an unset status reads 0.
     */
    private int community_status; //圈子状态
    private int community_type; //圈子类型：1-系统建立 2-用户建立
    private String company_uuid; //机构ID
    private String create_time; //创建时间
    private String create_uuid; //创建人
    private int is_delete;
    private int is_join; //当前用户是否加入此圈子
    /**
     * A boxed Integer, unlike the other flags, so it is null when never set instead of 0. Unboxing
     * a null getIs_hot() into an int throws NullPointerException.
     */
    private Integer is_hot; //非推荐的话题  自建话题  是否加入话题
    private int is_top; //是否置顶话题
    /**
     * Counts are plain ints and the setters store any value, negatives included.
     */
    private int member_count; //成员总数
    private int post_count; //帖子数量
    /**
     * The sort key is only carried; nothing in this class orders beans by it.
     */
    private int sort; //排序字段
    private String staff_user_uuid; //创建人基本用户用户UUID
    private String staff_uuid; //创建人员工ID
    private String store_uuid; //门店ID
    private String type_name; //所在分组
    private String update_time; //更新时间
    private String update_uuid; //修改人ID
    private String uuid; //圈子ID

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

    /**
     * Accepts null, which puts the flag back to unknown rather than to 0.
     */
    public void setIs_hot(Integer is_hot) {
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

    public String getCoach_name() {
        return coach_name;
    }

    public String getCommunity_category_uuid() {
        return community_category_uuid;
    }

    public String getCommunity_img() {
        return community_img;
    }

    public String getCommunity_introduction() {
        return community_introduction;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public int getCommunity_status() {
        return community_status;
    }

    public int getCommunity_type() {
        return community_type;
    }

    public String getCompany_uuid() {
        return company_uuid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCreate_uuid() {
        return create_uuid;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getIs_join() {
        return is_join;
    }

    public int getIs_top() {
        return is_top;
    }

    public Integer getIs_hot() {
        return is_hot;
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

    public String getStaff_user_uuid() {
        return staff_user_uuid;
    }

    public String getStaff_uuid() {
        return staff_uuid;
    }

    public String getStore_uuid() {
        return store_uuid;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUpdate_uuid() {
        return update_uuid;
    }

    public String getUuid() {
        return uuid;
    }
}
