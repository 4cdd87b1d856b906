/*
 * Holds a week label and a date string, both readable through getters once built. The builder
 * accepts the two values in either order, and build() passes week first to match the constructor.
 */
package com.dk.yoga.bo;

public class DaysInfoBO {
    private String date;
    private String week;

    /**
     * Takes week before date, the reverse of the field declarations. build() follows this order,
     * and any new caller must too.
     */
    DaysInfoBO(String week, String date) {
        this.week = week;
        this.date = date;
    }

    public static DaysInfoBOBuilder builder() {
        return new DaysInfoBOBuilder();
    }

    public String getWeek() {
        return this.week;
    }

    public String getDate() {
        return this.date;
    }

    public static class DaysInfoBOBuilder {
        private String date;
        private String week;

        DaysInfoBOBuilder() {
        }

        public DaysInfoBO build() {
            return new DaysInfoBO(this.week, this.date);
        }

        public DaysInfoBOBuilder date(String date) {
            this.date = date;
            return this;
        }

        public String toString() {
            return "DaysInfoBO.DaysInfoBOBuilder(week=" + this.week + ", date=" + this.date + ")";
        }

        public DaysInfoBOBuilder week(String week) {
            this.week = week;
            return this;
        }
    }
}
