package cn.tellazo.coach.model;

/**
 * @描述 图片
 */
public class ImageInfoBean {
    /**
     * imgUrl : url / 或者本地file
     */

    public String imgUrl;
}
