package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/** Stand-in for Google Play services (see Wearable): the dialog that explains a connection error. */
public class GooglePlayServicesUtil {
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        // requestCode is ignored here, unlike Play services, whose dialog starts the error's
        // resolution under that request code.
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services is not available on this device (error " + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
