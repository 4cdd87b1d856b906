/*
 * Video duration, width and height kept as strings, plus a screenshot bitmap.
 */
package cn.tellazo.coach.model;

import android.graphics.Bitmap;

public class VideoInfoBean {
    public String duration; //毫秒
    public String width; //宽
    public String height; //高

    public Bitmap screenShotBitmap;
}
