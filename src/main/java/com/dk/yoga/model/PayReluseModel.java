/*
 * Holds a payment status int, which is 0 when unfilled, and a uuid string, both read through
 * getters only.
 */
package com.dk.yoga.model;

public class PayReluseModel {

    private int pay_status;
    private String uuid;

    public int getPay_status() {
        return pay_status;
    }

    public String getUuid() {
        return uuid;
    }
}
