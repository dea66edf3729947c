/*
 * Shows a long toast for a string resource using the application context, so no screen is needed.
 */
package com.quavatec.android.client;

import android.widget.Toast;

public class ToastUtil {
    public static void displayLongToastMsg(int resId) {
        Toast.makeText(WatchApplication.getInstance(), resId, Toast.LENGTH_LONG).show();
    }
}
