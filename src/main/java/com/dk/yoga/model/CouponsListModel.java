/*
 * Read-only coupon entry with two uuids, a name, two int type codes and two amounts held as
 * strings.
 */
package com.dk.yoga.model;

public class CouponsListModel {

    /**
     * discount_type : 2
     * name : 20元代金型
     * price : 0
     * uuid : f5560e91-658e-4930-b38f-2c49c1c0475f
     * type : 2
     * coupon_uuid : 9145f5a9-bf0c-4eb9-910d-95fb1bf8436c
     * reduce : 20
     */

    private int discount_type;
    private String name;
    /**
     * price and reduce are Strings, so arithmetic needs a parse first, e.g. new BigDecimal("20")
     * for a reduce of 20.
     */
    private String price;
    private String uuid;
    private int type;
    private String coupon_uuid;
    private String reduce;

    public int getDiscount_type() {
        return discount_type;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getReduce() {
        return reduce;
    }

    public String getUuid() {
        return uuid;
    }

    public int getType() {
        return type;
    }

    public String getCoupon_uuid() {
        return coupon_uuid;
    }
}
