/*
 * Gathers the fields for listing communities: names, ids of category, company, store, staff and
 * user, status, type and sort numbers, counts, timestamps as text, flags and paging. A nested
 * builder holds one field per value, and build() passes all of them, in declaration order, to a
 * single 27-argument constructor. Nothing is validated or derived here; the request carries
 * exactly what the caller set.
 */
package cn.tellazo.coach.bo;

public class CommunityListRequestBO {
    private String coach_name;
    private String community_category_uuid;
    private String community_img;
    private String community_introduction;
    private String community_name;
    /**
     * community_status, community_type, is_delete, is_front and sort are plain ints, so a request
     * cannot tell a value that was not given from 0 for them.
     */
    private int community_status;
    private int community_type;
    private String company_uuid;
    /**
     * Times are held as Strings, and no parsing or format check happens in this class.
     */
    private String create_time;
    private String create_uuid;
    private int is_delete;
    private int is_front;
    /**
     * The only boxed number among the fields, so is_top alone can be left null to mean no value.
     */
    private Integer is_top;
    /**
     * member_count is a String while post_count below is an int, so the two counts are set with
     * different types.
     */
    private String member_count;
    private int page_index;
    private int page_size;
    private int post_count;
    /**
     * A plain boolean, false unless query_all(true) is called.
     */
    private boolean query_all;
    private int sort;
    /**
     * staff_user_uuid and staff_uuid are separate fields; setting one leaves the other untouched.
     */
    private String staff_user_uuid;
    private String staff_uuid;
    private String store_uuid;
    private String type_name;
    private String update_time;
    private String update_uuid;
    private String user_uuid;
    private String uuid;

    /**
     * Package-private, so code outside this package builds through builder(). Many adjacent
     * parameters share a type, such as the String ids and the int flags, so swapping two in a call
     * still compiles; build() must list the arguments in exactly this order.
     */
    CommunityListRequestBO(String coach_name, String community_category_uuid, String community_img, String community_introduction, String community_name, int community_status, int community_type, String company_uuid, String create_time, String create_uuid, int is_delete, int is_front, Integer is_top, String member_count, int page_index, int page_size, int post_count, boolean query_all, int sort, String staff_user_uuid, String staff_uuid, String store_uuid, String type_name, String update_time, String update_uuid, String user_uuid, String uuid) {
        this.coach_name = coach_name;
        this.community_category_uuid = community_category_uuid;
        this.community_img = community_img;
        this.community_introduction = community_introduction;
        this.community_name = community_name;
        this.community_status = community_status;
        this.community_type = community_type;
        this.company_uuid = company_uuid;
        this.create_time = create_time;
        this.create_uuid = create_uuid;
        this.is_delete = is_delete;
        this.is_front = is_front;
        this.is_top = is_top;
        this.member_count = member_count;
        this.page_index = page_index;
        this.page_size = page_size;
        this.post_count = post_count;
        this.query_all = query_all;
        this.sort = sort;
        this.staff_user_uuid = staff_user_uuid;
        this.staff_uuid = staff_uuid;
        this.store_uuid = store_uuid;
        this.type_name = type_name;
        this.update_time = update_time;
        this.update_uuid = update_uuid;
        this.user_uuid = user_uuid;
        this.uuid = uuid;
    }

    /**
     * Returns a new, empty builder each time, so separate requests never share builder state.
     */
    public static CommunityListRequestBOBuilder builder() {
        return new CommunityListRequestBOBuilder();
    }

    /**
     * Each field is independent, with no defaults or $set tracking. Unset Strings and is_top are
     * null, and unset ints and booleans are 0 and false.
     */
    public static class CommunityListRequestBOBuilder {
        private String coach_name;
        private String community_category_uuid;
        private String community_img;
        private String community_introduction;
        private String community_name;
        private int community_status;
        private int community_type;
        private String company_uuid;
        private String create_time;
        private String create_uuid;
        private int is_delete;
        private int is_front;
        private Integer is_top;
        private String member_count;
        private int page_index;
        private int page_size;
        private int post_count;
        private boolean query_all;
        private int sort;
        private String staff_user_uuid;
        private String staff_uuid;
        private String store_uuid;
        private String type_name;
        private String update_time;
        private String update_uuid;
        private String user_uuid;
        private String uuid;

        CommunityListRequestBOBuilder() {
        }

        /**
         * Passes every builder field straight through; calling build() again after more setters
         * yields a second request without changing the first.
         */
        public CommunityListRequestBO build() {
            return new CommunityListRequestBO(this.coach_name, this.community_category_uuid, this.community_img, this.community_introduction, this.community_name, this.community_status, this.community_type, this.company_uuid, this.create_time, this.create_uuid, this.is_delete, this.is_front, this.is_top, this.member_count, this.page_index, this.page_size, this.post_count, this.query_all, this.sort, this.staff_user_uuid, this.staff_uuid, this.store_uuid, this.type_name, this.update_time, this.update_uuid, this.user_uuid, this.uuid);
        }

