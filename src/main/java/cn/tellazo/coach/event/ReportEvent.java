/*
 * Pairs the id of the content to report with the reason given.
 */
package cn.tellazo.coach.event;

public class ReportEvent {
    public String id;//需要举报的内容id
    public String reason;//举报的理由

    public ReportEvent(String id, String reason) {
        this.id = id;
        this.reason = reason;
    }
}
