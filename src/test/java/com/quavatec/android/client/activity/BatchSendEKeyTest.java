package com.quavatec.android.client.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.*;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.*;
import com.quavatec.android.client.model.SimpleUserObj;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.widgets.dialog.BatchSendEKeyDialog;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import server.KeyServer;

@RunWith(RobolectricTestRunner.class)
public class BatchSendEKeyTest {
    private static final String NETWORK = "Network error, please try again";
    private final KeyServer server = new KeyServer();
    private String url;

    @Before
    public void setUp() throws Exception {
        server.addUser("alice");
        server.addUser("bob");
        url = "http://127.0.0.1:" + server.start(0) + "/";
        RetrofitAPIManager.setBaseUrl(url);
        // The sender account me is what the slider screen receives and what requireCheck names.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("user_account", "me").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void oneKeyPerReceiverNewestOnTopLabelledByTheRule() {
        Activity activity = open("alice", "Ann", "bob", "bob", "zed", "").get();
        BatchSendEKeyDialog dialog = send(activity);
        // Right after send the top row is still pending, with ⟳ and an animation set.
        assertEquals("⟳", icon(dialog, 0).getText().toString());
        assertNotNull(icon(dialog, 0).getAnimation());
        ui(dialog);
        assertEquals("✕", icon(dialog, 0).getText().toString());
        assertEquals(0xfff5222d, icon(dialog, 0).getCurrentTextColor());
        assertEquals("No such user: zed", row(dialog, 0).tvMsg.getText().toString());
        assertEquals("✓", icon(dialog, 2).getText().toString());
        assertEquals(0xff52c41a, icon(dialog, 1).getCurrentTextColor());
        // Rows run newest receiver first, so zed, added last, sits on top. alice, named Ann, shows
        // Ann  alice, while bob, named bob, and zed, with no name, show the id alone.
        assertEquals("zed", dialog.items.get(0).getName());
        assertEquals("bob", dialog.items.get(1).getName());
        assertEquals("Ann  alice", dialog.items.get(2).getName());
        // With the server stopped, a new batch from the same screen shows the network message on
        // its top row.
        server.stop();
        BatchSendEKeyDialog offline = send(activity);
        ui(offline);
        assertEquals(NETWORK, row(offline, 0).tvMsg.getText().toString());
    }

