/*
 * Describes a page query over posts, narrowed by optional community, topic and user ids and by
 * nullable Integer flags for top, essence, new and hot posts. For six of these fields the nested
 * builder records whether a setter was called; build() keeps the set value or falls back to the
 * matching $default$ method. Those methods all return null, so at present an unset field and one
 * set to null give the same result.
 */
package cn.tellazo.coach.bo;

public class CommonPostListRequestBO {
    private int page_index;
    private int page_size;
    private String community_uuid;
    private String topic_uuid;
    private String user_uuid;
    /**
     * Integer rather than int, so null can stand for a flag that was not given, which is what the
     * defaults below return.
     */
    private Integer is_top;
    private Integer is_essence;
    private Integer is_new;
    private Integer is_hot;

    CommonPostListRequestBO(int page_index, int page_size, String community_uuid, String topic_uuid, String user_uuid, Integer is_top, Integer is_essence, Integer is_new, Integer is_hot) {
        this.page_index = page_index;
        this.page_size = page_size;
        this.community_uuid = community_uuid;
        this.topic_uuid = topic_uuid;
        this.user_uuid = user_uuid;
        this.is_top = is_top;
        this.is_essence = is_essence;
        this.is_new = is_new;
        this.is_hot = is_hot;
    }

    public static CommonPostListRequestBOBuilder builder() {
        return new CommonPostListRequestBOBuilder();
    }

    /**
     * Each $default$ method supplies the value build() uses when the matching $set flag is false;
     * changing a return value here changes every request built without that setter.
     */
    private static String $default$community_uuid() {
        return null;
    }

    private static Integer $default$is_essence() {
        return null;
    }

    private static Integer $default$is_hot() {
        return null;
    }

    private static Integer $default$is_new() {
        return null;
    }

    private static Integer $default$is_top() {
        return null;
    }

    private static String $default$topic_uuid() {
        return null;
    }

    public static class CommonPostListRequestBOBuilder {
        private int page_index;
        private int page_size;
        private String community_uuid;
        /**
         * Each $set flag starts false and turns true only in its setter, even when the setter is
         * passed null, so an explicit null takes precedence over any default.
         */
        private boolean community_uuid$set;
        private String topic_uuid;
        private boolean topic_uuid$set;
        private String user_uuid;
        private Integer is_top;
        private boolean is_top$set;
        private Integer is_essence;
        private boolean is_essence$set;
        private Integer is_new;
        private boolean is_new$set;
        private Integer is_hot;
        private boolean is_hot$set;

        CommonPostListRequestBOBuilder() {
        }

        /**
         * Each of the six guarded fields is resolved the same way before the constructor call.
         * Example: builder().page_size(10).is_hot(1).build() gives page_index 0, page_size 10,
         * is_hot 1 and null for every other flag and id.
         */
        public CommonPostListRequestBO build() {
            String community_uuid = this.community_uuid;
            if (!this.community_uuid$set) {
                community_uuid = CommonPostListRequestBO.$default$community_uuid();
            }

            String topic_uuid = this.topic_uuid;
            if (!this.topic_uuid$set) {
                topic_uuid = CommonPostListRequestBO.$default$topic_uuid();
            }

            Integer is_top = this.is_top;
            if (!this.is_top$set) {
                is_top = CommonPostListRequestBO.$default$is_top();
            }

            Integer is_essence = this.is_essence;
            if (!this.is_essence$set) {
                is_essence = CommonPostListRequestBO.$default$is_essence();
            }

            Integer is_new = this.is_new;
            if (!this.is_new$set) {
                is_new = CommonPostListRequestBO.$default$is_new();
            }

            Integer is_hot = this.is_hot;
            if (!this.is_hot$set) {
                is_hot = CommonPostListRequestBO.$default$is_hot();
            }

            // user_uuid, page_index and page_size have no flag or default and pass through as
            // held, so unset ones arrive as null or 0.
            return new CommonPostListRequestBO(this.page_index, this.page_size, community_uuid, topic_uuid, this.user_uuid, is_top, is_essence, is_new, is_hot);
        }

        public CommonPostListRequestBOBuilder community_uuid(String community_uuid) {
            this.community_uuid = community_uuid;
            this.community_uuid$set = true;
            return this;
        }

        public CommonPostListRequestBOBuilder is_essence(Integer is_essence) {
            this.is_essence = is_essence;
            this.is_essence$set = true;
            return this;
        }

        public CommonPostListRequestBOBuilder is_hot(Integer is_hot) {
            this.is_hot = is_hot;
            this.is_hot$set = true;
            return this;
        }

        public CommonPostListRequestBOBuilder is_new(Integer is_new) {
            this.is_new = is_new;
            this.is_new$set = true;
            return this;
        }

        public CommonPostListRequestBOBuilder is_top(Integer is_top) {
            this.is_top = is_top;
            this.is_top$set = true;
            return this;
        }

        public CommonPostListRequestBOBuilder page_index(int page_index) {
            this.page_index = page_index;
            return this;
        }

        public CommonPostListRequestBOBuilder page_size(int page_size) {
            this.page_size = page_size;
            return this;
        }

        /**
         * Shows the raw builder fields, not resolved defaults; with the current null defaults the
         * two coincide.
         */
        public String toString() {
            return "CommonPostListRequestBO.CommonPostListRequestBOBuilder(page_index=" + this.page_index + ", page_size=" + this.page_size + ", community_uuid=" + this.community_uuid + ", topic_uuid=" + this.topic_uuid + ", user_uuid=" + this.user_uuid + ", is_top=" + this.is_top + ", is_essence=" + this.is_essence + ", is_new=" + this.is_new + ", is_hot=" + this.is_hot + ")";
        }

        public CommonPostListRequestBOBuilder topic_uuid(String topic_uuid) {
            this.topic_uuid = topic_uuid;
            this.topic_uuid$set = true;
            return this;
        }

        /**
         * Unlike the other id setters, this one sets no flag, because user_uuid has no default to
         * fall back on.
         */
        public CommonPostListRequestBOBuilder user_uuid(String user_uuid) {
            this.user_uuid = user_uuid;
            return this;
        }
    }
}
