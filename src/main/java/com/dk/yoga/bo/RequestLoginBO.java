/*
 * Builder-only login request carrying code, code_uuid, phone and type.
 */
package com.dk.yoga.bo;

import lombok.Builder;

@Builder
public class RequestLoginBO {
    private String code;
    private String code_uuid;
    private String phone;
    private String type;
}
