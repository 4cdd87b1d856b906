/*
 * Central table of endpoint strings: two API base addresses, one for test and one for release,
 * plus H5 page addresses built by appending paths to URL_H5_BASE. Values without that prefix are
 * bare mini-program paths that start with a slash. The topic and article share addresses carry
 * #UUID#, #TOPICUUID# and #TOKEN# placeholders that callers must replace before use. Each value is
 * a compile-time constant, so the compiler copies it into every class that reads it, and changing
 * one means recompiling those classes too.
 */
package com.dk.yoga.net;

/**
 * Abstract and holding only constants, so it serves as a namespace and as a base type, the way
 * HTTPConstant uses it.
 */
public abstract class HTTPUrl {

    //测试环境
    public static final String URL_BASE_TEST = "https://api.test-vendor.example/v1/";

    //正式环境
    public static final String URL_BASE_RELEASE = "https://api.fitstudio.example/v1/";


    //分享-正式环境
    public static final String URL_H5_BASE = "https://m.fitstudio.example/";

    //商城h5
    public static final String URL_H5_SMAILL = "https://api.shop.fitstudio.example/#/";

    //**********商城跳转************************//

    public static final String BUY_SUCESS_VIEW = URL_H5_BASE + "pages/submit-result";
    //关于
    public static final String MINE_ABOUT = URL_H5_BASE + "pages/mine/setting/content?type=about";
    //我的订单
    public static final String MINE_ALL_ORDER = URL_H5_BASE + "pages/mine/all-order";
    //购买会员卡
    public static final String MINE_BUY_VIP_CARD = URL_H5_BASE + "pages/mine/vip-pay/index";

    //优惠券详情
    public static final String Q_QIERY_INFO = URL_H5_BASE + "pages/mine/coupon/detail";

    //我要分销
    public static final String MINE_FX = URL_H5_BASE + "pages/mine/retail/index";
    //我的课程
    public static final String MINE_SUB_COUSE = URL_H5_BASE + "pages/mine/course/index";

    //我要开课
    public static final String MINE_GOODS_TEACHER = URL_H5_BASE + "pages/mine/class/index";

    //我的收藏
    public static final String MY_COLLECT = URL_H5_BASE + "pages/mine/collect/index";
    //我的优惠券
    public static final String MINE_YHJ = URL_H5_BASE + "pages/mine/coupon/index";
    //我的报考
    public static final String MINE_CERTIFICATE_QUERY = URL_H5_BASE + "pages/mine/certificate/index";
    //我的VIP
    public static final String MINE_VIP = URL_H5_BASE + "pages/mine/vip/index";

    //用户服务协议
    public static final String MINE_USER_SERVICE = URL_H5_BASE + "pages/mine/setting/content?token=&type=user_agreement";

    //隐私协议
    public static final String MINE_YS = URL_H5_BASE + "pages/mine/setting/content?token=&type=privacy_agreement";
    /**
     * Agreement page addressed by path alone, with no type query parameter, unlike the
     * user-service and privacy pages above.
     */
    public static final String MINE_AGREEMENT = URL_H5_BASE + "pages/mine/setting/agreement";
    /**
     * Appointment application page, which lives under the pagesA tree rather than pages.
     */
    public static final String REQUEST_EXP_COUSE = URL_H5_BASE + "pagesA/appointment/apply";

    //问题反馈
    public static final String MINE_FEEDBACK = URL_H5_BASE + "pages/mine/setting/feedback";

    //帮助中心
    public static final String MINE_QUESTION = URL_H5_BASE + "pages/mine/setting/question";


    //我要分销
    public static final String MINE_DISTRIBUTION = URL_H5_BASE + "pages/mine/distribution/index";
    //我的通用权益
    public static final String MINE_MY_TYK = URL_H5_BASE + "pages/mine/apply/index";


    //课程签到地址
    public static final String SCAN_BOOKING_COURSE_URL = URL_H5_BASE + "pages/mine/course/sign";

    //硬件设备预约
    public static final String SCAN_HARD_DEVICE_URL = URL_H5_BASE + "pagesA/hardware/index";

    //硬件设备健康档案
    public static final String HEALTH_DOC_URL = URL_H5_BASE + "pagesA/hardware/city";

    /**
     * The health report and medical record pages sit beside the device booking page under the same
     * hardware path.
     */
    public static final String HEALTH_REPORT_URL=URL_H5_BASE+"pagesA/hardware/detail";

    public static final String MEDICAL_RECORD=URL_H5_BASE+"pagesA/hardware/history";

    //************分享******************//

    //分享小课
    public static final String COUSE_SHARE_APPLET = "/pagesA/appointment/detail";
    /**
     * Course sharing comes in two forms: the applet path above for the mini-program and this full
     * H5 address for the web share page.
     */
    public static final String COUSE_SHARE = URL_H5_BASE + "pages/share/course-share";


    //分享课程
    public static final String COUSE_SHARE_VIDEO = URL_H5_BASE + "pages/share/video-share";

    /**
     * Store sharing follows the same pairing, with the applet path below pointing at the city
     * detail page.
     */
    public static final String STORE_SHARE = URL_H5_BASE + "pages/share/store-share";
    public static final String STORE_SHARE_APPLET = "/pages/city/detail";

    //分享小班课
    public static final String CLASS_SHARE_APPLET = "/pagesA/appointment/class/detail";
    public static final String CLASS_SHARE = URL_H5_BASE + "pages/share/class-share";

    /**
     * Video sharing has its applet path here, while its H5 address is COUSE_SHARE_VIDEO.
     */
    public static final String VIDEO_SHARE_APPLET = "/pagesA/appointment/video/detail";

    //分享话题
    public static final String TOPIC_SHARE_URL = URL_H5_BASE + "pages/share/community-photo-share?uuid=#UUID#&topic_uuid=#TOPICUUID#&token=#TOKEN#" ;
    //分享热门话题
    public static final String HOTTOPIC_SHARE_URL = URL_H5_BASE + "pages/share/community-circle-share?uuid=#UUID#&topic_uuid=#TOPICUUID#&token=#TOKEN#&jump_type=41";

    //分享话题文章
    public static final String ARTICLE_SHARE_URL=URL_H5_BASE +"pages/share/community-photo-share?uuid="+"#UUID#"+"&topic_uuid=#TOPICUUID#&token=#TOKEN#&jump_type=40";


    public static final String NOTICE_LIST = URL_H5_BASE + "pages/mine/notice/index";

    /**
     * Detail page that sits next to the index page used by MINE_GOODS_TEACHER.
     */
    public static final String QUERY_SUB_CLASS = URL_H5_BASE + "pages/mine/class/detail";

    //购买计次卡地址
    public static final String BUY_VIP_CARD = URL_H5_BASE + "pages/mine/vip-pay/detail";

    //次卡查看详情地址
    public static final String QUERY_VIP_CARD_URL = URL_H5_BASE + "pages/mine/vip/detail";


    //会员特权详情地址
    public static final String QUERY_VIP_CARD_HX_URL = URL_H5_BASE + "pages/mine/order/vip/detail";
    //分享会员卡
    public static final String VIP_CARD_SHARE_APPLET = "/pages/mine/vip-pay/detail";
    /**
     * Pairs with the applet path above, which is the same path that BUY_VIP_CARD appends to the H5
     * base.
     */
    public static final String VIP_CARD_SHARE = URL_H5_BASE + "pages/share/vip-share";
    /**
     * Builds the same address as QUERY_VIP_CARD_URL, so both names open one page.
     */
    public static final String VIP_DETAIL = URL_H5_BASE + "pages/mine/vip/detail";




}
