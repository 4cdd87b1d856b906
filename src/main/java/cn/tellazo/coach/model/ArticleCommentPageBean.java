/*
 * Pairs one page of comments with a total that is stored separately, so total need not equal the
 * size of data.
 */
package cn.tellazo.coach.model;

import java.util.ArrayList;

public class ArticleCommentPageBean {
    private ArrayList<ArticleCommentBean> data;

    private int total;

    public void setData(ArrayList<ArticleCommentBean> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<ArticleCommentBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
