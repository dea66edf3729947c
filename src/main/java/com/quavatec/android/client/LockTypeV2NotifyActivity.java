/*
 * Shows a single message from the lock_type_v2_notify string, in a TextView built in code without
 * a layout file.
 */
package com.quavatec.android.client;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Tells that a lock of an older type can't be opened from the watch.
 */
public class LockTypeV2NotifyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView notify = new TextView(this);
        notify.setText(R.string.lock_type_v2_notify);
        setContentView(notify);
    }
}
