/*
 * Holds a push-message payload: a jump type string and an info string, read through getters only,
 * plus a nested value type whose sixteen fields are set once through a Lombok-generated builder.
 * The outer class has no setters and no constructor that takes values, so its two fields stay null
 * unless they are filled at field level, for example by reflection. Nothing here turns the info
 * string into a JPushMessageInfo.
 */
package com.dk.yoga.model;

import lombok.Builder;
import lombok.Getter;

public class JPushMessageModel {

    private String jump_type;
    /**
     * Kept as raw text rather than as a JPushMessageInfo, so a caller that wants the structured
     * fields has to parse this string itself.
     */
    private String info;

    public String getInfo() {
        return info;
    }

    public String getJump_type() {
        return jump_type;
    }

    @Getter
    public static final class JPushMessageInfo {
        private String subscribe_uuid;
        private int course_type;
        private String user_class_uuid;
        private int private_type;
        private String course_uuid;
        private String schedules_uuid;
        private String store_uuid;
        private int type;
        private String user_commodity_card_uuid;
        private String user_card_uuid;
        private String class_uuid;
        private String order_uuid;
        private String goodsId;
        private String community_user_uuid;
        private String community_post_uuid;
        private String community_uuid;

        @Builder
        JPushMessageInfo(String subscribe_uuid, int course_type, String user_class_uuid, int private_type, String course_uuid, String schedules_uuid, String store_uuid, int type, String user_commodity_card_uuid, String user_card_uuid, String class_uuid, String order_uuid, String goodsId, String community_user_uuid, String community_post_uuid, String community_uuid) {
            this.subscribe_uuid = subscribe_uuid;
            this.course_type = course_type;
            this.user_class_uuid = user_class_uuid;
            this.private_type = private_type;
            this.course_uuid = course_uuid;
            this.schedules_uuid = schedules_uuid;
            this.store_uuid = store_uuid;
            this.type = type;
            this.user_commodity_card_uuid = user_commodity_card_uuid;
            this.user_card_uuid = user_card_uuid;
            this.class_uuid = class_uuid;
            this.order_uuid = order_uuid;
            this.goodsId = goodsId;
            this.community_user_uuid = community_user_uuid;
            this.community_post_uuid = community_post_uuid;
            this.community_uuid = community_uuid;
        }
    }
}
