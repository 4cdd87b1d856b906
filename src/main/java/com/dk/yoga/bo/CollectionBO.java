/*
 * Groups ten values into one object. These are uuids for a class, course, schedule, video, store
 * and user, an op_user uuid and name, and the int codes course_type and op_type. The nested
 * builder gathers them through chained setters. build() then fixes them by calling the
 * package-private constructor with all ten in declaration order. The object has no accessors of
 * its own.
 */
package com.dk.yoga.bo;

public class CollectionBO {
    private String class_uuid;
    /**
     * course_type and op_type are ints, so they hold 0 when their setters are not called. Unset
     * String fields stay null.
     */
    private int course_type;
    private String course_uuid;
    private int op_type;
    private String op_user_name;
    private String op_user_uuid;
    private String schedules_uuid;
    private String store_uuid;
    private String user_uuid;
    private String video_uuid;

    /**
     * The eight String parameters share one type, so this signature relies on build() passing them
     * in exactly this order. Moving a parameter without updating build() would still compile.
     */
    CollectionBO(String class_uuid, int course_type, String course_uuid, int op_type, String op_user_name, String op_user_uuid, String schedules_uuid, String store_uuid, String user_uuid, String video_uuid) {
        this.class_uuid = class_uuid;
        this.course_type = course_type;
        this.course_uuid = course_uuid;
        this.op_type = op_type;
        this.op_user_name = op_user_name;
        this.op_user_uuid = op_user_uuid;
        this.schedules_uuid = schedules_uuid;
        this.store_uuid = store_uuid;
        this.user_uuid = user_uuid;
        this.video_uuid = video_uuid;
    }

    public static CollectionBOBuilder builder() {
        return new CollectionBOBuilder();
    }

    public static class CollectionBOBuilder {
        private String class_uuid;
        private int course_type;
        private String course_uuid;
        private int op_type;
        private String op_user_name;
        private String op_user_uuid;
        private String schedules_uuid;
        private String store_uuid;
        private String user_uuid;
        private String video_uuid;

        CollectionBOBuilder() {
        }

        /**
         * Copies the builder's values at the time of the call. No field is required, so build() on
         * a fresh builder gives eight nulls and two zeros.
         */
        public CollectionBO build() {
            return new CollectionBO(this.class_uuid, this.course_type, this.course_uuid, this.op_type, this.op_user_name, this.op_user_uuid, this.schedules_uuid, this.store_uuid, this.user_uuid, this.video_uuid);
        }

        public CollectionBOBuilder class_uuid(String class_uuid) {
            this.class_uuid = class_uuid;
            return this;
        }

        public CollectionBOBuilder course_type(int course_type) {
            this.course_type = course_type;
            return this;
        }

        public CollectionBOBuilder course_uuid(String course_uuid) {
            this.course_uuid = course_uuid;
            return this;
        }

        public CollectionBOBuilder op_type(int op_type) {
            this.op_type = op_type;
            return this;
        }

        public CollectionBOBuilder op_user_name(String op_user_name) {
            this.op_user_name = op_user_name;
            return this;
        }

        public CollectionBOBuilder op_user_uuid(String op_user_uuid) {
            this.op_user_uuid = op_user_uuid;
            return this;
        }

        public CollectionBOBuilder schedules_uuid(String schedules_uuid) {
            this.schedules_uuid = schedules_uuid;
            return this;
        }

        public CollectionBOBuilder store_uuid(String store_uuid) {
            this.store_uuid = store_uuid;
            return this;
        }

        /**
         * Lists every field in declaration order, showing unset ints as 0 and unset Strings as
         * null.
         */
        public String toString() {
            return "CollectionBO.CollectionBOBuilder(class_uuid=" + this.class_uuid + ", course_type=" + this.course_type + ", course_uuid=" + this.course_uuid + ", op_type=" + this.op_type + ", op_user_name=" + this.op_user_name + ", op_user_uuid=" + this.op_user_uuid + ", schedules_uuid=" + this.schedules_uuid + ", store_uuid=" + this.store_uuid + ", user_uuid=" + this.user_uuid + ", video_uuid=" + this.video_uuid + ")";
        }

        public CollectionBOBuilder user_uuid(String user_uuid) {
            this.user_uuid = user_uuid;
            return this;
        }

        public CollectionBOBuilder video_uuid(String video_uuid) {
            this.video_uuid = video_uuid;
            return this;
        }
    }
}
