/*
 * A getter-only pair of a total and a VideoArticleBriefInfoBean list; total need not match the
 * list's size.
 */
package cn.tellazo.coach.model;

import java.util.ArrayList;

/**
 * @描述 下一个视频
 */
public class NextVideoArticleInfoBean {

    private int total;
    private ArrayList<VideoArticleBriefInfoBean> data;

    public int getTotal() {
        return total;
    }

    public ArrayList<VideoArticleBriefInfoBean> getData() {
        return data;
    }
}
