/*
 * Read-only description of one membership card as returned by the server. It has no setters, so
 * values reach it only through field-name JSON mapping, and prices stay as decimal strings such as
 * "1000.00".
 */
package com.dk.yoga.model;

public class VipCardModel {
    /**
     * "uuid":"feibphef",
     * "name":"黄金VIP会员100",
     * "original_price":"1200.00",
     * "price":"1000.00",
     * "image":"https://aa.jpg"
     */
    private String uuid;
    /**
     * type is an int missing from the sample, so it reads 0 when the response lacks it.
     */
    private int type;
    private String name;
    private String price;
    private String card_type;//	加入类型（order：储值支付  count：次数支付）
    private String price_type;//详细价格
    private String image;
    private String quota;
    /**
     * effective_number is text and effective_unit names its unit, so working out a validity period
     * needs both fields and a parse of the number.
     */
    private String effective_number;
    private String effective_unit;

    public String getCard_type() {
        return card_type;
    }

    public String getEffective_number() {
        return effective_number;
    }

    public String getEffective_unit() {
        return effective_unit;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_type() {
        return price_type;
    }

    public String getQuota() {
        return quota;
    }

    public String getUuid() {
        return uuid;
    }

    public int getType() {
        return type;
    }
}
