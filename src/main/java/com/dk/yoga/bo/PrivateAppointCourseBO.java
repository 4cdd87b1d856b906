/*
 * Holds a private course appointment request: classroom, course and user card uuids, a start date,
 * start and end times and a remark, all as Strings. Values are set through the nested builder's
 * chained setters and fixed by build(). build() passes them to the package-private constructor in
 * declaration order. The built object has no getters.
 */
package com.dk.yoga.bo;

public class PrivateAppointCourseBO {
    private String classroom_uuid;
    private String course_uuid;
    /**
     * The date and times are plain Strings. Nothing here parses them or checks that end_time comes
     * after start_time, so any text the caller sends is stored unchanged.
     */
    private String end_time;
    private String remark;
    private String start_date;
    private String start_time;
    private String user_card_uuid;

    /**
     * These are seven String parameters in a row, so any reordering here must be matched in
     * build(). A mismatch would compile and silently swap values.
     */
    PrivateAppointCourseBO(String classroom_uuid, String course_uuid, String end_time, String remark, String start_date, String start_time, String user_card_uuid) {
        this.classroom_uuid = classroom_uuid;
        this.course_uuid = course_uuid;
        this.end_time = end_time;
        this.remark = remark;
        this.start_date = start_date;
        this.start_time = start_time;
        this.user_card_uuid = user_card_uuid;
    }

    public static PrivateAppointCourseBOBuilder builder() {
        return new PrivateAppointCourseBOBuilder();
    }

    public static class PrivateAppointCourseBOBuilder {
        private String classroom_uuid;
        private String course_uuid;
        private String end_time;
        private String remark;
        private String start_date;
        private String start_time;
        private String user_card_uuid;

        PrivateAppointCourseBOBuilder() {
        }

        /**
         * No field is required. A builder with no setter calls produces an object whose seven
         * fields are all null.
         */
        public PrivateAppointCourseBO build() {
            return new PrivateAppointCourseBO(this.classroom_uuid, this.course_uuid, this.end_time, this.remark, this.start_date, this.start_time, this.user_card_uuid);
        }

        public PrivateAppointCourseBOBuilder classroom_uuid(String classroom_uuid) {
            this.classroom_uuid = classroom_uuid;
            return this;
        }

        public PrivateAppointCourseBOBuilder course_uuid(String course_uuid) {
            this.course_uuid = course_uuid;
            return this;
        }

        public PrivateAppointCourseBOBuilder end_time(String end_time) {
            this.end_time = end_time;
            return this;
        }

        public PrivateAppointCourseBOBuilder remark(String remark) {
            this.remark = remark;
            return this;
        }

        public PrivateAppointCourseBOBuilder start_date(String start_date) {
            this.start_date = start_date;
            return this;
        }

        public PrivateAppointCourseBOBuilder start_time(String start_time) {
            this.start_time = start_time;
            return this;
        }

        public String toString() {
            return "PrivateAppointCourseBO.PrivateAppointCourseBOBuilder(classroom_uuid=" + this.classroom_uuid + ", course_uuid=" + this.course_uuid + ", end_time=" + this.end_time + ", remark=" + this.remark + ", start_date=" + this.start_date + ", start_time=" + this.start_time + ", user_card_uuid=" + this.user_card_uuid + ")";
        }

        public PrivateAppointCourseBOBuilder user_card_uuid(String user_card_uuid) {
            this.user_card_uuid = user_card_uuid;
            return this;
        }
    }
}
