/*
 * Read-only holder of one sign_info string, null unless filled reflectively.
 */
package com.dk.yoga.model;

public class AliLoginConfigModel {

    private String sign_info;

    public String getSign_info() {
        return sign_info;
    }
}