        /**
         * Each setter overwrites its field and returns this builder, so calls chain, their order
         * does not matter, and the last call for a field wins.
         */
        public CommunityListRequestBOBuilder coach_name(String coach_name) {
            this.coach_name = coach_name;
            return this;
        }

        public CommunityListRequestBOBuilder community_category_uuid(String community_category_uuid) {
            this.community_category_uuid = community_category_uuid;
            return this;
        }

        public CommunityListRequestBOBuilder community_img(String community_img) {
            this.community_img = community_img;
            return this;
        }

        public CommunityListRequestBOBuilder community_introduction(String community_introduction) {
            this.community_introduction = community_introduction;
            return this;
        }

        public CommunityListRequestBOBuilder community_name(String community_name) {
            this.community_name = community_name;
            return this;
        }

        public CommunityListRequestBOBuilder community_status(int community_status) {
            this.community_status = community_status;
            return this;
        }

        public CommunityListRequestBOBuilder community_type(int community_type) {
            this.community_type = community_type;
            return this;
        }

        public CommunityListRequestBOBuilder company_uuid(String company_uuid) {
            this.company_uuid = company_uuid;
            return this;
        }

        public CommunityListRequestBOBuilder create_time(String create_time) {
            this.create_time = create_time;
            return this;
        }

        public CommunityListRequestBOBuilder create_uuid(String create_uuid) {
            this.create_uuid = create_uuid;
            return this;
        }

        /**
         * Int setters such as this one accept any value; no range is enforced.
         */
        public CommunityListRequestBOBuilder is_delete(int is_delete) {
            this.is_delete = is_delete;
            return this;
        }

        public CommunityListRequestBOBuilder is_front(int is_front) {
            this.is_front = is_front;
            return this;
        }

        /**
         * Accepts null, which clears an is_top set earlier.
         */
        public CommunityListRequestBOBuilder is_top(Integer is_top) {
            this.is_top = is_top;
            return this;
        }

        public CommunityListRequestBOBuilder member_count(String member_count) {
            this.member_count = member_count;
            return this;
        }

        public CommunityListRequestBOBuilder page_index(int page_index) {
            this.page_index = page_index;
            return this;
        }

        public CommunityListRequestBOBuilder page_size(int page_size) {
            this.page_size = page_size;
            return this;
        }

        public CommunityListRequestBOBuilder post_count(int post_count) {
            this.post_count = post_count;
            return this;
        }

        /**
         * The only way to make query_all true; calling query_all(false) after it turns it back
         * off.
         */
        public CommunityListRequestBOBuilder query_all(boolean query_all) {
            this.query_all = query_all;
            return this;
        }

        public CommunityListRequestBOBuilder sort(int sort) {
            this.sort = sort;
            return this;
        }

        public CommunityListRequestBOBuilder staff_user_uuid(String staff_user_uuid) {
            this.staff_user_uuid = staff_user_uuid;
            return this;
        }

        public CommunityListRequestBOBuilder staff_uuid(String staff_uuid) {
            this.staff_uuid = staff_uuid;
            return this;
        }

        public CommunityListRequestBOBuilder store_uuid(String store_uuid) {
            this.store_uuid = store_uuid;
            return this;
        }

        /**
         * Lists every field in declaration order using string concatenation, so null Strings and a
         * null is_top print as "null"; a field left out of this string would not appear in the
         * output.
         */
        public String toString() {
            return "CommunityListRequestBO.CommunityListRequestBOBuilder(coach_name=" + this.coach_name + ", community_category_uuid=" + this.community_category_uuid + ", community_img=" + this.community_img + ", community_introduction=" + this.community_introduction + ", community_name=" + this.community_name + ", community_status=" + this.community_status + ", community_type=" + this.community_type + ", company_uuid=" + this.company_uuid + ", create_time=" + this.create_time + ", create_uuid=" + this.create_uuid + ", is_delete=" + this.is_delete + ", is_front=" + this.is_front + ", is_top=" + this.is_top + ", member_count=" + this.member_count + ", page_index=" + this.page_index + ", page_size=" + this.page_size + ", post_count=" + this.post_count + ", query_all=" + this.query_all + ", sort=" + this.sort + ", staff_user_uuid=" + this.staff_user_uuid + ", staff_uuid=" + this.staff_uuid + ", store_uuid=" + this.store_uuid + ", type_name=" + this.type_name + ", update_time=" + this.update_time + ", update_uuid=" + this.update_uuid + ", user_uuid=" + this.user_uuid + ", uuid=" + this.uuid + ")";
        }

        public CommunityListRequestBOBuilder type_name(String type_name) {
            this.type_name = type_name;
            return this;
        }

        public CommunityListRequestBOBuilder update_time(String update_time) {
            this.update_time = update_time;
            return this;
        }

        public CommunityListRequestBOBuilder update_uuid(String update_uuid) {
            this.update_uuid = update_uuid;
            return this;
        }

        public CommunityListRequestBOBuilder user_uuid(String user_uuid) {
            this.user_uuid = user_uuid;
            return this;
        }

        /**
         * uuid is a separate field from user_uuid, staff_uuid and the other ids, and setting it
         * affects none of them.
         */
        public CommunityListRequestBOBuilder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }
    }
}
