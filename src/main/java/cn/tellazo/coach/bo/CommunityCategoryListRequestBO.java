/*
 * Describes a page query over community categories, filtered by a community type and an is_top
 * value. The nested builder tracks whether is_top was set and, if not, takes it from
 * $default$is_top(); the other three fields pass through as held.
 */
package cn.tellazo.coach.bo;

public class CommunityCategoryListRequestBO {
    private int community_type;
    private int is_top;
    private int page_index;
    private int page_size;

    CommunityCategoryListRequestBO(int community_type, int is_top, int page_index, int page_size) {
        this.community_type = community_type;
        this.is_top = is_top;
        this.page_index = page_index;
        this.page_size = page_size;
    }

    public static CommunityCategoryListRequestBOBuilder builder() {
        return new CommunityCategoryListRequestBOBuilder();
    }

    /**
     * Source of is_top when its setter was never called; it returns 0, the same as an unset int
     * field, so the flag only matters if this value changes.
     */
    private static int $default$is_top() {
        return 0;
    }

    public static class CommunityCategoryListRequestBOBuilder {
        private int community_type;
        private int is_top;
        private boolean is_top$set;
        private int page_index;
        private int page_size;

        CommunityCategoryListRequestBOBuilder() {
        }

        /**
         * Example: builder().community_type(2).page_size(10).build() gives community_type 2,
         * is_top 0 from the default, page_index 0 and page_size 10.
         */
        public CommunityCategoryListRequestBO build() {
            int is_top = this.is_top;
            if (!this.is_top$set) {
                is_top = CommunityCategoryListRequestBO.$default$is_top();
            }

            return new CommunityCategoryListRequestBO(this.community_type, is_top, this.page_index, this.page_size);
        }

        public CommunityCategoryListRequestBOBuilder community_type(int community_type) {
            this.community_type = community_type;
            return this;
        }

        /**
         * Marks is_top as set, so even is_top(0) bypasses the default.
         */
        public CommunityCategoryListRequestBOBuilder is_top(int is_top) {
            this.is_top = is_top;
            this.is_top$set = true;
            return this;
        }

        public CommunityCategoryListRequestBOBuilder page_index(int page_index) {
            this.page_index = page_index;
            return this;
        }

        public CommunityCategoryListRequestBOBuilder page_size(int page_size) {
            this.page_size = page_size;
            return this;
        }

        public String toString() {
            return "CommunityCategoryListRequestBO.CommunityCategoryListRequestBOBuilder(community_type=" + this.community_type + ", is_top=" + this.is_top + ", page_index=" + this.page_index + ", page_size=" + this.page_size + ")";
        }
    }
}
