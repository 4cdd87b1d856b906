/*
 * Describes one page of comments for a post as a page index, a page size and the post id, gathered
 * by the nested builder and passed to the constructor by build().
 */
package cn.tellazo.coach.bo;

/**
 * 获取文章评论
 */
public class ArticleCommentListRequestBO {
    private int page_index;
    private int page_size;
    private String post_uuid;

    ArticleCommentListRequestBO(int page_index, int page_size, String post_uuid) {
        this.page_index = page_index;
        this.page_size = page_size;
        this.post_uuid = post_uuid;
    }

    public static ArticleCommentListRequestBOBuilder builder() {
        return new ArticleCommentListRequestBOBuilder();
    }

    /**
     * Each setter stores its value and returns the builder so calls chain, e.g.
     * builder().post_uuid(id).page_index(1).page_size(20).build().
     */
    public static class ArticleCommentListRequestBOBuilder {
        private int page_index;
        private int page_size;
        private String post_uuid;

        ArticleCommentListRequestBOBuilder() {
        }

        /**
         * No defaults or checks apply: an unset page_index or page_size reaches the request as 0,
         * and an unset post_uuid as null.
         */
        public ArticleCommentListRequestBO build() {
            return new ArticleCommentListRequestBO(this.page_index, this.page_size, this.post_uuid);
        }

        public ArticleCommentListRequestBOBuilder page_index(int page_index) {
            this.page_index = page_index;
            return this;
        }

        public ArticleCommentListRequestBOBuilder page_size(int page_size) {
            this.page_size = page_size;
            return this;
        }

        public ArticleCommentListRequestBOBuilder post_uuid(String post_uuid) {
            this.post_uuid = post_uuid;
            return this;
        }

        public String toString() {
            return "ArticleCommentListRequestBO.ArticleCommentListRequestBOBuilder(page_index=" + this.page_index + ", page_size=" + this.page_size + ", post_uuid=" + this.post_uuid + ")";
        }
    }
}
