/*
 * Pairs a total count with a list of FnasModel entries; data stays null unless set.
 */
package com.dk.yoga.model;

import java.util.List;

public class FansBaseModel {

    private int total;
    private List<FnasModel> data;

    public int getTotal() {
        return total;
    }

    public List<FnasModel> getData() {
        return data;
    }
}
