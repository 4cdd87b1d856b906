// Stand-in for EasyPhotos' camera-module ScreenUtils (EasyPhotos is not served): screen width from the display metrics.
package com.huantansheng.cameralibrary.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
