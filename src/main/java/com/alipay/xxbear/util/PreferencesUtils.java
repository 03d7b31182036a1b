/*
 * Thin wrappers over one private SharedPreferences file. Each put opens its own editor and commits
 * at once; each get reads with a fixed or a given default.
 */
package com.alipay.xxbear.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-order screen state in one SharedPreferences file. Missing keys read as -1 (int), false
 * (boolean) and null (String), so a step index saved by ExceptionActivity or
 * OrderProcessActivity never matches by default.
 */
public class PreferencesUtils {
    private static final String PREFERENCE_NAME = "XXBEAR";

    private static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE makes the file readable only by this app.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit writes synchronously and returns whether the write succeeded, so on the UI thread
        // it blocks until the disk write ends.
        return getPreferences(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    /**
     * Every put is a separate commit, so saving several keys writes the file once per key.
     */
    public static boolean putInt(Context context, String key, int value) {
        return getPreferences(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        // Throws ClassCastException if the key holds a value of another type.
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return getPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }
}
