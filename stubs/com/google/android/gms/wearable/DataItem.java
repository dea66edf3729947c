package com.google.android.gms.wearable;

import android.net.Uri;

/** Stand-in for the data layer (see Wearable): an item stored on a path. */
public class DataItem {
    private final Uri uri;
    final DataMap dataMap;

    DataItem(Uri uri, DataMap dataMap) {
        this.uri = uri;
        this.dataMap = dataMap;
    }

    public Uri getUri() {
        return uri;
    }
}
