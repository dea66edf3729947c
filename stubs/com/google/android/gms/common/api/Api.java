package com.google.android.gms.common.api;

/** Stand-in for Google Play services (see Wearable): an API a client can be built with. */
public final class Api {
}
