/*
 * Avatar entry: an image, an id and an isMore flag, false by default.
 */
package cn.tellazo.coach.model;

public class UserHeadPicInfoBean {
    public String img;
    public String id;
    public boolean isMore;
}
