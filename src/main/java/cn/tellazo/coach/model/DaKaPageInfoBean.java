/*
 * Holds page fields as public Strings, including counts and flags such as this_month_num and
 * is_change, so callers parse any number themselves.
 */
package cn.tellazo.coach.model;

/**
 * @描述 打卡页面信息
 */
public class DaKaPageInfoBean {
    public String avatar_url;
    public String code_url;
    public String duration;
    public String is_change;
    public String nick_name;
    public String this_month_num;
    public String signature;
    public String store_uuid;
    public String img;
}
