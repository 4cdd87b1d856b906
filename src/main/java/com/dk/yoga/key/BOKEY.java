/*
 * Shared constants: string key names, int codes for comment targets and video purchase state,
 * string codes for course types and share targets, and fixed Chinese labels for home icons. Every
 * member is public static final with a literal value, so callers inline these values at compile
 * time, and a changed value needs its callers recompiled.
 */
package com.dk.yoga.key;

/**
 * Holds only static constants, so no instance is ever needed.
 */
public class BOKEY {
    public static final String STORE_ID_KEY = "store_id_key";
    public static final String UUID_KEY = "uuid_key";
    public static final String COMMENT_TYPE_KEY = "comment_type_key";//评论
    /**
     * The comment target codes are ints 1, 2 and 3, unlike the course type codes below, which are
     * strings.
     */
    public static final int COUSE_COMMENT = 1;//评论课程
    public static final int COACH_COMMENT = 2;//评论教练
    public static final int STORES_COMMENT = 3;//评论门店
    public static final String COUSE_ID = "couse_id";
    public static final String FROM_COCAH_COUSE_DATE = "from_cocah_couse_date";
    public static final String IS_HIDE_COURSE_KEY = "is_hide_course";


    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    public static final String USER_ID = "user_id";

    /**
     * Course type codes are Strings, so compare them with equals; an int code must be converted
     * first, e.g. String.valueOf(3).equals(COUSE_TYPE_PRIVATE) is true.
     */
    public static final String COUSE_TYPE_GROUP = "1";
    public static final String COUSE_TYPE_GOODS_CLASS = "2";

    public static final String COUSE_TYPE_PRIVATE = "3";

    /**
     * The codes are 1 and 2, not 1 and 0, so an int left at its default of 0 matches neither.
     */
    public static final int BUY_VIDEO_VALID = 1;//视频可购买
    public static final int BUY_VIDEO_INVALID = 2;//视频不可购买
    public static final String NEED_SORT_KEY = "need_sort_key";

    /**
     * These values are Chinese display text; a match against them must use exactly these
     * characters.
     */
    public static final String HOME_ICON_NAME_GOODS_TEACHER = "名师教培班";
    public static final String HOME_ICON_NAME_PRIVATE_COUSE = "私教课";

    public static final String HOME_ICON_NAME_HEALTH_DOCUMENT = "打卡";
    public static final String HOME_ICON_NAME_GROUP_COUSE = "团体课";
    public static final String HOME_ICON_NAME_NICE_CLASS = "精品小班";
    public static final String HOME_ICON_NAME_PRIVATE_CAOCH = "私教";

    public static final String HOME_ICON_NAME_VIDEO_COUSE = "视频课";


/*****************分享 type  类型*********************/
    public static final String SHARE_2_GOODS_CLASS = "34";// 分享名师教培班详情页
    /**
     * Share codes are numeric strings compared as text, so "032" would not equal "32".
     */
    public static final String SHARE_2_STORES =  "32";// 分享门店主页
    public static final String SHARE_2_VIP_CARD =  "33";// 分享去开卡页面（会员卡分享）
    /**
     * The SHARE_MODEL values are lowercase words, not numbers, so they never collide with the
     * numeric SHARE_2 codes.
     */
    public static final String SHARE_MODEL_HOME = "home";//首页分享
    public static final String SHARE_MODEL_VIDEO = "video";//视频分享
    public static final String SHARE_MODEL_COUSE = "course";// 课表含有的
    public static final String SHARE_STORES =  "course";// 门店
    public static final String SHARE_MODEL_CLASS =  "class";// 精品小班
    public static final String SHARE_2_CROUPS =  "20";
    public static final String SHARE_2_PRIVATE =  "21";
    public static final String SHARE_2_PRIVATE_CROUPS =  "25";//私教课
    public static final String SHARE_2_TYK_CROUPS =  "22";//团课课
    public static final String SHARE_2_VIDEO_CROUPS =  "23";//视频课
    public static final String SHARE_2_COMMUNITY_ARTICLE_DETAIL =  "40";//社区文章详情
    public static final String SHARE_2_COMMUNITY_TOPIC_DETAIL =  "41";//社区话题详情
    public static final String SHARE_2_COMMUNITY_PERSON_PAGE =  "42";//个人主页
    public static final String SHARE_GOODS =  "35";//前台商城商品

}
