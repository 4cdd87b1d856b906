/*
 * Describes one page of a community's members, optionally narrowed by a uuid and a user name. The
 * nested builder's build() hands all five values to the constructor.
 */
package cn.tellazo.coach.bo;

public class CommunityMemberListRequestBO {
    private String uuid;
    private String community_uuid;
    private String user_name;
    private int page_index;
    private int page_size;

    /**
     * Package-private; the parameters run uuid, community_uuid, user_name, then the two page ints,
     * and build() passes them in that order. Three adjacent Strings mean a swap among them
     * compiles silently.
     */
    CommunityMemberListRequestBO(String uuid, String community_uuid, String user_name, int page_index, int page_size) {
        this.uuid = uuid;
        this.community_uuid = community_uuid;
        this.user_name = user_name;
        this.page_index = page_index;
        this.page_size = page_size;
    }

    public static CommunityMemberListRequestBOBuilder builder() {
        return new CommunityMemberListRequestBOBuilder();
    }

    public static class CommunityMemberListRequestBOBuilder {
        private String uuid;
        private String community_uuid;
        private String user_name;
        private int page_index;
        private int page_size;

        CommunityMemberListRequestBOBuilder() {
        }

        /**
         * Applies no defaults: unset Strings become null and unset page values 0, so a request
         * built with no setters has page_index 0 and page_size 0.
         */
        public CommunityMemberListRequestBO build() {
            return new CommunityMemberListRequestBO(this.uuid, this.community_uuid, this.user_name, this.page_index, this.page_size);
        }

        public CommunityMemberListRequestBOBuilder community_uuid(String community_uuid) {
            this.community_uuid = community_uuid;
            return this;
        }

        public CommunityMemberListRequestBOBuilder page_index(int page_index) {
            this.page_index = page_index;
            return this;
        }

        public CommunityMemberListRequestBOBuilder page_size(int page_size) {
            this.page_size = page_size;
            return this;
        }

        public String toString() {
            return "CommunityMemberListRequestBO.CommunityMemberListRequestBOBuilder(uuid=" + this.uuid + ", community_uuid=" + this.community_uuid + ", user_name=" + this.user_name + ", page_index=" + this.page_index + ", page_size=" + this.page_size + ")";
        }

        /**
         * Setter order on the builder has no effect; each field is independent, and the last call
         * for it wins.
         */
        public CommunityMemberListRequestBOBuilder user_name(String user_name) {
            this.user_name = user_name;
            return this;
        }

        public CommunityMemberListRequestBOBuilder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }
    }
}
