/*
 * A Serializable name and address with two public flags that both start false.
 */
package cn.tellazo.coach.model;

import java.io.Serializable;

/**
 * @描述 位置信息
 */
public class LocationInfoBean implements Serializable {
    public String name;
    public String address;
    public boolean isHideLocationItem = false;// 是否隐藏掉当前位置item
    public boolean selected = false;// 是否被选中
}
