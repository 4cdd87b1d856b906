/*
 * Read-only holder of uuid and store_uuid. Nothing here assigns them, so a new instance returns
 * null for both.
 */
package com.dk.yoga.bo;

/**
 * 功能：js 传递的数据的封装
 */
public class H5ToClassBO {
    private String uuid;
    private String store_uuid;

    public H5ToClassBO() {

    }

    public String getUuid() {
        return uuid;
    }

    public String getStore_uuid() {
        return store_uuid;
    }

}
