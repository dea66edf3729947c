package com.google.android.gms.wearable;

import java.util.List;

/** Stand-in for the data layer (see Wearable): the stored items, read once. */
public class DataItemBuffer {
    private List<DataItem> items;

    DataItemBuffer(List<DataItem> items) {
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public DataItem get(int index) {
        return items.get(index);
    }

    public void release() {
        items = null;
    }
}
