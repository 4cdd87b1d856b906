/*
 * Read-only banner entry holding an image, an int jump type with an optional target id and url, a
 * placement, a priority and rich-text content.
 */
package com.dk.yoga.model;

public class BannersModel {

    private String img;
    /**
     * An int, so a missing value reads 0.
     */
    private int jump_type;

    private String jump_target_uuid;//都有可能为空 //4、课程详情 6、精品课程 传课程id  8、显示门店定位并进行选择 5精品小班 传参课程id和是排课id(课程不显示)
    private String jump_url;
    private String place;//展示位置
    /**
     * A String, so ordering needs a numeric parse: as text "10" sorts before "9", while the rule
     * puts 9 first.
     */
    private String priority;//优先级，越小优先级越大（先展示），相同时按照id升序排（先展示先创建的）
    private String content;//富文本内容

    public String getImg() {
        return img;
    }

    public String getJump_target_uuid() {
        return jump_target_uuid;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getPlace() {
        return place;
    }

    public String getPriority() {
        return priority;
    }

    public String getContent() {
        return content;
    }
}
