package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Google Play services' Wearable data layer. The real one binds to the Play services
 * app of a watch and its paired phone, which this machine lacks; this one keeps the data items of
 * both sides in one process: the phone's side puts them with DataApi.putDataItem and the watch
 * reads them and is told of changes.
 */
public class Wearable {
    public static final Api API = new Api();
    public static final DataApi DataApi = new DataApi();

    /** Empties the data layer and lets clients connect again. */
    public static void reset() {
        DataApi.clear();
        GoogleApiClient.setServicesMissing(false);
    }
}
