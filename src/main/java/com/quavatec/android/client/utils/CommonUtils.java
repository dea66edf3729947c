package com.quavatec.android.client.utils;

import android.widget.Toast;

import com.quavatec.android.client.WatchApplication;

public class CommonUtils {
    public static void showLongMessage(int resId) {
        Toast.makeText(WatchApplication.getInstance(), resId, Toast.LENGTH_LONG).show();
    }
}
