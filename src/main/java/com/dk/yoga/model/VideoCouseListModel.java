/*
 * Holds one video record as plain fields whose snake_case names match the JSON keys in the sample
 * below, so a field-name-based JSON mapper such as Gson can fill it without annotations. There is
 * no logic: every setter stores its argument as given and every getter returns the stored value,
 * with no validation, defaulting or conversion. Counts and flags are ints, while price, duration
 * and timestamps stay as text, so callers must parse them before doing arithmetic or comparison.
 */
package com.dk.yoga.model;

import java.util.List;

/**
 * Fields absent from a response keep Java defaults: the String and List fields stay null and the
 * int fields stay 0.
 */
public class VideoCouseListModel {
    /**
     * "uuid":"foteie5432",
     * "staff_uuid":"jfodirjto",
     * "company_uuid":"fjerki",
     * "store_uuid":"dkdia",
     * "name":"视屏名称",
     * "intro":"视屏简介",
     * "url":" abc.mp4",
     * "img":"封面地址",
     * "play_number":23, //累计播放次数
     * "visit":100, //浏览量
     * "duration":"10:01", //时长
     * "Show_type":1,//视频类型 0 其它 1健身 2 瑜伽 3 普拉提
     * "Sale":1,//是否提成（0：否 1：是）
     * "day":30, //有效天数，0为不限制
     * "price":"12.90", //价格
     * "is_pay":1, //是否支付才能观看
     * "is_show":1, //是否上架
     * "is_visitor_limit":0, //是否只有小程序可看（0：否 1：是）
     * "is_member_limit":0, //是否只有会员可看（0：否 1：是）
     * "update_time":"2021-01-01 00:00;00",
     * "create_time":"2021-01-01 00:00;00"
     * }
     */
    private String uuid;
    private String staff_uuid;
    private String company_uuid;
    private String store_uuid;
    private String name;
    private String intro;
    private String url;
    private String img;
    private int play_number;
    private int visit;
    /**
     * Duration is text such as "10:01", not a number of seconds, so durations must be parsed
     * before they can be sorted or summed.
     */
    private String duration;
    /**
     * Stored as a raw int code and compared numerically; an unset value reads as 0.
     */
    private int show_type;
    private String remark;
    private int sale;
    /**
     * Because int fields default to 0, a record with no day value reads as unlimited validity, the
     * same as an explicit 0.
     */
    private int day;
    /**
     * Price stays as decimal text, so "12.90" keeps both decimals; converting it through double
     * before doing arithmetic can introduce rounding error.
     */
    private String price;
    /**
     * The 0/1 flags from here to is_member_limit are ints rather than booleans, so callers test
     * for 1, and any other value, including the default 0, counts as off.
     */
    private int is_pay;
    private int is_show;
    private int is_visitor_limit;
    private int is_member_limit;
    private String update_time;
    private String create_time;
    /**
     * setImgs stores the caller's list itself and getImgs returns that same reference, so a change
     * made through either side shows up in the model.
     */
    private List<String> imgs;

    /**
     * These three fields do not appear in the sample JSON, so they stay null or 0 unless the
     * response carries them or a setter is called.
     */
    private String logo_url;
    private int my_collection_status;
    private int my_pay_status;

    /**
     * upload_time and end_time are also outside the sample; like the other timestamps they are
     * kept as unparsed strings.
     */
    private String upload_time;
    private String end_time;

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIs_member_limit(int is_member_limit) {
        this.is_member_limit = is_member_limit;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public void setIs_visitor_limit(int is_visitor_limit) {
        this.is_visitor_limit = is_visitor_limit;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setMy_collection_status(int my_collection_status) {
        this.my_collection_status = my_collection_status;
    }

    public void setMy_pay_status(int my_pay_status) {
        this.my_pay_status = my_pay_status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlay_number(int play_number) {
        this.play_number = play_number;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public void setStaff_uuid(String staff_uuid) {
        this.staff_uuid = staff_uuid;
    }

    public void setStore_uuid(String store_uuid) {
        this.store_uuid = store_uuid;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUpload_time(String upload_time) {
        this.upload_time = upload_time;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVisit(int visit) {
        this.visit = visit;
    }

    public String getCompany_uuid() {
        return company_uuid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getDay() {
        return day;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getImg() {
        return img;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getIntro() {
        return intro;
    }

    public String getDuration() {
        return duration;
    }

    public int getIs_member_limit() {
        return is_member_limit;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public int getIs_show() {
        return is_show;
    }

    public int getIs_visitor_limit() {
        return is_visitor_limit;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public int getMy_collection_status() {
        return my_collection_status;
    }

    public String getName() {
        return name;
    }

    public int getVisit() {
        return visit;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public String getStaff_uuid() {
        return staff_uuid;
    }

    public String getStore_uuid() {
        return store_uuid;
    }

    public int getMy_pay_status() {
        return my_pay_status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUpload_time() {
        return upload_time;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public int getPlay_number() {
        return play_number;
    }

    public int getSale() {
        return sale;
    }

    public int getShow_type() {
        return show_type;
    }
}
