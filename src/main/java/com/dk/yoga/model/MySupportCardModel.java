/*
 * Pairs an int total with a list of EffectiveVipCardModel entries; total is stored on its own, so
 * it need not equal the list's size.
 */
package com.dk.yoga.model;

import java.util.List;

public class MySupportCardModel {

    private int total;
    private List<EffectiveVipCardModel> data;

    public List<EffectiveVipCardModel> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
