/*
 * Holds the content of a course comment post: text, a list of image strings and an int level. The
 * builder's chained setters fill these, and build() passes them to the constructor. Unset values
 * become null, null and 0.
 */
package com.dk.yoga.bo;

import java.util.List;

public class PostCouseCommentBO {
    private String content;
    private List<String> img;
    private int level;

    PostCouseCommentBO(String content, List<String> img, int level) {
        this.content = content;
        this.img = img;
        this.level = level;
    }

    public static PostCouseCommentBOBuilder builder() {
        return new PostCouseCommentBOBuilder();
    }

    public static class PostCouseCommentBOBuilder {
        private String content;
        private List<String> img;
        private int level;

        PostCouseCommentBOBuilder() {
        }

        public PostCouseCommentBO build() {
            return new PostCouseCommentBO(this.content, this.img, this.level);
        }

        public PostCouseCommentBOBuilder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * Keeps the given list reference, not a copy, so the caller's later edits to that list
         * appear in the built object.
         */
        public PostCouseCommentBOBuilder img(List<String> img) {
            this.img = img;
            return this;
        }

        public PostCouseCommentBOBuilder level(int level) {
            this.level = level;
            return this;
        }

        public String toString() {
            return "PostCouseCommentBO.PostCouseCommentBOBuilder(content=" + this.content + ", img=" + this.img + ", level=" + this.level + ")";
        }
    }
}
