/*
 * Read-only holder of a status code and three access strings. The fields are capitalized, so any
 * name-based mapping must match that exact casing.
 */
package com.dk.yoga.model;

public class AliOssModel {

    private String StatusCode;
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;


    public String getStatusCode() {
        return StatusCode;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }
}
