/*
 * One page of VideoCouseListModel entries plus a separately held total; getData returns the list
 * itself, which may be null.
 */
package com.dk.yoga.model;

import java.util.List;

public class VideoCouseListBaseModel {
    private int total;

    private List<VideoCouseListModel> data;

    public int getTotal() {
        return total;
    }

    public List<VideoCouseListModel> getData() {
        return data;
    }
}
