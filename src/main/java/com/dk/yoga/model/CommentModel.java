/*
 * Pairs a total count with a list of SchdulesCouseCommentModel entries; data stays null if never
 * set.
 */
package com.dk.yoga.model;

import java.util.List;

public class CommentModel {

    private int total;
    private List<SchdulesCouseCommentModel> data;

    public List<SchdulesCouseCommentModel> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
