/*
 * Runs one pass through the watch app and prints what shows instead of asserting. Keys for Front
 * door and Garage are put on the data layer, and only Front door's lock is in range. The key list
 * is launched, its rows are printed, and the first row is tapped. The intent the tap starts for a
 * result then builds the result screen, whose text is printed on one line.
 */
package com.quavatec.android.client;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ttlock.bl.sdk.api.Lock;
import com.ttlock.bl.sdk.api.LockSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the watch app under Robolectric from its launcher intent (README): the phone's stand-in
 * syncs two keys, a lock stand-in is in range, and the first key is tapped. Prints what shows.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchAppStart {
    @Test
    public void start() {
        LockSdk.putInRange(new Lock("C0:11:22:33:44:01", "k-C0:11:22:33:44:01", "aes"));
        KeyListActivityTest.phonePuts("key_data", "[" + KeyListActivityTest.key("Front door", "C0:11:22:33:44:01")
                + "," + KeyListActivityTest.key("Garage", "C0:11:22:33:44:02") + "]");
        // Unlike KeyListActivityTest.start, this intent names no package and skips the launcher
        // lookup; buildActivity uses it as given.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        KeyListActivity watch = Robolectric.buildActivity(KeyListActivity.class, launcher).setup().get();
        KeyListActivityTest.idle();
        RecyclerView list = KeyListActivityTest.laidOut(watch.findViewById(R.id.rv_key_list));
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("key list row: " + ((TextView) list.getChildAt(i)).getText());
        }
        list.getChildAt(0).performClick();
        KeyListActivityTest.idle();
        Intent result = shadowOf(watch).getNextStartedActivityForResult().intent;
        UnlockResultActivity screen = Robolectric.buildActivity(UnlockResultActivity.class, result).setup().get();
        System.out.println("result screen: " + ((TextView) screen.findViewById(R.id.tv_result)).getText().toString().replace("\n", " / "));
    }
}
