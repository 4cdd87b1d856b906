/*
 * A post list plus a separate total; with no setters, both stay 0 and null unless written from
 * outside.
 */
package cn.tellazo.coach.model;

import java.util.ArrayList;

public class MyFollowedPostListPageBean {

    private int total;
    private ArrayList<PostBriefInfoBean> data;

    public int getTotal() {
        return total;
    }

    public ArrayList<PostBriefInfoBean> getData() {
        return data;
    }
}
