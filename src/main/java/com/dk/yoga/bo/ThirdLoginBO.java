package com.dk.yoga.bo;

import java.io.Serializable;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * Third-party login data handed from login to bind phone, code entry and profile screens.
 */
@Builder
@Getter
public class ThirdLoginBO implements Serializable {
    private String third_id;
    private String third_nick_name;
    private String third_secret;
    private String avatar_url;
    private String session_key;
    private int type;
    /**
     * The only field that can be set after the object is built.
     */
    @Setter
    private String codeId;
}
