/*
 * Carries the text of a new article comment with its own id, an integer reply flag and the id of
 * the post it belongs to. The nested builder collects these values one by one and hands them to
 * the constructor in a single call.
 */
package cn.tellazo.coach.bo;

/**
 * 发布文章评论
 */
public class AddArticleCommentRequestBO {
    private String comment_content;
    private String comment_uuid;
    private int is_reply;
    private String post_uuid;

    /**
     * Package-private, so code outside this package gets an instance only through builder();
     * arguments are positional, so reordering these parameters means reordering the call in
     * build().
     */
    AddArticleCommentRequestBO(String comment_content, String comment_uuid, int is_reply, String post_uuid) {
        this.comment_content = comment_content;
        this.comment_uuid = comment_uuid;
        this.is_reply = is_reply;
        this.post_uuid = post_uuid;
    }

    public static AddArticleCommentRequestBOBuilder builder() {
        return new AddArticleCommentRequestBOBuilder();
    }

    public static class AddArticleCommentRequestBOBuilder {
        private String comment_content;
        private String comment_uuid;
        private int is_reply;
        private String post_uuid;

        AddArticleCommentRequestBOBuilder() {
        }

        /**
         * Each call makes a new instance from the builder's current values, so one builder can
         * produce several requests; is_reply arrives as 0 when never set.
         */
        public AddArticleCommentRequestBO build() {
            return new AddArticleCommentRequestBO(this.comment_content, this.comment_uuid, this.is_reply, this.post_uuid);
        }

        public AddArticleCommentRequestBOBuilder comment_content(String comment_content) {
            this.comment_content = comment_content;
            return this;
        }

        public AddArticleCommentRequestBOBuilder comment_uuid(String comment_uuid) {
            this.comment_uuid = comment_uuid;
            return this;
        }

        public AddArticleCommentRequestBOBuilder is_reply(int is_reply) {
            this.is_reply = is_reply;
            return this;
        }

        public AddArticleCommentRequestBOBuilder post_uuid(String post_uuid) {
            this.post_uuid = post_uuid;
            return this;
        }

        /**
         * String concatenation prints any unset String field as "null".
         */
        public String toString() {
            return "AddArticleCommentRequestBO.AddArticleCommentRequestBOBuilder(comment_content=" + this.comment_content + ", comment_uuid=" + this.comment_uuid + ", is_reply=" + this.is_reply + ", post_uuid=" + this.post_uuid + ")";
        }
    }
}
