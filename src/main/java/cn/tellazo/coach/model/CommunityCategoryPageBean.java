/*
 * Has getters only, so total and data stay 0 and null unless written from outside the class.
 */
package cn.tellazo.coach.model;

import java.util.ArrayList;

/**
 * @描述 社群种类返回数据
 */
public class CommunityCategoryPageBean {
    private int total;
    private ArrayList<CommunityCategoryBean> data;

    public int getTotal() {
        return total;
    }

    public ArrayList<CommunityCategoryBean> getData() {
        return data;
    }
}
