/*
 * Holds a report request: the id of the reported item, the reason text and a numeric report type,
 * assembled field by field through the nested builder and fixed once build() runs.
 */
package cn.tellazo.coach.bo;

public class AddReportRequestBO {
    private String relative_uuid;
    private String report_reason;
    private int report_type;

    /**
     * Package-private, so callers outside this package go through builder(), and build() must pass
     * its arguments in exactly this order.
     */
    AddReportRequestBO(String relative_uuid, String report_reason, int report_type) {
        this.relative_uuid = relative_uuid;
        this.report_reason = report_reason;
        this.report_type = report_type;
    }

    public static AddReportRequestBOBuilder builder() {
        return new AddReportRequestBOBuilder();
    }

    public static class AddReportRequestBOBuilder {
        private String relative_uuid;
        private String report_reason;
        private int report_type;

        AddReportRequestBOBuilder() {
        }

        /**
         * An unset report_type becomes 0 and unset Strings become null; each call returns a fresh
         * object, so the builder can be reused.
         */
        public AddReportRequestBO build() {
            return new AddReportRequestBO(this.relative_uuid, this.report_reason, this.report_type);
        }

        public AddReportRequestBOBuilder relative_uuid(String relative_uuid) {
            this.relative_uuid = relative_uuid;
            return this;
        }

        public AddReportRequestBOBuilder report_reason(String report_reason) {
            this.report_reason = report_reason;
            return this;
        }

        public AddReportRequestBOBuilder report_type(int report_type) {
            this.report_type = report_type;
            return this;
        }

        public String toString() {
            return "AddReportRequestBO.AddReportRequestBOBuilder(relative_uuid=" + this.relative_uuid + ", report_reason=" + this.report_reason + ", report_type=" + this.report_type + ")";
        }
    }
}
