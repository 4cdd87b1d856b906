// Stand-in for EasyPhotos' camera-module LogUtil (EasyPhotos is not served): logs through android.util.Log.
package com.huantansheng.cameralibrary.util;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
