/*
 * Every call opens the private ProfilePref preferences of the given context, so any context of the
 * app reaches the same values.
 */
package com.vallerix.videos.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's own values (profile, agreement, premium), kept in the ProfilePref file.
 */
public final class PreferenceUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ProfilePref", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return prefs(context).getBoolean(key, false);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply returns before the disk write ends, but a read right after already sees the new
        // value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    // The value comes before the key in this call.
    public static void putInt(Context context, int value, String key) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
