/*
 * Describes a seat layout: two ints named list and row, a list of SeatInfoItem entries with string
 * num and status, and a list of SeatUserInfoItem entries that pair an int select_seat with a user
 * name.
 */
package com.dk.yoga.model;

import java.util.List;

public class SeatInfoModel {

    private int list;
    private int row;
    private List<SeatInfoItem> seat_info;
    private List<SeatUserInfoItem> user_info_vos;

    public int getList() {
        return list;
    }

    public int getRow() {
        return row;
    }

    public List<SeatInfoItem> getSeat_info() {
        return seat_info;
    }

    public List<SeatUserInfoItem> getUser_info_vos() {
        return user_info_vos;
    }

    public static class SeatUserInfoItem {

        /**
         * select_seat is an int while SeatInfoItem.num is a String, so matching a user to a seat
         * needs a conversion on one side.
         */
        private int select_seat;
        private String user_name;

        public int getSelect_seat() {
            return select_seat;
        }

        public String getUser_name() {
            return user_name;
        }
    }

    public static class SeatInfoItem {

        private String num;
        private String status;

        public String getNum() {
            return num;
        }

        public String getStatus() {
            return status;
        }
    }
}
