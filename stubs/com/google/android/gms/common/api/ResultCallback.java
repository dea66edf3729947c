package com.google.android.gms.common.api;

/** Stand-in for Google Play services (see Wearable). */
public interface ResultCallback<R> {
    void onResult(R result);
}
