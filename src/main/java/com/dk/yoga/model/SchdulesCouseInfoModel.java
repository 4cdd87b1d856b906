/*
 * Describes one scheduled course in detail: booking counts and status, timing strings, course and
 * store identity, media lists, a list of SchdulesCouseCommentModel comments, and two nested value
 * types, one for booking and sign-in settings and one for staff details. The nested types are
 * public static, and SubCouseCompModel reuses both of them. Every field is private with a getter
 * and no setter, so the whole tree is filled at field level. Missing ints read as 0, and missing
 * objects and lists read as null.
 */
package com.dk.yoga.model;

import java.util.ArrayList;
import java.util.List;

public class SchdulesCouseInfoModel {

    /**
     * appointment_num, limit_number and surplus_appointment_num are three separate counts; nothing
     * here keeps surplus equal to limit minus booked, so read each one as given.
     */
    private int appointment_num;
    private int appointment_status;
    private String classroom_name;
    private int comment_total;
    private SchdulesCouseConfigModel config_info;
    private int course_diff_level;
    private String course_name;
    private String course_uuid;
    /**
     * duration and the date and time fields are Strings, so any comparison or arithmetic on them
     * needs the caller to parse them.
     */
    private String duration;
    private String end_time;
    private String guide_info;
    private String intro;
    /**
     * The is_ fields are int flags, not booleans, so an unfilled flag reads as 0.
     */
    private int is_card;
    private int is_collect;
    private int is_stop;
    private int is_taste;
    private String line_end_time;
    private int line_num;
    private int limit_number;
    private String schedules_uuid;
    private int size;
    private SchdulesCouseStaffInfoModel staff_info;
    private String start_date;
    private String start_time;
    /**
     * store_info, store_uuid and store_name are kept separately; the uuid and name are not read
     * from store_info, so the three can disagree if they are filled inconsistently.
     */
    private StoreItemModel store_info;
    private String store_uuid;
    private String subscribe_uuid;
    private int type;
    private String store_name;
    private int surplus_appointment_num;
    private String video;
    /**
     * These two are declared as ArrayList and their getters return the field itself, so callers
     * receive the stored mutable list and can change it in place.
     */
    private ArrayList<String> user_img_list;
    private ArrayList<String> view_cover;
    /**
     * comment_list is separate from the int comment_total, so the list may hold fewer entries than
     * the total.
     */
    private List<SchdulesCouseCommentModel> comment_list;
    private int is_line_enabled;
    private int is_show_staff;   // 是否显示员工信息

    public int getAppointment_num() {
        return appointment_num;
    }

    public int getAppointment_status() {
        return appointment_status;
    }

    public String getClassroom_name() {
        return classroom_name;
    }

    public List<SchdulesCouseCommentModel> getComment_list() {
        return comment_list;
    }

    public int getComment_total() {
        return comment_total;
    }

    public SchdulesCouseConfigModel getConfig_info() {
        return config_info;
    }

    public int getCourse_diff_level() {
        return course_diff_level;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_uuid() {
        return course_uuid;
    }

    public String getDuration() {
        return duration;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getGuide_info() {
        return guide_info;
    }

    public String getIntro() {
        return intro;
    }

    public int getIs_card() {
        return is_card;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getIs_line_enabled() {
        return is_line_enabled;
    }

    public int getIs_stop() {
        return is_stop;
    }

    public int getIs_show_staff() {
        return is_show_staff;
    }

    public int getIs_taste() {
        return is_taste;
    }

    public String getLine_end_time() {
        return line_end_time;
    }

    public int getLimit_number() {
        return limit_number;
    }

    public int getLine_num() {
        return line_num;
    }

    public String getSchedules_uuid() {
        return schedules_uuid;
    }

    public int getSize() {
        return size;
    }

    public SchdulesCouseStaffInfoModel getStaff_info() {
        return staff_info;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public StoreItemModel getStore_info() {
        return store_info;
    }

    public String getStore_uuid() {
        return store_uuid;
    }

    public String getSubscribe_uuid() {
        return subscribe_uuid;
    }

    public int getType() {
        return type;
    }

    public ArrayList<String> getUser_img_list() {
        return user_img_list;
    }

    public String getStore_name() {
        return store_name;
    }

    public int getSurplus_appointment_num() {
        return surplus_appointment_num;
    }

    public String getVideo() {
        return video;
    }

    public ArrayList<String> getView_cover() {
        return view_cover;
    }

    /**
     * Holds per-course booking and sign-in settings as twelve int fields: a before-start value,
     * cancellation amount and type, display flags, scan sign-in window values and type, sign-in
     * minimum time and types, and a class type. SubCouseCompModel's config_info has this same
     * type, so a change here affects both models.
     */
    public static class SchdulesCouseConfigModel {

        private int before_start_minute;
        private int cancel_min;
        private int cancel_type;
        private int is_show_member;
        private int show_occupied_num;
        /**
         * The scan sign-in before and end values are two independent ints; no check here ties them
         * to each other or to the course start.
         */
        private int user_scan_sign_before_time;
        private int user_scan_sign_end_time;
        private int user_scan_sign_type;
        private int user_sign_min_time;
        private int user_sign_time_type;
        private int user_sign_type;
        private int class_type;

        public int getBefore_start_minute() {
            return before_start_minute;
        }

        public int getCancel_min() {
            return cancel_min;
        }

        public int getCancel_type() {
            return cancel_type;
        }

        public int getIs_show_member() {
            return is_show_member;
        }

        public int getShow_occupied_num() {
            return show_occupied_num;
        }

        public int getUser_scan_sign_before_time() {
            return user_scan_sign_before_time;
        }

        public int getUser_scan_sign_end_time() {
            return user_scan_sign_end_time;
        }

        public int getUser_scan_sign_type() {
            return user_scan_sign_type;
        }

        public int getUser_sign_min_time() {
            return user_sign_min_time;
        }

        public int getUser_sign_time_type() {
            return user_sign_time_type;
        }

        public int getUser_sign_type() {
            return user_sign_type;
        }

        public int getClass_type() {
            return class_type;
        }
    }

    /**
     * Holds staff image, intro, name and uuid strings. SubCouseCompModel uses this same type for
     * staff_info but also keeps a staff_uuid of its own.
     */
    public static class SchdulesCouseStaffInfoModel {
        private String staff_img;
        private String staff_intro;
        private String staff_name;
        private String staff_uuid;

        public String getStaff_img() {
            return staff_img;
        }

        public String getStaff_intro() {
            return staff_intro;
        }

        public String getStaff_uuid() {
            return staff_uuid;
        }

        public String getStaff_name() {
            return staff_name;
        }
    }
}
