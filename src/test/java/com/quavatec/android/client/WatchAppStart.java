package com.quavatec.android.client;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.ttlock.bl.sdk.api.Lock;
import com.ttlock.bl.sdk.api.LockSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the watch app under Robolectric from its launcher intent (README): the phone's stand-in
 * syncs two keys, a lock stand-in is in range, and the first key is tapped. Prints what shows.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchAppStart {
    @Test
    public void start() {
        LockSdk.putInRange(new Lock("C0:11:22:33:44:01", "k-C0:11:22:33:44:01", "aes"));
        PutDataMapRequest phone = PutDataMapRequest.create("/com.jcclavarex.smartlock");
        phone.getDataMap().putString("key_data", "[" + KeyListActivityTest.key("Front door", "C0:11:22:33:44:01")
                + "," + KeyListActivityTest.key("Garage", "C0:11:22:33:44:02") + "]");
        phone.getDataMap().putLong("sync_key_time_stamp", System.currentTimeMillis());
        Wearable.DataApi.putDataItem(new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).build(), phone.asPutDataRequest());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        KeyListActivity watch = Robolectric.buildActivity(KeyListActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = watch.findViewById(R.id.rv_key_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 320);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("key list row: " + ((TextView) list.getChildAt(i)).getText());
        }
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent result = shadowOf(watch).getNextStartedActivityForResult().intent;
        UnlockResultActivity screen = Robolectric.buildActivity(UnlockResultActivity.class, result).setup().get();
        System.out.println("result screen: " + ((TextView) screen.findViewById(R.id.tv_result)).getText().toString().replace("\n", " / "));
    }
}
