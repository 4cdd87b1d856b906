/*
 * Carries the values of an account registration request: profile data, phone, invite code, store
 * uuid, session_key and the third_id, third_nick_name and third_secret values. Instances are
 * created only through builder(). Each setter on the nested builder stores one value and returns
 * the same builder, so calls can be chained in any order, and the last call for a field wins.
 * build() passes every stored value to the package-private constructor in a single step. The class
 * has no getters or setters of its own, so its fields cannot change after build().
 */
package com.dk.yoga.bo;

public class AccountRegisterBO {
    private String avatar_url;
    private String birthday;
    private String birthday_type;
    /**
     * gender is a primitive int, so a registration built without calling gender(...) holds 0;
     * every other field defaults to null.
     */
    private int gender;
    private String invite_code;
    private String nick_name;
    private String phone;
    private String session_key;
    private String store_uuid;
    private String third_id;
    private String third_nick_name;
    private String third_secret;
    private String type;

    /**
     * Package-private, so code outside com.dk.yoga.bo must go through builder(). The argument
     * order here must match the call in build(). Because most parameters are Strings, swapping two
     * of them would still compile and would quietly move values between fields.
     */
    AccountRegisterBO(String avatar_url, String birthday, String birthday_type, int gender, String invite_code, String nick_name, String phone, String session_key, String store_uuid, String third_id, String third_nick_name, String third_secret, String type) {
        this.avatar_url = avatar_url;
        this.birthday = birthday;
        this.birthday_type = birthday_type;
        this.gender = gender;
        this.invite_code = invite_code;
        this.nick_name = nick_name;
        this.phone = phone;
        this.session_key = session_key;
        this.store_uuid = store_uuid;
        this.third_id = third_id;
        this.third_nick_name = third_nick_name;
        this.third_secret = third_secret;
        this.type = type;
    }

    public static AccountRegisterBOBuilder builder() {
        return new AccountRegisterBOBuilder();
    }

    /**
     * Each builder() call returns a fresh, mutable instance. Calling build() a second time on the
     * same builder gives an object that keeps every value left over from the first build.
     */
    public static class AccountRegisterBOBuilder {
        private String avatar_url;
        private String birthday;
        private String birthday_type;
        private int gender;
        private String invite_code;
        private String nick_name;
        private String phone;
        private String session_key;
        private String store_uuid;
        private String third_id;
        private String third_nick_name;
        private String third_secret;
        private String type;

        AccountRegisterBOBuilder() {
        }

        public AccountRegisterBOBuilder avatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
            return this;
        }

        public AccountRegisterBOBuilder birthday(String birthday) {
            this.birthday = birthday;
            return this;
        }

        public AccountRegisterBOBuilder birthday_type(String birthday_type) {
            this.birthday_type = birthday_type;
            return this;
        }

        /**
         * Reads the builder's fields at the moment of the call, so later setter calls do not
         * change an object that is already built. No field is checked for presence.
         */
        public AccountRegisterBO build() {
            return new AccountRegisterBO(this.avatar_url, this.birthday, this.birthday_type, this.gender, this.invite_code, this.nick_name, this.phone, this.session_key, this.store_uuid, this.third_id, this.third_nick_name, this.third_secret, this.type);
        }

        public AccountRegisterBOBuilder gender(int gender) {
            this.gender = gender;
            return this;
        }

        public AccountRegisterBOBuilder invite_code(String invite_code) {
            this.invite_code = invite_code;
            return this;
        }

        public AccountRegisterBOBuilder nick_name(String nick_name) {
            this.nick_name = nick_name;
            return this;
        }

        public AccountRegisterBOBuilder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public AccountRegisterBOBuilder session_key(String session_key) {
            this.session_key = session_key;
            return this;
        }

        public AccountRegisterBOBuilder store_uuid(String store_uuid) {
            this.store_uuid = store_uuid;
            return this;
        }

        public AccountRegisterBOBuilder third_id(String third_id) {
            this.third_id = third_id;
            return this;
        }

        public AccountRegisterBOBuilder third_nick_name(String third_nick_name) {
            this.third_nick_name = third_nick_name;
            return this;
        }

        public AccountRegisterBOBuilder third_secret(String third_secret) {
            this.third_secret = third_secret;
            return this;
        }

        /**
         * Lists the current value of every field in constructor order. Unset strings print as null
         * and an unset gender prints as 0.
         */
        public String toString() {
            return "AccountRegisterBO.AccountRegisterBOBuilder(avatar_url=" + this.avatar_url + ", birthday=" + this.birthday + ", birthday_type=" + this.birthday_type + ", gender=" + this.gender + ", invite_code=" + this.invite_code + ", nick_name=" + this.nick_name + ", phone=" + this.phone + ", session_key=" + this.session_key + ", store_uuid=" + this.store_uuid + ", third_id=" + this.third_id + ", third_nick_name=" + this.third_nick_name + ", third_secret=" + this.third_secret + ", type=" + this.type + ")";
        }

        public AccountRegisterBOBuilder type(String type) {
            this.type = type;
            return this;
        }
    }
}
