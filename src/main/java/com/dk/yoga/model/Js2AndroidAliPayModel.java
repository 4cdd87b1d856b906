/*
 * Carries four strings (result, uuid, an alternate field and a store uuid) behind getters only, so
 * each one is null until it is set at field level, for example by reflection.
 */
package com.dk.yoga.model;

public class Js2AndroidAliPayModel {

    private String result;
    private String uuid;
    private String alternate_field;
    private String store_uuid;

    public String getResult() {
        return result;
    }

    public String getUuid() {
        return uuid;
    }

    public String getAlternate_field() {
        return alternate_field;
    }

    public String getStore_uuid() {
        return store_uuid;
    }
}
