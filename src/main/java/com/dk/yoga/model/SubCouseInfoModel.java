/*
 * Holds one appointment's data as three separate read-only parts: the booking itself, its message
 * timeline, and the membership card it used. No code here assigns any field, so each value keeps
 * its Java default (null for objects and strings, 0 for ints) unless something outside fills it,
 * for instance by reflection. Callers reach a part through one of the three outer getters and then
 * read that part's own getters. Any part can be null, so check it before chaining calls.
 */
package com.dk.yoga.model;

public class SubCouseInfoModel {

    private MiniAppointmentVo mini_appointment_vo;
    private MiniAppointmentMessage_vo mini_appointment_message_vo;
    private MiniAppointmentCard_vo mini_appointment_card_vo;

    public MiniAppointmentCard_vo getMini_appointment_card_vo() {
        return mini_appointment_card_vo;
    }

    public MiniAppointmentMessage_vo getMini_appointment_message_vo() {
        return mini_appointment_message_vo;
    }

    public MiniAppointmentVo getMini_appointment_vo() {
        return mini_appointment_vo;
    }

    /**
     * Booking record for a single class: ids linking it to the user card, schedule, classroom and
     * course, plus int flags and display strings. Every time value here is a plain String, so
     * ordering or comparing times means parsing them first. An int field reads 0 when never
     * filled, which cannot be told apart from an explicit 0.
     */
    public static class MiniAppointmentVo {
        private String uuid;
        private String user_card_uuid;
        private String schedules_uuid;
        private String classroom_uuid;
        private String course_uuid;
        private String number;
        private int type;
        private int course_type;
        private int is_can_cancel;
        private int is_can_comment;
        private int is_can_sign;

        private String card_name;
        private int status;
        private String subscribe_time;
        private String class_time;
        private String cancel_reason;
        private String course_name;
        private int is_no_sign;
        private String class_end_time;
        private int is_comment;
        private String staff_name;
        private String store_name;
        /**
         * seat reads 0 when unfilled, so a 0 alone does not show whether a seat was set; is_seat
         * is kept as a separate int.
         */
        private int seat;
        private int is_seat;
        private int is_show_staff;
        private String classroom;
        private String store_phone;
        private int is_taste;
        /**
         * course_diff_level is an int here, while TeacherClassInfoModel.CouseListVoList holds a
         * value of the same name as a String, so moving it between the two needs a conversion.
         */
        private int course_diff_level;

        public String getCancel_reason() {
            return cancel_reason;
        }

        public String getCard_name() {
            return card_name;
        }

        public String getClass_end_time() {
            return class_end_time;
        }

        public String getClass_time() {
            return class_time;
        }

        public String getClassroom() {
            return classroom;
        }

        public String getClassroom_uuid() {
            return classroom_uuid;
        }

        public int getCourse_diff_level() {
            return course_diff_level;
        }

        public String getCourse_name() {
            return course_name;
        }

        public int getCourse_type() {
            return course_type;
        }

        public int getIs_can_cancel() {
            return is_can_cancel;
        }

        public int getIs_can_comment() {
            return is_can_comment;
        }

        public String getCourse_uuid() {
            return course_uuid;
        }

        public int getIs_can_sign() {
            return is_can_sign;
        }

        public int getIs_seat() {
            return is_seat;
        }

        public int getIs_taste() {
            return is_taste;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public int getIs_no_sign() {
            return is_no_sign;
        }

        public String getNumber() {
            return number;
        }

        public String getSchedules_uuid() {
            return schedules_uuid;
        }

        public int getSeat() {
            return seat;
        }

        public String getStaff_name() {
            return staff_name;
        }

        public int getStatus() {
            return status;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_phone() {
            return store_phone;
        }

        public int getType() {
            return type;
        }

        public String getUser_card_uuid() {
            return user_card_uuid;
        }

        public String getSubscribe_time() {
            return subscribe_time;
        }

        public String getUuid() {
            return uuid;
        }

        public int getIs_show_staff() {
            return is_show_staff;
        }
    }

    /**
     * Timeline of the booking: appoint, cancel and sign times as Strings that may be null, plus
     * status and is_no_sign ints that repeat same-named fields in MiniAppointmentVo. Nothing keeps
     * the two copies in step.
     */
    public static class MiniAppointmentMessage_vo {

        private String appoint_time;
        private String cancel_time;
        private int is_no_sign;
        private String sign_time;
        private int status;

        public String getAppoint_time() {
            return appoint_time;
        }

        public String getCancel_time() {
            return cancel_time;
        }

        public int getIs_no_sign() {
            return is_no_sign;
        }

        public String getSign_time() {
            return sign_time;
        }

        public int getStatus() {
            return status;
        }

    }

    /**
     * Card used for the booking, holding the holder's name and phone alongside the card data.
     * end_time is a String, and card_type, gender and type are ints that default to 0.
     */
    public static class MiniAppointmentCard_vo {

        private String uuid;
        private String card_name;
        private String card_no;
        private String store_name;
        private String user_name;
        private String user_phone;
        private int card_type;
        private int gender;
        private int type;
        private String end_time;

        public String getCard_name() {
            return card_name;
        }

        public String getCard_no() {
            return card_no;
        }

        public int getCard_type() {
            return card_type;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getGender() {
            return gender;
        }

        public String getStore_name() {
            return store_name;
        }

        public int getType() {
            return type;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getUuid() {
            return uuid;
        }
    }
}
