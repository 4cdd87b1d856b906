/*
 * Converts dp to pixels by screen density, rounding: 10 dp at 2.75 becomes 28.
 */
package com.dk.yoga.util;

import android.content.Context;

public class DPUtils {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
