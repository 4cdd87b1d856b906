/*
 * Records a one-time initialised flag in the default SharedPreferences: saveInitState sets it to
 * true with a synchronous commit, and isInit returns false until that has happened.
 */
package com.dk.yoga.util;

import android.content.Context;

import androidx.preference.PreferenceManager;

public class SpUtils {
    private static final String SP_NAME_STATE = "sp_name_state";

    public static void saveInitState(Context mContext) {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().
                putBoolean(SP_NAME_STATE, true).commit();
    }

    public static boolean isInit(Context mContext) {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(SP_NAME_STATE, false);
    }

}
