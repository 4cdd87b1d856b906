/*
 * Read-only payment result: a nested response item with a code and two app ids, plus a signature
 * and its type at the top level. Callers must null-check getAlipay_trade_app_pay_response() before
 * reading its code.
 */
package com.dk.yoga.model;

public class AliPayRelustModel {

    private RelustModelItem alipay_trade_app_pay_response;
    private String sign;
    private String sign_type;

    public RelustModelItem getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public String getSign() {
        return sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    /**
     * Static nested class, so it can be created without an outer instance.
     */
    public static class RelustModelItem {

        private String code;
        private String app_id;
        private String auth_app_id;

        public String getCode() {
            return code;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getAuth_app_id() {
            return auth_app_id;
        }
    }
}
