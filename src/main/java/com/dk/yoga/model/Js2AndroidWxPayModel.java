package com.dk.yoga.model;

/**
 * WeChat pay parameters handed over by the mall page's JS bridge.
 */
public class Js2AndroidWxPayModel {

    private String partnerId;
    private String prepayId;
    private String nonceStr;
    /**
     * Kept as a string as handed over; nothing here converts it.
     */
    private String timeStamp;
    private String sign;

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
