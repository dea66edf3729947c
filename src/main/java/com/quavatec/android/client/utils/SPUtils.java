/*
 * Reads one value of whatever stored type from the default shared preferences, giving the default
 * when the key is absent or null.
 */
package com.quavatec.android.client.utils;

import android.preference.PreferenceManager;

import com.quavatec.android.client.WatchApplication;

/**
 * Values kept in the app's default shared preferences.
 */
public class SPUtils {
    public static Object get(String key, Object defaultValue) {
        Object value = PreferenceManager.getDefaultSharedPreferences(WatchApplication.getInstance()).getAll().get(key);
        return value == null ? defaultValue : value;
    }
}
