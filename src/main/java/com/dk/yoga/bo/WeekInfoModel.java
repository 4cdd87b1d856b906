/*
 * Holds one week's index, its start and end dates and a current date. It has setters only, so
 * callers fill it field by field, and it keeps the Date objects it is given rather than copies.
 */
package com.dk.yoga.bo;

import java.util.Date;

public class WeekInfoModel {
    private int indexOfWeek;
    private Date startDateOfWeek;
    private Date endDateOfWeek;
    private Date currDate;

    public void setIndexOfWeek(int indexOfWeek) {
        this.indexOfWeek = indexOfWeek;
    }

    public void setStartDateOfWeek(Date startDateOfWeek) {
        this.startDateOfWeek = startDateOfWeek;
    }

    public void setEndDateOfWeek(Date endDateOfWeek) {
        this.endDateOfWeek = endDateOfWeek;
    }

    public void setCurrDate(Date currDate) {
        this.currDate = currDate;
    }
}
