/*
 * Holds a person's profile as private fields with setters and getters, plus two lists of
 * RecommendCommunityBean for the communities joined and created. Counts, flags, age and gender are
 * ints, while height, birthday, location and contact fields are Strings stored as given. Unlike
 * CommunityDetailPageBean, it does not implement Serializable.
 */
package cn.tellazo.coach.model;

import java.util.ArrayList;

/**
 * @描述 个人主页详细信息
 */
public class PersonPageDetailBean {
    /**
     * age is set on its own and is not derived from birthday here, so a profile can hold an age
     * that disagrees with it.
     */
    private int age;
    private String avatar_url;
    private String background_url;
    private String birthday;
    /**
     * An int kept beside the String birthday; this class interprets neither.
     */
    private int birthday_type;
    private String city;
    /**
     * collection_count, fans_count, focus_count and like_total are ints stored as given, with no
     * check against negative values.
     */
    private int collection_count;
    private String company_uuid;
    private String county;
    private int fans_count;
    private int focus_count;
    private int gender;
    /**
     * height is a String, so callers must parse any number themselves.
     */
    private String height;
    private String invite_code;
    private int is_vip;
    private String nick_name;
    /**
     * phone and invite_code are plain Strings returned by their getters unchanged.
     */
    private String phone;
    private String privince;
    private String signature;
    private String uuid;
    /**
     * An int here, while MemberInfoBean keeps is_focus as a String.
     */
    private int is_focus;
    private int like_total;
    /**
     * Both community lists stay null until their setters run, and their getters return the stored
     * lists themselves, so edits made through them change this bean.
     */
    private ArrayList<RecommendCommunityBean> join_community;
    private ArrayList<RecommendCommunityBean> create_community;

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBirthday_type(int birthday_type) {
        this.birthday_type = birthday_type;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCollection_count(int collection_count) {
        this.collection_count = collection_count;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCreate_community(ArrayList<RecommendCommunityBean> create_community) {
        this.create_community = create_community;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public void setFocus_count(int focus_count) {
        this.focus_count = focus_count;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setJoin_community(ArrayList<RecommendCommunityBean> join_community) {
        this.join_community = join_community;
    }

    public void setLike_total(int like_total) {
        this.like_total = like_total;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrivince(String privince) {
        this.privince = privince;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getAge() {
        return age;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getBackground_url() {
        return background_url;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getBirthday_type() {
        return birthday_type;
    }

    public String getCity() {
        return city;
    }

    public int getCollection_count() {
        return collection_count;
    }

    public String getCompany_uuid() {
        return company_uuid;
    }

    public String getCounty() {
        return county;
    }

    public int getFans_count() {
        return fans_count;
    }

    public int getFocus_count() {
        return focus_count;
    }

    public int getGender() {
        return gender;
    }

    public String getHeight() {
        return height;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrivince() {
        return privince;
    }

    public String getSignature() {
        return signature;
    }

    public String getUuid() {
        return uuid;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public int getLike_total() {
        return like_total;
    }

    public ArrayList<RecommendCommunityBean> getJoin_community() {
        return join_community;
    }

    public ArrayList<RecommendCommunityBean> getCreate_community() {
        return create_community;
    }
}
