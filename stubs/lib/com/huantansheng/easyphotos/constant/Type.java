// Stand-in for EasyPhotos' Type (not served): the media type the album shows.
package com.huantansheng.easyphotos.constant;

public class Type {

    public static String image() {
        return "image";
    }

    public static String video() {
        return "video";
    }
}
