/*
 * Supplies screen measurements for layout: display metrics, scaling from a design width, and
 * status bar height. Notch detection combines several device-specific probes, each reached by
 * reflection or a feature check, each treating any failure as false, and all run only on API 26
 * and above; a separate DisplayCutout check covers API 28 and above. getStatusBarHeights ties
 * these together: it reads the system dimension, falls back to a hidden resource, applies a 25dp
 * floor, and overrides the result with 46dp when a notch is detected or on one specific model.
 */
package com.dk.yoga.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class SystemUiUtils {
    /**
     * Both values are passed in turn to the reflected isFeatureSupport in hasNotchInScreenAtVivo;
     * a true result for either counts as a notch.
     */
    public static final int NOTCH_IN_SCREEN_VOIO = 0x00000020;//是否有凹槽
    public static final int ROUNDED_IN_SCREEN_VOIO = 0x00000008;//是否有圆角
    /**
     * Reflective handle to SystemProperties.getBoolean, looked up on the first
     * hasNotchInScreenAtMI call and reused on later calls.
     */
    private static Method getBooleanMethod;

    public SystemUiUtils() {
    }


    public static DisplayMetrics getScreenPhysicalSize(Context ctx) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) ctx
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(dm);
        return dm;
    }

    //按设计图宽度比例换算为实际像素
    public static int getRealPx(Context mContext, int designLength, int length) {
        // The multiplication comes before the division to keep precision: a 1080 px wide screen
        // with design width 750 and length 100 gives 1080*100/750 = 144 px. A designLength of zero
        // throws ArithmeticException.
        int realPxOfWidth = getScreenPhysicalSize(mContext).widthPixels * length / designLength;
        return realPxOfWidth;
    }


    public static int getStatusBarHeight(Context context) {

        // Returns a fixed 25dp converted to pixels without asking the system; getStatusBarHeights
        // is the measured variant.
        int statusBarHeight = DPUtils.dip2px(context, 25);
        return statusBarHeight;
    }

    public static boolean IsNotchScreen(Context context) {
        int currentApi = Build.VERSION.SDK_INT;

        // Below API 26 this returns false without probing; otherwise the probes run in order, and
        // the first true result skips the rest.
        if (currentApi >= 26 && (hasNotchInScreenAtVivo(context)
                || hasNotchInScreenAtOppo(context)
                || hasNotchInScreenAtHuawei(context)
                || hasNotchInScreenAtMI())) {
            return true;
        }
        return false;
    }

    public static boolean hasNotchInScreenAtOppo(Context context) {
        // A plain PackageManager feature check, so unlike the other probes it has no reflection or
        // exception path.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static boolean hasNotchInScreenAtVivo(Context context) {
        boolean ret = false;
        try {
            Class<?> FtFeatureClass = context.getClassLoader().loadClass("android.util.FtFeature");
            Method method = FtFeatureClass.getMethod("isFeatureSupport", int.class);
            // The static method is invoked with the class object as receiver, which invoke ignores
            // for static methods; any failure, including the class being absent, leaves ret false.
            ret = (boolean) (method.invoke(FtFeatureClass, NOTCH_IN_SCREEN_VOIO));
            if (!ret) {
                ret = (boolean) (method.invoke(FtFeatureClass, ROUNDED_IN_SCREEN_VOIO));
            }
        } catch (Throwable e) {
        }
        return ret;
    }

    //ro.miui.notch
    public static boolean hasNotchInScreenAtMI() {
        boolean ret = false;
        try {
            if (getBooleanMethod == null) {
                getBooleanMethod = Class.forName("android.os.SystemProperties").getMethod("getBoolean",
                        String.class, boolean.class);
            }
            // Reads the named system property with false as its default; null is the receiver
            // because getBoolean is static.
            ret = (boolean) (getBooleanMethod.invoke(null, "ro.miui.notch", false));
        } catch (Exception e) {
        }
        return ret;
    }


    public static boolean hasNotchInScreenAtHuawei(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Throwable e) {
        }
        return ret;
    }

    //28以上通过DisplayCutout判定
    public static boolean isAndroidPNotchScreen(WindowInsets dispatchWindowInsets) {
        // Reports a notch only when the cutout has at least one bounding rectangle; API below 28,
        // null insets or a null cutout all give false.
        if (Build.VERSION.SDK_INT >= 28) {
            if (dispatchWindowInsets != null) {
                DisplayCutout displayCutout = dispatchWindowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    List<Rect> rects = displayCutout.getBoundingRects();
                    if (rects != null && rects.size() > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static int getNotchSizeAtHuawei(Context context) {
        //int[0] 宽度 int[1] 高度
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
        }

        // Returns the height element; if the reflective call fails, the {0, 0} default makes the
        // result 0.
        return ret[1];
    }


    public static int getStatusBarHeights(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        // A result under 10 px is treated as a failed lookup and retried through the internal
        // R$dimen field by reflection; if that also fails, the first value is kept.
        if (height < 10) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(o).toString());
                height = resources.getDimensionPixelSize(x);
            } catch (Exception e1) {
            }
        }

        // Later overrides win in order: the 25dp floor, then the notch check, then the model
        // check, so a detected notch always yields 46dp whatever height was measured.
        int currentStatusBarHeight = height;

        //状态栏高度小于 20dp 时使用固定值 25dp
        if (height < DPUtils.dip2px(context, 20)) {
            currentStatusBarHeight = DPUtils.dip2px(context, 25);
        }
        //刘海屏统一返回 46dp
        boolean isNotchScreen = IsNotchScreen(context);
        if (isNotchScreen) {
            currentStatusBarHeight = DPUtils.dip2px(context, 46);
        }

        //ELS-AN00 机型固定使用 46dp
        if (android.os.Build.MODEL.equalsIgnoreCase("ELS-AN00")) {
            currentStatusBarHeight = DPUtils.dip2px(context, 46);
        }
        return currentStatusBarHeight;
    }
}
