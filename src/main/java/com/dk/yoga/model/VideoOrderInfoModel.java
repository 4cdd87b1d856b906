/*
 * Read-only holder for one paid video order. It has getters but no setters, so its values can only
 * arrive through reflection-based JSON mapping, and an instance built with new has every field
 * null or 0. Price and times stay as strings.
 */
package com.dk.yoga.model;

public class VideoOrderInfoModel {
    /**
     * "uuid":"fayehoidoa",
     * "name":"视频名称",
     * "img":"jfedinofehdoi", //视频封图
     * "out_trade_no":"fouahio", //商户订单号
     * "pay_time":"2021-01-01 00:00:00",
     * "end_time":"2021-01-01 00:00:00", // 视屏过期时间
     * "price":"12.90",
     * "type":1 //状态（1：成功 0：订单状态异常）
     */
    private String uuid;
    private String name;
    private String img;
    private String out_trade_no;
    private String pay_time;
    private String end_time;
    private String price;
    private int type;
    /**
     * is_forever and url are not in the sample JSON; when a response omits them, is_forever reads
     * as 0 and url as null.
     */
    private int is_forever;
    private String url;

    public String getEnd_time() {
        return end_time;
    }

    public String getImg() {
        return img;
    }

    public int getIs_forever() {
        return is_forever;
    }

    public String getName() {
        return name;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }
}
