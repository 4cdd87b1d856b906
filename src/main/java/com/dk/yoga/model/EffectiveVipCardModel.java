/*
 * Read-only record of a member card: holder details, card ids and type, dates, amounts, leave
 * allowances and appointment limits. Fields are filled reflectively, with a mix of Strings, ints
 * and boxed Doubles. Unset ints read 0, and unset Strings and Doubles read null.
 */
package com.dk.yoga.model;

public class EffectiveVipCardModel {

    private String activate_type;
    private String address;
    private String assist_status;
    private String birthday;
    private String card_name;
    private String card_no;
    private String card_type;
    private String card_uuid;
    private String consultant_name;
    private String deal_price;
    private String end_time;
    /**
     * gender is an int code and gender_name its text; they are stored apart and nothing here keeps
     * them in step.
     */
    private int gender;
    private String gender_name;
    private String give_time;
    private String id_number;
    private String id_type;
    /**
     * initial_amount and price are boxed Doubles, so they can be null, and unboxing a null into a
     * double throws NullPointerException. deal_price and residue_amount are Strings and need
     * parsing instead.
     */
    private Double initial_amount;
    private int is_upgrade_card;
    /**
     * Leave allowances are ints, so an absent value reads 0, the same as a real zero.
     */
    private int leave_day;
    private int leave_num;
    /**
     * Appointment totals per day, month and week are ints; unset reads 0.
     */
    private int one_day_appoint_total;
    private int one_month_appoint_total;
    private int one_week_appoint_total;
    /**
     * operation_type and its name, and type and type_name below, are each stored as separate int
     * and String fields.
     */
    private int operation_type;
    private String operation_type_name;
    private int payment_type;
    private String phone;
    private Double price;
    /**
     * reference_gender is a String even though gender is an int, so the two cannot be compared
     * directly.
     */
    private String reference_gender;
    private String reference_name;
    private String residue_amount;
    private String source_name;
    private String start_time;
    private String store_card_uuid;
    private String store_name;
    private String store_uuid;
    private int type;
    private String type_name;
    private String update_time;
    private String user_name;
    private String user_remark;
    private String user_uuid;
    private String uuid;

    public String getActivate_type() {
        return activate_type;
    }

    public String getAddress() {
        return address;
    }

    public String getAssist_status() {
        return assist_status;
    }

    public String getBirthday() {
        return birthday;
    }


    public String getCard_no() {
        return card_no;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getCard_uuid() {
        return card_uuid;
    }

    public String getCard_name() {
        return card_name;
    }

    public String getConsultant_name() {
        return consultant_name;
    }

    public String getDeal_price() {
        return deal_price;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getGender() {
        return gender;
    }

    public String getGender_name() {
        return gender_name;
    }

    public String getGive_time() {
        return give_time;
    }

    public String getId_number() {
        return id_number;
    }

    /**
     * Returns the boxed value as is, possibly null.
     */
    public Double getInitial_amount() {
        return initial_amount;
    }

    public String getId_type() {
        return id_type;
    }

    public int getIs_upgrade_card() {
        return is_upgrade_card;
    }

    public int getLeave_day() {
        return leave_day;
    }

    public int getLeave_num() {
        return leave_num;
    }

    public int getOne_day_appoint_total() {
        return one_day_appoint_total;
    }

    public int getOne_month_appoint_total() {
        return one_month_appoint_total;
    }

    public int getOne_week_appoint_total() {
        return one_week_appoint_total;
    }

    public int getOperation_type() {
        return operation_type;
    }

    public int getPayment_type() {
        return payment_type;
    }

    /**
     * Returns the boxed value as is, possibly null.
     */
    public Double getPrice() {
        return price;
    }

    public String getResidue_amount() {
        return residue_amount;
    }

    public int getType() {
        return type;
    }

    public String getOperation_type_name() {
        return operation_type_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getReference_gender() {
        return reference_gender;
    }

    public String getReference_name() {
        return reference_name;
    }

    public String getSource_name() {
        return source_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStore_card_uuid() {
        return store_card_uuid;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_uuid() {
        return store_uuid;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public String getUuid() {
        return uuid;
    }
}
