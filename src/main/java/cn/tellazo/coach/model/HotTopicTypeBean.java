/*
 * Public id and name plus a selected flag that defaults to false.
 */
package cn.tellazo.coach.model;

import java.io.Serializable;

/**
 * @描述 热门话题
 */
public class HotTopicTypeBean implements Serializable {
    public String id;
    public String name;
    public boolean selected;// 是否选中
}
