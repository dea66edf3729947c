/*
 * Resolves color and string resource ids through the application instance, so callers need no
 * Context of their own.
 */
package com.quavatec.android.client.utils;

import com.quavatec.android.client.WatchApplication;

public class ResGetUtils {
    public static int getColor(int resId) {
        return WatchApplication.getInstance().getColor(resId);
    }

    public static String getString(int resId) {
        return WatchApplication.getInstance().getString(resId);
    }
}
