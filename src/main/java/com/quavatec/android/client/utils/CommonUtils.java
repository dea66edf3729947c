/*
 * Shows a string resource as a long toast through ToastUtil.
 */
package com.quavatec.android.client.utils;

import com.quavatec.android.client.ToastUtil;

public class CommonUtils {
    public static void showLongMessage(int resId) {
        ToastUtil.displayLongToastMsg(resId);
    }
}
