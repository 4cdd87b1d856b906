/*
 * Models a week's timetable as nested lists. The outer object holds the date range, each
 * WeekScheduleItem groups the courses that share one time label, and each WeekScheduleItemCouse
 * describes a single scheduled class. Every class exposes getters only, so instances are filled by
 * JSON mapping on field names. A missing list stays null rather than empty, so callers iterating
 * schedules or course must check for null first.
 */
package com.dk.yoga.model;

import java.util.List;

public class WeekSchedulesModel {
    /**
     * "end_time":"2021-01-01",
     * "start_time":"2021-01-01",
     * "schedules":[
     * {
     * "time":"10:00",
     * "course":[
     * {
     * "schedules_uuid":"feaofh",
     * "course_name":"课程名称",
     * "color":"#121212",
     * "course_type":0,//1.大课2小课3公开课
     * "start_time":"2021-01-01 00:00:00",
     * "end_time":"2021-01-01 00:00:00" }
     * ]
     * }
     * ]
     * }
     */
    private String end_time;
    private String start_time;
    private List<WeekScheduleItem> schedules;

    public String getEnd_time() {
        return end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public List<WeekScheduleItem> getSchedules() {
        return schedules;
    }

    /**
     * One time slot; its course list holds every class listed under that time label.
     */
    public static class WeekScheduleItem {
        /**
         * "time":"10:00",
         * "course":[
         */

        private String time;
        private List<WeekScheduleItemCouse> course;

        public List<WeekScheduleItemCouse> getCourse() {
            return course;
        }

        public String getTime() {
            return time;
        }
    }

    public static class WeekScheduleItemCouse {
        /**
         * "schedules_uuid":"feaofh",
         * "course_name":"课程名称",
         * "color":"#121212",
         * "course_type":0,
         * "start_time":"2021-01-01 00:00:00",
         * "end_time":"2021-01-01 00:00:00"
         */
        private String schedules_uuid;
        /**
         * start_date is absent from the sample, so it stays null when the response omits it, while
         * start_time and end_time carry full date-time strings.
         */
        private String start_date;
        private String course_name;
        private String color;
        /**
         * course_type and appointment_status are raw int codes; an omitted value reads as 0.
         */
        private int course_type;
        private int appointment_status;//	预约状态：0：可预约，1：已预约，2：后台预约，3：已请假，4：下次再看，5：已签到
        private String start_time;
        private String end_time;

        public int getAppointment_status() {
            return appointment_status;
        }

        public String getColor() {
            return color;
        }

        public String getCourse_name() {
            return course_name;
        }

        public int getCourse_type() {
            return course_type;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getSchedules_uuid() {
            return schedules_uuid;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getStart_time() {
            return start_time;
        }
    }
}
