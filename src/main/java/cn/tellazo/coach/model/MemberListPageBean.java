/*
 * Has getters only, so total and the member list stay 0 and null unless set from outside.
 */
package cn.tellazo.coach.model;

import java.util.ArrayList;

/**
 * @描述 组员列表
 */
public class MemberListPageBean {

    private int total;
    private ArrayList<MemberInfoBean> data;

    public int getTotal() {
        return total;
    }

    public ArrayList<MemberInfoBean> getData() {
        return data;
    }
}
