/*
 * Displays the outcome of one unlock from an UnlockViewModel passed as a serializable extra under
 * KeyListActivity.RESULT_DATA.
 */
package com.quavatec.android.client;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the lock's alias with the unlock status and a success or failure mark.
 */
public class UnlockResultActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock_result);
        // The extra must be present; the text comes from unlockResultDes, and the icon is the
        // success drawable only when unlockResult is true.
        UnlockViewModel result = (UnlockViewModel) getIntent().getSerializableExtra(KeyListActivity.RESULT_DATA);
        ((TextView) findViewById(R.id.tv_result)).setText(result.unlockResultDes.get());
        ((ImageView) findViewById(R.id.iv_result)).setImageResource(
                result.unlockResult.get() ? R.drawable.ic_unlock_success : R.drawable.ic_unlock_fail);
    }
}
