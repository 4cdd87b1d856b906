// Stand-in for MMKV (com.tencent:mmkv): the served AAR loads libmmkv.so on initialize, which a JVM cannot.
// Keeps the values in the app's SharedPreferences, so they last across restarts.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static MMKV defaultMMKV;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Returns nothing here, while the library's initialize returns the root directory it stores
     * under.
     */
    public static void initialize(Context context) {
        defaultMMKV = new MMKV(context.getApplicationContext().getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }

    public static MMKV defaultMMKV() {
        if (defaultMMKV == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return defaultMMKV;
    }

    public boolean encode(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return preferences.edit().putInt(key, value).commit();
    }

    public String decodeString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void clear() {
        preferences.edit().clear().commit();
    }
}
