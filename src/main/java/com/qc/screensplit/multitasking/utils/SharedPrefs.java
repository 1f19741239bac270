/*
 * Stores and reads boolean flags by key in private preferences. A key that was never saved returns
 * the given default.
 */
package com.qc.screensplit.multitasking.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's on/off flags, all kept in one preferences file.
 */
public class SharedPrefs {
    private static final String PREFS_NAME = "split_screen";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, boolean value) {
        // apply writes to disk in the background, while reads in this process see the new value at
        // once.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }
}
