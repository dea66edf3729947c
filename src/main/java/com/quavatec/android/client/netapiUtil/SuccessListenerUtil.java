/*
 * Calls the listener with the result when one is set, and does nothing for a null listener.
 */
package com.quavatec.android.client.netapiUtil;

import com.quavatec.android.client.myinterface.OnSuccessListener;

public class SuccessListenerUtil {
    public static void callback(OnSuccessListener listener, boolean isSuccess) {
        if (listener != null) {
            listener.onSuccess(isSuccess);
        }
    }
}
