/*
 * A public id and name pair with no behavior; it is Serializable.
 */
package cn.tellazo.coach.model;

import java.io.Serializable;

/**
 * @描述 热门话题
 */
public class HotTopicInfoBean implements Serializable {
    public String id;
    public String name;
}
