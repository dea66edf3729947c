/*
 * Writes long values into the app's private preferences file named by PREFS_NAME, through one
 * shared instance; it reaches the preferences through WatchApplication, so calls must come after
 * the application's onCreate has run.
 */
package com.quavatec.android.client;

import android.content.Context;

/**
 * Settings kept for the whole app in its shared preferences.
 */
public class AppGlobalSetting {
    private static final String PREFS_NAME = "app_global_setting";
    private static final AppGlobalSetting INSTANCE = new AppGlobalSetting();

    public static AppGlobalSetting getInstance() {
        return INSTANCE;
    }

    public void setLongGlobalItem(String key, long value) {
        WatchApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putLong(key, value).apply();
    }
}
