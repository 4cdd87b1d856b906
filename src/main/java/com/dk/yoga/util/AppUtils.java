/*
 * Reads the app's own package info and checks whether another package is installed.
 */
package com.dk.yoga.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class AppUtils {
    //获取当前软件的版本名
    public static String getAppVersionName(Context context) {
        String versionName = "";

        try {

            PackageManager pm = context.getPackageManager();

            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);

            versionName = pi.versionName;

            // A null or empty versionName is returned as ""; a lookup failure also leaves "" after
            // printing the trace.
            if (versionName == null || versionName.length() <= 0) {

                return "";

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

        return versionName;

    }
    /**
     * Despite the name, returns the integer versionCode and lets any lookup exception reach the
     * caller.
     */
    public static int getVersionName(Context mContext) throws Exception {
        int versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        return versionCode;

    }

    /**
     * An empty or null name, or a package the manager cannot find, gives false.
     */
    public static boolean checkApkExist(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
