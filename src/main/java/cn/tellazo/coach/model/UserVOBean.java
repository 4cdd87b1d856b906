/*
 * Holds a user's profile as attached to a post: ids, nickname, avatar, age and gender, phone,
 * birthday, region codes, signature, height, background image, social counts and flags. Every
 * field, numbers and flags included, is a String with a plain setter and getter, and any of them
 * can be null. A check such as whether is_focus is 1 therefore needs a string comparison like
 * "1".equals(getIs_focus()), which also copes with null. Counts need parsing before any
 * arithmetic.
 */
package cn.tellazo.coach.model;

public class UserVOBean {
    private String uuid;
    private String company_uuid; //机构uuid
    private String nick_name; //昵称
    private String avatar_url; //头像图片地址
    /**
     * Stored as text; an unset gender is null rather than either listed value.
     */
    private String gender; //性别 0女，1男
    /**
     * Age is text, so comparing ages means parsing first.
     */
    private String age; //年龄
    private String invite_code; //邀请码
    private String phone; //手机号
    private String birthday; //生日
    /**
     * Tells how to read birthday. The two are set separately, and nothing here checks that they
     * agree.
     */
    private String birthday_type; //生日类型 1公历  2农历
    /**
     * Spelled privince in the field, in setPrivince and in getPrivince alike, so a rename has to
     * change all three together.
     */
    private String privince; //省编码
    private String city; //市编码
    private String county; //区编码
    private String signature; //个性签名
    private String height; //身高
    private String background_url; //背景图
    /**
     * Counts are strings. Adding one means Integer.parseInt, then +1, then String.valueOf, so "12"
     * becomes "13". A null or empty count makes parseInt throw NumberFormatException.
     */
    private String fans_count; //粉丝数
    private String focus_count; //关注数
    private String collection_count; //收藏数
    private String is_vip; //是否vip
    /**
     * Compare with "1".equals(...) rather than ==, since two equal strings can be different
     * objects.
     */
    private String is_focus; //是否关注 1 是 0 否

    public void setAge(String age) {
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

    public void setBirthday_type(String birthday_type) {
        this.birthday_type = birthday_type;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCollection_count(String collection_count) {
        this.collection_count = collection_count;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public void setFocus_count(String focus_count) {
        this.focus_count = focus_count;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setIs_focus(String is_focus) {
        this.is_focus = is_focus;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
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

    public String getUuid() {
        return uuid;
    }

    public String getCompany_uuid() {
        return company_uuid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getPhone() {
        return phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBirthday_type() {
        return birthday_type;
    }

    public String getPrivince() {
        return privince;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getSignature() {
        return signature;
    }

    public String getHeight() {
        return height;
    }

    public String getBackground_url() {
        return background_url;
    }

    public String getFans_count() {
        return fans_count;
    }

    public String getFocus_count() {
        return focus_count;
    }

    public String getCollection_count() {
        return collection_count;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getIs_focus() {
        return is_focus;
    }
}
