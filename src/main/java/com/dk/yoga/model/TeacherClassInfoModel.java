/*
 * Detail view of one class that combines its own fields with nested lists: scheduled courses
 * (CouseListVoList), card types with their card options (SupportVolist holding NameRolist),
 * enrolled users (UserList), and store and config objects typed from other model classes. The
 * outer class and all four nested classes declare Serializable, so writing an instance also
 * requires the store_info and config_info objects to be serializable. Values are read only through
 * getters. Each list getter returns the held list itself, so a caller that edits it edits this
 * model. Missing ints read 0, and missing Strings and lists read null.
 */
package com.dk.yoga.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeacherClassInfoModel implements Serializable {

    private String uuid;
    private String store_uuid;
    /**
     * is_member and is_tourist are independent int flags; nothing here stops both from being set
     * or both from being 0.
     */
    private int is_member;
    private int is_tourist;
    private int status;
    /**
     * num, limit_number, limit_leave and apply_num are separate ints, and nothing in this class
     * relates or bounds one against another.
     */
    private int num;
    private int limit_number;
    private int limit_leave;
    private int apply_num;

    private String name;
    /**
     * price and discount are Strings, so any arithmetic needs parsing, and a null or non-numeric
     * value fails at that point, not here.
     */
    private String price;
    private String img;
    private String intro;
    private String description;
    private String start_time;
    private String end_time;
    private String guide_info;
    private String user_class_uuid;
    private String video_url;
    private String store_name;
    private String store_phone;
    private String store_address;
    /**
     * longitude and latitude are Strings, so code that places or measures a location must parse
     * them and handle null.
     */
    private String longitude;
    private String latitude;
    private String class_guide;
    private String create_time;
    private String update_time;
    private String discount;
    /**
     * Each of the three my_* status ints reads 0 when unfilled, which cannot be told apart from a
     * supplied 0.
     */
    private int my_collection_status;
    private int my_user_card_status;
    private int my_apply_status;

    /**
     * Declared as ArrayList rather than List, so whatever fills it must supply an ArrayList or a
     * subclass of it. getUser_img_list returns this same list.
     */
    private ArrayList<String> user_img_list;

    /**
     * Reuses the config type nested in SchdulesCouseInfoModel, so a change to that class changes
     * what this model holds.
     */
    private SchdulesCouseInfoModel.SchdulesCouseConfigModel config_info;

    public SchdulesCouseInfoModel.SchdulesCouseConfigModel getConfig_info() {
        return config_info;
    }

    private List<CouseListVoList> course_list_vo_list;

    public List<CouseListVoList> getCourse_list_vo_list() {
        return course_list_vo_list;
    }

    public List<SupportVolist> getSupport_volist() {
        return support_volist;
    }

    private List<UserList> user_list;
    /**
     * view_cover is a list here, while each CouseListVoList keeps its own view_cover as a single
     * String.
     */
    private List<String> view_cover;
    private List<SupportVolist> support_volist;

    public List<UserList> getUser_list() {
        return user_list;
    }

    public ArrayList<String> getUser_img_list() {
        return user_img_list;
    }

    private StoreItemModel store_info;

    public StoreItemModel getStore_info() {
        return store_info;
    }

    public int getApply_num() {
        return apply_num;
    }

    public String getClass_guide() {
        return class_guide;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscount() {
        return discount;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getImg() {
        return img;
    }

    public String getIntro() {
        return intro;
    }

    public int getIs_member() {
        return is_member;
    }

    public int getIs_tourist() {
        return is_tourist;
    }

    public int getLimit_leave() {
        return limit_leave;
    }

    public int getLimit_number() {
        return limit_number;
    }

    public int getMy_collection_status() {
        return my_collection_status;
    }

    public String getGuide_info() {
        return guide_info;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public String getStore_uuid() {
        return store_uuid;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUser_class_uuid() {
        return user_class_uuid;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<String> getView_cover() {
        return view_cover;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_address() {
        return store_address;
    }

    public int getMy_user_card_status() {
        return my_user_card_status;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getMy_apply_status() {
        return my_apply_status;
    }

    /**
     * One scheduled course shown in the class detail. course_diff_level and view_cover are Strings
     * here, and time is split across start_date, start_time and end_time Strings with no parsing,
     * so callers that combine them must do so themselves. appointment_status, course_type and
     * is_hot default to 0.
     */
    public static class CouseListVoList implements Serializable {

        private String course_name;
        private String start_date;
        private String start_time;
        private String end_time;
        private String classroom_name;
        private String course_uuid;
        private String staff_name;
        private String schedules_uuid;

        private String color;

        private int appointment_status;
        private int course_type;
        private String course_diff_level;
        private String view_cover;
        private int is_hot;

        public int getAppointment_status() {
            return appointment_status;
        }

        public String getClassroom_name() {
            return classroom_name;
        }

        public String getColor() {
            return color;
        }

        public String getCourse_diff_level() {
            return course_diff_level;
        }

        public String getCourse_name() {
            return course_name;
        }

        public int getCourse_type() {
            return course_type;
        }

        public String getCourse_uuid() {
            return course_uuid;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public String getSchedules_uuid() {
            return schedules_uuid;
        }

        public String getStaff_name() {
            return staff_name;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getView_cover() {
            return view_cover;
        }
    }

    /**
     * One card_type with its fee and the list of named card options under it; name_rolist may be
     * null or empty.
     */
    public static class SupportVolist implements Serializable {

        private int card_type;
        /**
         * fee is a boxed Double, so it is null when unfilled, and unboxing it to double, as
         * arithmetic does, then throws NullPointerException.
         */
        private Double fee;
        private List<NameRolist> name_rolist;

        public int getCard_type() {
            return card_type;
        }

        public Double getFee() {
            return fee;
        }

        public List<NameRolist> getName_rolist() {
            return name_rolist;
        }
    }


    /**
     * One card option within a SupportVolist. price is a boxed Double that follows the same null
     * rule as fee, and store_card_uuid shares its name with the SupportCardModel field.
     */
    public static class NameRolist implements Serializable {

        private String card_name;
        private Double price;
        private String store_card_uuid;

        public String getCard_name() {
            return card_name;
        }

        public Double getPrice() {
            return price;
        }

        public String getStore_card_uuid() {
            return store_card_uuid;
        }
    }

    /**
     * Minimal user entry that holds only a name and avatar_url, fewer fields than
     * SubCouseUserListModel.
     */
    public static class UserList implements Serializable {

        private String avatar_url;
        private String name;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getName() {
            return name;
        }
    }
}
