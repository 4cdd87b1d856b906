/*
 * Immutable payment order result built through a nested builder. The builder collects String
 * fields and a BuyItemBody, and build() copies them into a new model through the package-private
 * constructor. The model exposes only getters, so nothing changes after build. BuyItemBody holds a
 * set of signed request parameters and offers getters only.
 */
package com.dk.yoga.model;

public class BuyVideoModel {

    private String nonce_str;
    private String order_uuid;
    private String package_str;
    private String partner_id;
    private String pay_sign;
    private String sign_type;
    private String prepay_id;
    private String time_stamp;
    /**
     * businessUuid and business_uuid are two separate fields, each with its own builder setter;
     * setting one leaves the other null.
     */
    private String businessUuid;
    /**
     * Set only through the builder's body(...) method.
     */
    private BuyItemBody body;
    private String business_number;
    private String business_uuid;
    private String result;

    /**
     * Package-private, so code outside com.dk.yoga.model must go through builder(). Arguments are
     * positional and nearly all String, so swapping two in a call still compiles but stores values
     * in the wrong fields.
     */
    BuyVideoModel(String nonce_str, String order_uuid, String package_str, String partner_id, String pay_sign,
            String sign_type, String prepay_id, String time_stamp, String businessUuid, BuyItemBody body,
            String business_number, String business_uuid, String result) {
        this.nonce_str = nonce_str;
        this.order_uuid = order_uuid;
        this.package_str = package_str;
        this.partner_id = partner_id;
        this.pay_sign = pay_sign;
        this.sign_type = sign_type;
        this.prepay_id = prepay_id;
        this.time_stamp = time_stamp;
        this.businessUuid = businessUuid;
        this.body = body;
        this.business_number = business_number;
        this.business_uuid = business_uuid;
        this.result = result;
    }

    /**
     * Each call returns a fresh builder whose fields all start null.
     */
    public static BuyVideoModelBuilder builder() {
        return new BuyVideoModelBuilder();
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getOrder_uuid() {
        return order_uuid;
    }

    public String getPackage_str() {
        return package_str;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public String getPay_sign() {
        return pay_sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public String getBusinessUuid() {
        return businessUuid;
    }

    public BuyItemBody getBody() {
        return body;
    }

    public String getBusiness_number() {
        return business_number;
    }

    public String getBusiness_uuid() {
        return business_uuid;
    }

    public String getResult() {
        return result;
    }

    /**
     * Has no constructor or setters, so its fields stay null unless filled reflectively. It does
     * not override toString, so the builder's toString shows it only as a class name and hash.
     */
    public static final class BuyItemBody {

        private String sign;
        private String charset;
        private String biz_content;
        private String method;
        private String format;
        private String notify_url;
        private String version;
        private String app_cert_sn;
        private String alipay_root_cert_sn;
        private String app_id;
        private String sign_type;
        private String timestamp;

        public String getSign() {
            return sign;
        }

        public String getCharset() {
            return charset;
        }

        public String getBiz_content() {
            return biz_content;
        }

        public String getMethod() {
            return method;
        }

        public String getFormat() {
            return format;
        }

        public String getNotify_url() {
            return notify_url;
        }

        public String getVersion() {
            return version;
        }

        public String getApp_cert_sn() {
            return app_cert_sn;
        }

        public String getAlipay_root_cert_sn() {
            return alipay_root_cert_sn;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getSign_type() {
            return sign_type;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }

    /**
     * Mutable collector. Each setter stores one value and returns this so calls chain, e.g.
     * builder().order_uuid(id).result(r).build(). Any field never set is null in the built model.
     */
    public static class BuyVideoModelBuilder {

        private String nonce_str;
        private String order_uuid;
        private String package_str;
        private String partner_id;
        private String pay_sign;
        private String sign_type;
        private String prepay_id;
        private String time_stamp;
        private String businessUuid;
        private BuyItemBody body;
        private String business_number;
        private String business_uuid;
        private String result;

        /**
         * Package-private; from outside the package the only way in is BuyVideoModel.builder().
         */
        BuyVideoModelBuilder() {
        }

        public BuyVideoModelBuilder body(BuyItemBody body) {
            this.body = body;
            return this;
        }

        /**
         * Passes the fields in the constructor's parameter order, so a new field must go in the
         * same position in both lists. It can be called repeatedly: each call makes a new model
         * from the current values, and later setter calls leave earlier models unchanged, though
         * all of them share the same body object by reference.
         */
        public BuyVideoModel build() {
            return new BuyVideoModel(nonce_str, order_uuid, package_str, partner_id, pay_sign, sign_type,
                    prepay_id, time_stamp, businessUuid, body, business_number, business_uuid, result);
        }

        /**
         * Sets only businessUuid; business_uuid is untouched.
         */
        public BuyVideoModelBuilder businessUuid(String businessUuid) {
            this.businessUuid = businessUuid;
            return this;
        }

        public BuyVideoModelBuilder business_number(String business_number) {
            this.business_number = business_number;
            return this;
        }

        /**
         * Sets only business_uuid; businessUuid is untouched.
         */
        public BuyVideoModelBuilder business_uuid(String business_uuid) {
            this.business_uuid = business_uuid;
            return this;
        }

        public BuyVideoModelBuilder nonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
            return this;
        }

        public BuyVideoModelBuilder order_uuid(String order_uuid) {
            this.order_uuid = order_uuid;
            return this;
        }

        public BuyVideoModelBuilder package_str(String package_str) {
            this.package_str = package_str;
            return this;
        }

        public BuyVideoModelBuilder partner_id(String partner_id) {
            this.partner_id = partner_id;
            return this;
        }

        public BuyVideoModelBuilder pay_sign(String pay_sign) {
            this.pay_sign = pay_sign;
            return this;
        }

        public BuyVideoModelBuilder prepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
            return this;
        }

        public BuyVideoModelBuilder result(String result) {
            this.result = result;
            return this;
        }

        public BuyVideoModelBuilder sign_type(String sign_type) {
            this.sign_type = sign_type;
            return this;
        }

        public BuyVideoModelBuilder time_stamp(String time_stamp) {
            this.time_stamp = time_stamp;
            return this;
        }

        /**
         * Lists all 13 fields in constructor order. Null fields print as "null", and body prints
         * through Object's default toString.
         */
        @Override
        public String toString() {
            return "BuyVideoModel.BuyVideoModelBuilder(nonce_str=" + this.nonce_str + ", order_uuid=" + this.order_uuid
                    + ", package_str=" + this.package_str + ", partner_id=" + this.partner_id + ", pay_sign="
                    + this.pay_sign + ", sign_type=" + this.sign_type + ", prepay_id=" + this.prepay_id
                    + ", time_stamp=" + this.time_stamp + ", businessUuid=" + this.businessUuid + ", body=" + this.body
                    + ", business_number=" + this.business_number + ", business_uuid=" + this.business_uuid + ", result="
                    + this.result + ")";
        }
    }
}
