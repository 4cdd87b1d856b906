/*
 * Lists string key names, each tagged by its comment with the user, location or permission setting
 * it names. As interface fields they are implicitly public static final, so callers inline the
 * text at compile time.
 */
package com.dk.yoga.key;

public interface KeyName {
    String LAST_STORE_UUID = "last_store_uuid";//最后一个定位的门店

    String STORE_UUID = "store_uuid";//默认门店的uuid

    String COMPANY_UUID = "company_uuid";//集团id

    String MCURRENT_LOCATION_CITY = "mcurrent_location_city";//当前定位的城市

    String LOCATION_CITY = "location_city";//用户选择的城市

    String LONGITUDE = "longitude";//经度

    /**
     * Lookups go by the value "latitude", not by the field name.
     */
    String LATITUDEL = "latitude";//纬度

    String USER_TOKEN = "user_token";//用户的token

    String USER_INFO_CACHE = "user_info_cache";//用户信息的

    String MINE_USER_INFO_CACHE = "mine_user_info_cache";//我的界面用户信息的

    String USER_MESSAGE_SWITCH = "user_message_switch";//用户消息通知系统控制

    String USER_COUSE_MESSAGE_SWITCH = "user_couse_message_switch";//用户课程提醒消息通知系统控制

    String MAILL_CONFIG = "maill_config";//邮箱配置


    /**
     * The stored text is "login_steate"; code matching on it must use that exact spelling.
     */
    String LOGIN_SATE = "login_steate";//登录状态-->1取消成功页面

    String VIEW_SHOW_CONFIG = "view_show_config";//视图渲染的配置m默认门店
    String VIEWED_ARTICLE_IDS = "viewed_article_ids";//已查看的文章id

    String USER_REJECT_LOCATION_PERMISSION = "user_reject_location_permission";//用户拒绝定位权限
    String USER_REJECT_NOTIFICATION_PERMISSION = "user_reject_notification_permission";//用户拒绝开启推送权限
    String USER_SELECTED_LAST_THREE_TOPIC = "user_selected_last_three_topic";//用户发帖时最后选择的三个话题

    String RECOMMEND_STORES = "recommend_stores";//用户最后查看的推荐门店列表（创建圈子时查看）

    //用户邀请码
    String SUPERIOR_CODE = "superior_invite_code";
    /**
     * The value differs from the field name, so anything keyed by text must use
     * "superior_invite_code_bind".
     */
    String SUPERIOR_CODE_BIND = "superior_invite_code_bind";

    String SHOWED_HEALTH_DOCUMENT_DIALOG = "showed_health_doc_dialog";//健康证上传N天提醒
}
