/*
 * Holds a follow or unfollow request as the target user's id and an integer flag, built through
 * the nested builder.
 */
package cn.tellazo.coach.bo;

/**
 * 关注和取消关注
 */
public class ChangeFollowStatusRequestBO {
    private String focus_user_uuid;
    private int focus_flag;

    ChangeFollowStatusRequestBO(String focus_user_uuid, int focus_flag) {
        this.focus_user_uuid = focus_user_uuid;
        this.focus_flag = focus_flag;
    }

    public static ChangeFollowStatusRequestBOBuilder builder() {
        return new ChangeFollowStatusRequestBOBuilder();
    }

    /**
     * The builder declares its fields in the opposite order to the constructor's parameters;
     * build() still passes focus_user_uuid first, so the order of that call, not of these fields,
     * is what must match.
     */
    public static class ChangeFollowStatusRequestBOBuilder {
        private int focus_flag;
        private String focus_user_uuid;

        ChangeFollowStatusRequestBOBuilder() {
        }

        /**
         * An unset focus_flag arrives as 0.
         */
        public ChangeFollowStatusRequestBO build() {
            return new ChangeFollowStatusRequestBO(this.focus_user_uuid, this.focus_flag);
        }

        public ChangeFollowStatusRequestBOBuilder focus_flag(int focus_flag) {
            this.focus_flag = focus_flag;
            return this;
        }

        public ChangeFollowStatusRequestBOBuilder focus_user_uuid(String focus_user_uuid) {
            this.focus_user_uuid = focus_user_uuid;
            return this;
        }

        public String toString() {
            return "ChangeFollowStatusRequestBO.ChangeFollowStatusRequestBOBuilder(focus_user_uuid=" + this.focus_user_uuid + ", focus_flag=" + this.focus_flag + ")";
        }
    }
}