    @Test
    public void allSentShowsFinishOnlyWhichReportsAndCloses() {
        Activity activity = open("alice", "").get();
        DialogBatchSendEkeyBinding ui = ui(send(activity));
        assertEquals(View.GONE, ui.tvRetry.getVisibility());
        ui.tvFinish.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void retryBringsTheFailedBackForTheSameKey() {
        ActivityController<BatchEKeyReceiverActivity> screen = open("alice", "", "zed", "Zed");
        DialogBatchSendEkeyBinding ui = ui(send(screen.get()));
        assertEquals("Retry", ui.tvRetry.getText().toString());
        // Retry starts a receiver screen intent holding only the failed receivers. newIntent hands
        // it back to the same screen, which lists them as id, two spaces, name.
        ui.tvRetry.performClick();
        server.addUser("zed");
        screen.newIntent(shadowOf(screen.get()).getNextStartedActivity());
        assertEquals("zed  Zed\n", ((TextView) screen.get().findViewById(R.id.tv_receivers)).getText().toString());
        assertEquals(View.GONE, ui(send(screen.get())).tvRetry.getVisibility());
        assertEquals("L1", server.keysOf("zed").get(0).get("lockId"));
    }

    @Test
    public void checkNeededOpensTheSliderWhoseWidthResendsTheParkedReceiver() {
        // With a check required for me, the batch shows Continue and starts the slider screen for
        // a result, with type 3 and account me.
        server.requireCheck("me");
        Activity activity = open("alice", "", "bob", "").get();
        BatchSendEKeyDialog dialog = send(activity);
        assertEquals("Continue", ui(dialog).tvRetry.getText().toString());
        Intent slider = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(3, slider.getIntExtra("type", 0));
        assertEquals("me", slider.getStringExtra("account"));
        // Width 10 is refused and Continue stays; width 300 passes, the waiting receiver is sent,
        // and bob ends with one key.
        slide(activity, 10);
        assertEquals("Continue", ui(dialog).tvRetry.getText().toString());
        slide(activity, 300);
        assertEquals(View.GONE, ui(dialog).tvRetry.getVisibility());
        assertEquals(1, server.keysOf("bob").size());
        // The next batch checks the kept width in the background and goes on.
        server.requireCheck("me");
        assertEquals(View.GONE, ui(send(activity)).tvRetry.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void sliderVerifyReportsPassRefusalAndNetworkErrors() {
        // Width 300 passes and 10 is refused without a toast; a wrong path and a stopped server
        // both fail with the network toast, two in all.
        BatchSendEKeyDialog dialog = send(open("alice", "").get());
        ui(dialog);
        assertTrue(verify(dialog, 300));
        assertFalse(verify(dialog, 10));
        assertNull(ShadowToast.getLatestToast());
        RetrofitAPIManager.setBaseUrl(url + "missing/");
        assertFalse(verify(dialog, 300));
        assertEquals(NETWORK, ShadowToast.getTextOfLatestToast());
        RetrofitAPIManager.setBaseUrl(url);
        server.stop();
        assertFalse(verify(dialog, 300));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /**
     * ids must come in id, name pairs; an odd count throws at ids[i + 1].
     */
    private static ArrayList<SimpleUserObj> users(String... ids) {
        ArrayList<SimpleUserObj> users = new ArrayList<>();
        for (int i = 0; i < ids.length; i += 2) {
            users.add(new SimpleUserObj(ids[i], ids[i + 1]));
        }
        return users;
    }

    static ActivityController<BatchEKeyReceiverActivity> open(String... ids) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchEKeyReceiverActivity.class)
                .putExtra(BatchEKeyReceiverActivity.EXTRA_RECEIVERS, users(ids))
                .putExtra(BatchEKeyReceiverActivity.EXTRA_PARAMS, new HashMap<>(Map.of("lockId", "L1")));
        return Robolectric.buildActivity(BatchEKeyReceiverActivity.class, intent).setup();
    }

    static BatchSendEKeyDialog send(Activity activity) {
        activity.findViewById(R.id.btn_send).performClick();
        return (BatchSendEKeyDialog) ShadowDialog.getLatestDialog();
    }

    /** Slides the slider screen the activity opened and hands its result back. */
    private static void slide(Activity activity, int width) {
        // The slider screen is built from the started intent, and its first content child is the
        // SeekBar, whose progress is the width. An ACTION_UP touch ends the slide, and then its
        // result code and intent go back to the activity.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity verify = Robolectric.buildActivity(SliderVerifyActivity.class, intent).setup().get();
        SeekBar bar = (SeekBar) ((ViewGroup) verify.findViewById(android.R.id.content)).getChildAt(0);
        bar.setProgress(width);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(activity).receiveResult(intent, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
    }

    private static boolean verify(BatchSendEKeyDialog dialog, int xWidth) {
        List<Boolean> result = new ArrayList<>();
        dialog.sliderVerify(xWidth, result::add);
        await(() -> !result.isEmpty());
        return result.get(0);
    }

    /** Lets the HTTP calls reply and runs their callbacks. */
    private static void await(BooleanSupplier done) {
        // Up to 500 rounds of 10 ms (10,000,000 ns) allow about 5 s before the final assert fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(10_000_000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The dialog's views once its buttons show. */
    static DialogBatchSendEkeyBinding ui(BatchSendEKeyDialog dialog) {
        DialogBatchSendEkeyBinding ui = DataBindingUtil.getBinding(dialog.findViewById(R.id.rootView));
        await(() -> ui.clBottomBtn.getVisibility() == View.VISIBLE);
        return ui;
    }

    static ItemUserSendKeyBinding row(BatchSendEKeyDialog dialog, int position) {
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // Measure and layout make the list bind holders; a position not laid out within 600 by 800
        // has none and fails here.
        list.measure(0, 0);
        list.layout(0, 0, 600, 800);
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static TextView icon(BatchSendEKeyDialog dialog, int position) {
        return row(dialog, position).ftvIcon;
    }
}
