package com.google.android.gms.wearable;

/** Stand-in for the data layer (see Wearable): an item ready to be put. */
public class PutDataRequest {
    private final String path;
    private final DataMap dataMap;

    PutDataRequest(String path, DataMap dataMap) {
        this.path = path;
        this.dataMap = dataMap;
    }

    public String getPath() {
        return path;
    }

    DataMap getDataMap() {
        return dataMap;
    }
}
