/*
 * Pairs an invite code with a phone number. The nested builder collects both values through
 * chained setters, and build() hands them to the package-private constructor. A value is null if
 * its setter was never called, and the built object offers no getters.
 */
package com.dk.yoga.bo;

public class BindInviteBO {
    private String invite_code;
    private String phone;

    BindInviteBO(String invite_code, String phone) {
        this.invite_code = invite_code;
        this.phone = phone;
    }

    public static BindInviteBOBuilder builder() {
        return new BindInviteBOBuilder();
    }

    public static class BindInviteBOBuilder {
        private String invite_code;
        private String phone;

        BindInviteBOBuilder() {
        }

        /**
         * Checks neither value, so a builder with no setter calls yields an object with both
         * fields null.
         */
        public BindInviteBO build() {
            return new BindInviteBO(this.invite_code, this.phone);
        }

        public BindInviteBOBuilder invite_code(String invite_code) {
            this.invite_code = invite_code;
            return this;
        }

        public BindInviteBOBuilder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public String toString() {
            return "BindInviteBO.BindInviteBOBuilder(invite_code=" + this.invite_code + ", phone=" + this.phone + ")";
        }
    }
}
