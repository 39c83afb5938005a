/*
 * Typed get and put wrappers over one private SharedPreferences file, looked up by name from the
 * given context on each call. Writes use apply, and reads return the supplied default when the key
 * is absent.
 */
package com.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类，所有的值存在同一个文件里。
 */
public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "mall_preferences";

    /**
     * getSharedPreferences caches one instance per name in the process, so every call here shares
     * it and sees pending apply writes.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background; it reports no
        // failure.
        getPreferences(context).edit().putString(key, value).apply();
    }

    /*没有保存时返回null*/
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        // A key stored under another type makes the typed getter throw ClassCastException.
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getPreferences(context).getLong(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }
}
