/*
 * Shows a SeekBar and, when the finger lifts, returns its progress as EXTRA_X_WIDTH with RESULT_OK
 * and closes. Callers start it through launch, which asks for a result under REQUEST_CODE, the
 * code that BatchEKeyReceiverActivity checks.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.quavatec.android.client.R;

/**
 * Slide-to-verify: the width slid, when let go, goes back to the screen that asked.
 */
public class SliderVerifyActivity extends Activity {
    public static final int REQUEST_CODE = 3;
    public static final String EXTRA_X_WIDTH = "xWidth";

    public static void launch(Activity activity, int type, String account) {
        activity.startActivityForResult(new Intent(activity, SliderVerifyActivity.class)
                .putExtra("type", type).putExtra("account", account), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.slide_to_verify);
        SeekBar slider = new SeekBar(this);
        // Progress, and so the returned width, runs from 0 to 300; a lift with the thumb halfway
        // returns about 150.
        slider.setMax(300);
        setContentView(slider);
        slider.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_X_WIDTH, slider.getProgress()));
                finish();
            }
            // Returning false lets the SeekBar handle the touch too, so the thumb still follows
            // the finger.
            return false;
        });
    }
}
