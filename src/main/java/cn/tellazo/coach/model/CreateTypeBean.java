/*
 * Public id, name and a selected flag that defaults to false.
 */
package cn.tellazo.coach.model;

import java.io.Serializable;

/**
 * @描述 创建类型
 */
public class CreateTypeBean implements Serializable {
    public String id;
    public String name;
    public boolean selected;
}
