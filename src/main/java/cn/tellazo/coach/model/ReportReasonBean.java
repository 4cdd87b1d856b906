/*
 * Pairs a report reason with a selected flag, false until set.
 */
package cn.tellazo.coach.model;

public class ReportReasonBean {
    public String reason;
    public boolean selected;

    public ReportReasonBean(String reason) {
        this.reason = reason;
    }
}
