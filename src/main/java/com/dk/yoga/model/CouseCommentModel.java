/*
 * Read-only comment with text, an int level and a list of image strings; img may be null or empty,
 * so check it before indexing.
 */
package com.dk.yoga.model;

import java.util.List;

public class CouseCommentModel {

    private String content;
    private List<String> img;
    private int level;

    public String getContent() {
        return content;
    }

    public List<String> getImg() {
        return img;
    }

    public int getLevel() {
        return level;
    }
}
