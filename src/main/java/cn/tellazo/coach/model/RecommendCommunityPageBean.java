/*
 * A page of circles: a total count plus the item list, with getters only and no setters.
 */
package cn.tellazo.coach.model;

import java.util.ArrayList;

//推荐话题
public class RecommendCommunityPageBean {

    private int total;
    private ArrayList<RecommendCommunityBean> data;

    public int getTotal() {
        return total;
    }

    public ArrayList<RecommendCommunityBean> getData() {
        return data;
    }
}
