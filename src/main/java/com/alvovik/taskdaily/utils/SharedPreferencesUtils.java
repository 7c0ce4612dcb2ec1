/*
 * Each call looks the preferences file up again by SP_NAME and writes through apply(), so callers
 * hold no Context or editor.
 */
package com.alvovik.taskdaily.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvovik.taskdaily.TaskApp;

/**
 * Static access to the app's one SharedPreferences file. The context comes from TaskApp, so
 * these methods work only after TaskApp.onCreate has set its instance.
 */
public class SharedPreferencesUtils {

    private static final String SP_NAME = "task_daily_sp";

    private static SharedPreferences getSp() {
        // MODE_PRIVATE keeps the file to this app. Android caches the object per name, so repeated
        // lookups reuse it.
        return TaskApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return getSp().getString(key, def);
    }

    public static void putString(String key, String value) {
        // apply() updates memory at once and writes to disk later. A following get sees the value,
        // but a crash soon after may lose it.
        getSp().edit().putString(key, value).apply();
    }

    /**
     * def is returned when the key is absent. A key stored with another type makes the read throw
     * ClassCastException.
     */
    public static long getLong(String key, long def) {
        return getSp().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        getSp().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return getSp().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        getSp().edit().remove(key).apply();
    }
}
