/*
 * Event carrying a selected StoreItemModel plus either a from-home flag or an int type, depending
 * on which constructor built it; no constructor sets both extras.
 */
package com.dk.yoga.event;

import com.dk.yoga.model.StoreItemModel;

public class StoresSelectEvent {
    private StoreItemModel storeItemModel;
    private boolean isFromHomeSend;
    private int type;

    /**
     * type keeps its default of 0 here.
     */
    public StoresSelectEvent(StoreItemModel storeItemModel, boolean isFromHomeSend) {
        this.storeItemModel = storeItemModel;
        this.isFromHomeSend = isFromHomeSend;
    }

    /**
     * isFromHomeSend stays false and type stays 0, the Java defaults.
     */
    public StoresSelectEvent(StoreItemModel storeItemModel) {
        this.storeItemModel = storeItemModel;
    }

    /**
     * isFromHomeSend stays false; only type is set.
     */
    public StoresSelectEvent(StoreItemModel storeItemModel, int type) {
        this.storeItemModel = storeItemModel;
        this.type = type;
    }

    public StoreItemModel getStoreItemModel() {
        return storeItemModel;
    }

    public boolean isFromHomeSend() {
        return isFromHomeSend;
    }

    public int getType() {
        return type;
    }
}
