/*
 * Lists the receivers of one key and, when the send button is pressed, opens a BatchSendEKeyDialog
 * that sends the key's params to them. The params are read once, from the intent that created the
 * screen. The receivers are read again from every intent, including ones that launch delivers
 * through onNewIntent. A slider check returns its width through onActivityResult, where it is
 * stored in xWidth and passed to any open dialog.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.SimpleUserObj;
import com.quavatec.android.client.widgets.dialog.BatchSendEKeyDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sends one key to its receivers: started with EXTRA_RECEIVERS (ArrayList of SimpleUserObj) and
 * EXTRA_PARAMS (the key's params, a HashMap).
 */
public class BatchEKeyReceiverActivity extends Activity {
    public static final String EXTRA_RECEIVERS = "receivers";
    public static final String EXTRA_PARAMS = "params";

    private ArrayList<SimpleUserObj> receivers;
    private HashMap<String, Object> params;
    /**
     * Slider width from SliderVerifyActivity; it is 0 until a result comes back and is kept for
     * every later dialog.
     */
    private int xWidth;
    private BatchSendEKeyDialog dialog;

    /** Brings this screen back with other receivers for the same key. */
    public static void launch(Activity activity, ArrayList<SimpleUserObj> receivers) {
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of this screen, which then gets
        // onNewIntent instead of a fresh onCreate.
        activity.startActivity(new Intent(activity, BatchEKeyReceiverActivity.class).putExtra(EXTRA_RECEIVERS, receivers)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_ekey_receiver);
        params = (HashMap<String, Object>) getIntent().getSerializableExtra(EXTRA_PARAMS);
        showReceivers(getIntent());
        findViewById(R.id.btn_send).setOnClickListener(view -> {
            // A new dialog is made on each press and replaces the field, so onActivityResult only
            // reaches the latest one.
            dialog = new BatchSendEKeyDialog(this);
            // The screen closes when the dialog reports back, whatever isSuccess says.
            dialog.setOnSuccessListener(isSuccess -> finish());
            dialog.show();
            // The dialog gets a copy of params, so changes it makes don't reach the map kept here
            // for later sends.
            dialog.setUserData(receivers, new HashMap<>(params), xWidth);
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showReceivers(intent);
    }

    private void showReceivers(Intent intent) {
        receivers = (ArrayList<SimpleUserObj>) intent.getSerializableExtra(EXTRA_RECEIVERS);
        StringBuilder text = new StringBuilder();
        // Each receiver takes one line, with the id and the nickname separated by two spaces; an
        // empty nickname leaves just the id and the spaces.
        for (SimpleUserObj user : receivers) {
            text.append(user.getUserid()).append("  ").append(user.getNickname()).append('\n');
        }
        ((TextView) findViewById(R.id.tv_receivers)).setText(text);
    }

    /** The slid width is kept for later batches and resends the receiver the dialog parked. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful slider result counts; a cancelled one leaves xWidth as it was.
        if (requestCode == SliderVerifyActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            xWidth = data.getIntExtra(SliderVerifyActivity.EXTRA_X_WIDTH, 0);
            if (dialog != null && dialog.isShowing()) {
                dialog.updateXWidth(xWidth);
            }
        }
    }
}
