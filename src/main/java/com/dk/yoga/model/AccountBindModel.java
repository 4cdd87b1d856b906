/*
 * Read-only holder of a phone number and two binding flags. It has no setters or constructor, so
 * values arrive only reflectively, and an absent flag reads 0, which is neither 1 nor 2.
 */
package com.dk.yoga.model;

public class AccountBindModel {

    /*** 手机号码 ***/
    private String phone;

    /*** 是否绑定微信　1是　2不是 ***/
    private int is_bind_wechat;

    /*** 是否绑定支付宝　1是　2不是 ***/
    private int is_bind_apipay;

    public int getIs_bind_apipay() {
        return is_bind_apipay;
    }

    public int getIs_bind_wechat() {
        return is_bind_wechat;
    }

    public String getPhone() {
        return phone;
    }
}
