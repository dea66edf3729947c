package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the data layer (see Wearable): one item a path; putting an item replaces the one on
 * its path and tells every listener on the main thread.
 */
public class DataApi {
    private final Map<String, DataItem> items = new LinkedHashMap<>();
    private final List<DataListener> listeners = new ArrayList<>();

    public interface DataListener {
        void onDataChanged(DataEventBuffer dataEvents);
    }

    DataApi() {
    }

    public void addListener(GoogleApiClient client, DataListener listener) {
        listeners.add(listener);
    }

    public void removeListener(GoogleApiClient client, DataListener listener) {
        listeners.remove(listener);
    }

    public PendingResult<DataItemBuffer> getDataItems(GoogleApiClient client) {
        return new PendingResult<>(new DataItemBuffer(new ArrayList<>(items.values())));
    }

    /**
     * Returns nothing and ignores the client, unlike the data layer, which returns a
     * PendingResult; the URI host is fixed, not the sending node's id.
     */
    public void putDataItem(GoogleApiClient client, PutDataRequest request) {
        DataItem item = new DataItem(Uri.parse("wear://phone" + request.getPath()), request.getDataMap());
        items.put(request.getPath(), item);
        List<DataEvent> events = Collections.singletonList(new DataEvent(DataEvent.TYPE_CHANGED, item));
        for (DataListener listener : new ArrayList<>(listeners)) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listeners.contains(listener)) {
                    listener.onDataChanged(new DataEventBuffer(events));
                }
            });
        }
    }

    void clear() {
        items.clear();
        listeners.clear();
    }
}
