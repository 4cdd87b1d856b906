/*
 * Store name and address with a selection flag; Serializable, so it can be passed whole.
 */
package cn.tellazo.coach.model;

import java.io.Serializable;

public class StoreInfoBean implements Serializable {
    public String name;
    public String address;
    public boolean selected = false;
}
