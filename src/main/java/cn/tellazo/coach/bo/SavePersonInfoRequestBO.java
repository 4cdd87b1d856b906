package cn.tellazo.coach.bo;

import lombok.Builder;

/**
 * Partial update: only the fields set are sent, so gender is an Integer and stays out when unset.
 */
@Builder
public class SavePersonInfoRequestBO {
    /**
     * Every field is an object, so any field the builder leaves unset stays null.
     */
    private String uuid;
    private String nick_name;
    private String signature;
    private Integer gender;
    private String avatar_url;
    private String background_url;
    private String birthday;
    private String privince;
    private String city;
    private String county;
    private String height;
}
