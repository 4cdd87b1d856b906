/*
 * Login or profile result that bundles an access_token, a registration flag and ids with three
 * nested records: the user's own profile (UserVO), a linked third-party account (WxUserVO) and
 * staff data (StaffInfoVO). The outer class exposes only getters, and UserVO is the only type in
 * these files with setters, so profile edits go through getUser_vo() and then its setters. Because
 * that getter hands back the held object, those edits are seen by every holder of this
 * UserInfoModel. Any nested record may be null, so check it before calling a setter on it.
 */
package com.dk.yoga.model;

public class UserInfoModel {

    /**
     * Starts as an empty string, so getAccess_token returns a non-null value when nothing has
     * filled it. Callers testing for a token must check for emptiness, not only for null.
     */
    private String access_token = "";
    /**
     * is_register reads 0 both when unfilled and when it was explicitly 0.
     */
    private int is_register;
    private UserVO user_vo;
    private String native_code;
    private String phone;
    /**
     * user_uuid is held apart from user_vo's uuid, and nothing here checks that the two match.
     */
    private String user_uuid;
    private WxUserVO wx_user_vo;
    private StaffInfoVO staff_info_vo;

    public String getAccess_token() {
        return access_token;
    }

    public int getIs_register() {
        return is_register;
    }

    public String getNative_code() {
        return native_code;
    }

    public String getPhone() {
        return phone;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    /**
     * Returns the held UserVO itself, not a copy, so setters called on it change this model.
     */
    public UserVO getUser_vo() {
        return user_vo;
    }

    public WxUserVO getWx_user_vo() {
        return wx_user_vo;
    }

    public StaffInfoVO getStaff_info_vo() {
        return staff_info_vo;
    }

    /**
     * Mutable profile record in which every field has a getter and a setter with no validation, so
     * any value, null included, is stored as given. age and gender are ints, while height,
     * birthday and birthday_type are Strings. Setting birthday does not update age, and nothing
     * here derives one from the other.
     */
    public static class UserVO {

        private String uuid;
        private String company_uuid;

        private String invite_code;
        private String phone;
        private int age;
        private String address;
        private String avatar_url;
        private String background_url;
        private String birthday;
        /**
         * birthday_type is a String here but an int in WxUserVO, so copying it between the two
         * needs a conversion.
         */
        private String birthday_type;
        private String city;
        private int gender;
        private String height;
        private String id_type;
        private String id_number;
        private String nick_name;
        private String privince;
        private String profession;
        private String signature;

        /**
         * is_remind_course and is_remind_user are int flags that default to 0 until a setter
         * changes them.
         */
        private int is_remind_course;
        private int is_remind_user;

        private String create_time;
        private String union_id;
        private String update_time;
        private String county;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public void setBackground_url(String background_url) {
            this.background_url = background_url;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setBirthday_type(String birthday_type) {
            this.birthday_type = birthday_type;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCompany_uuid(String company_uuid) {
            this.company_uuid = company_uuid;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public void setId_type(String id_type) {
            this.id_type = id_type;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public void setIs_remind_course(int is_remind_course) {
            this.is_remind_course = is_remind_course;
        }

        public void setIs_remind_user(int is_remind_user) {
            this.is_remind_user = is_remind_user;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPrivince(String privince) {
            this.privince = privince;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setUnion_id(String union_id) {
            this.union_id = union_id;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getAddress() {
            return address;
        }

        public int getAge() {
            return age;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getBackground_url() {
            return background_url;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getBirthday_type() {
            return birthday_type;
        }

        public String getCity() {
            return city;
        }

        public String getCompany_uuid() {
            return company_uuid;
        }

        public String getCounty() {
            return county;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getGender() {
            return gender;
        }

        public String getHeight() {
            return height;
        }

        public String getId_type() {
            return id_type;
        }

        public String getId_number() {
            return id_number;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public int getIs_remind_course() {
            return is_remind_course;
        }

        public int getIs_remind_user() {
            return is_remind_user;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPrivince() {
            return privince;
        }

        public String getProfession() {
            return profession;
        }

        public String getSignature() {
            return signature;
        }

        public String getUnion_id() {
            return union_id;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUuid() {
            return uuid;
        }
    }


    /**
     * Read-only record of a linked third-party account. birthday_type and type are ints that
     * default to 0. Its phone, nick_name and avatar_url are stored apart from the same-named
     * UserVO fields, and nothing here keeps them in sync.
     */
    public static class WxUserVO {

        private String avatar_url;
        private int birthday_type;
        private String birthday;
        private String invite_code;
        private String nick_name;
        private String phone;
        private String session_key;
        private String store_uuid;
        private String third_id;
        private String third_nick_name;
        private String third_secret;
        private int type;
        public String getAvatar_url() {
            return avatar_url;
        }

        public int getBirthday_type() {
            return birthday_type;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getSession_key() {
            return session_key;
        }

        public String getStore_uuid() {
            return store_uuid;
        }

        public String getThird_id() {
            return third_id;
        }

        public String getThird_nick_name() {
            return third_nick_name;
        }

        public String getThird_secret() {
            return third_secret;
        }

        public int getType() {
            return type;
        }
    }


    /**
     * Staff record whose fields are all Strings, including is_coach, is_private, is_check,
     * is_league, priority and status. Tests on them need equals or parsing, and each is null when
     * unfilled.
     */
    public static class StaffInfoVO{

        private String gender;
        private String is_coach;
        private String is_private;
        private String is_check;
        private String uuid;
        private String mobile;
        private String store_uuid;
        private String is_league;
        private String priority;
        private String name;
        private String intro;
        private String img;
        private String status;
        private String birthday;

        public String getBirthday() {
            return birthday;
        }

        public String getGender() {
            return gender;
        }

        public String getImg() {
            return img;
        }

        public String getIntro() {
            return intro;
        }

        public String getIs_check() {
            return is_check;
        }

        public String getIs_coach() {
            return is_coach;
        }

        public String getIs_league() {
            return is_league;
        }

        public String getIs_private() {
            return is_private;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPriority() {
            return priority;
        }

        public String getStatus() {
            return status;
        }

        public String getStore_uuid() {
            return store_uuid;
        }

        public String getUuid() {
            return uuid;
        }
    }
}
