/*
 * Keeps the running Application in a static field set in onCreate, so getInstance returns null
 * before that point.
 */
package com.quavatec.android.client;

import android.app.Application;

/**
 * The application; its instance serves the utils that need a context outside a screen.
 */
public class WatchApplication extends Application {
    private static WatchApplication instance;

    public static WatchApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
