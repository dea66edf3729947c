/*
 * Checks the watch key list under Robolectric. Key data the phone puts on the data layer fills the
 * list, and a tap or a touched lock in range runs an unlock. Tests put items with phonePuts,
 * launch with start, and read rows through list, which lays the RecyclerView out first. Each
 * outcome is read from the intent the activity starts for UnlockResultActivity, and backFromResult
 * answers it. Locks are put in range through LockSdk, and their open counts show whether an unlock
 * reached them.
 */
package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.wear.widget.WearableLinearLayoutManager;
import androidx.wear.widget.WearableRecyclerView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.quavatec.android.client.ttlock.LockUtils;
import com.ttlock.bl.sdk.api.Lock;
import com.ttlock.bl.sdk.api.LockSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KeyListActivityTest {
    /**
     * One day in milliseconds, 24 × 3600 × 1000 = 86,400,000, used to move key dates and a lock's
     * clock by whole days.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<KeyListActivity> controller;
    private KeyListActivity activity;

    /**
     * Before every test Wearable.reset and LockSdk.clearRange run, and fine location is granted so
     * start meets no permission request; the permission test denies it again itself.
     */
    @Before
    public void resetStandIns() {
        Wearable.reset();
        LockSdk.clearRange();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** A key of the phone's key_data; type 3 locks are V2, type 5 version 3 are V3. */
    static String key(String alias, String mac, int protocolType, String status, long start, long end, String unlockKey) {
        // The lockVersion value is itself JSON text with escaped quotes, such as
        // {"protocolType":5,"protocolVersion":3}, with protocolVersion always 3 and aesKeyStr
        // always aes.
        return String.format("{\"lockAlias\":\"%s\",\"lockMac\":\"%s\",\"lockVersion\":\"{\\\"protocolType\\\":%d,\\\"protocolVersion\\\":3}\","
                + "\"keyStatus\":\"%s\",\"startDate\":%d,\"endDate\":%d,\"unlockKey\":\"%s\",\"aesKeyStr\":\"aes\"}",
                alias, mac, protocolType, status, start, end, unlockKey);
    }

    static String key(String alias, String mac) {
        // This builds a usable key: 110401 is neither blocking status, 0 and 0 pass every date
        // check, and key("Front door", "AA:01") pairs with new Lock("AA:01", "k-AA:01", "aes").
        return key(alias, mac, 5, "110401", 0, 0, "k-" + mac);
    }

    /** The phone puts an item on the key path, as its data layer client does. */
    static void phonePuts(String name, String value) {
        // Every put goes to this one path with the fixed sync_key_time_stamp 1700000000000, which
        // the sync test later finds saved in app_global_setting.
        PutDataMapRequest request = PutDataMapRequest.create("/com.jcclavarex.smartlock");
        request.getDataMap().putString(name, value);
        request.getDataMap().putLong("sync_key_time_stamp", 1700000000000L);
        Wearable.DataApi.putDataItem(new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).build(), request.asPutDataRequest());
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The launcher activity is resolved from the manifest and asserted to be KeyListActivity
     * before it is built, so tests enter through the app's real entry point.
     */
    private void start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        assertEquals(KeyListActivity.class.getName(), name);
        controller = Robolectric.buildActivity(KeyListActivity.class, launcher).setup();
        activity = controller.get();
        idle();
    }

    private WearableRecyclerView list() {
        return laidOut(activity.findViewById(R.id.rv_key_list));
    }

    /**
     * A RecyclerView creates row views only after measure and layout; the exact 320 by 320 size
     * fixes which rows exist for getChildAt.
     */
    static <T extends View> T laidOut(T list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 320);
        return list;
    }

    private String rowText(int index) {
        return ((TextView) list().getChildAt(index)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The result the helper reported, as the result screen is started with it. */
    private UnlockViewModel nextResult() {
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(UnlockResultActivity.class.getName(), intent.getComponent().getClassName());
        return (UnlockViewModel) intent.getSerializableExtra(KeyListActivity.RESULT_DATA);
    }

    /**
     * Returns a canceled result, code 0, for the result screen; after this the activity opens
     * touched locks again.
     */
    private void backFromResult() {
        shadowOf(activity).receiveResult(new Intent(activity, UnlockResultActivity.class), 0, null);
    }

    @Test
    public void launcherOpensTheKeyList() {
        start();
        assertTrue(list().getLayoutManager() instanceof WearableLinearLayoutManager);
        assertTrue(shown(R.id.lt_empty));
        assertTrue(!shown(R.id.animation_view));
    }

    @Test
    public void keysSyncedFromThePhoneFillTheList() {
        phonePuts("key_data", "[" + key("Front door", "AA:01") + "," + key("Garage", "AA:02") + "]");
        start();
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("Front door", rowText(0));
        assertEquals("Garage", rowText(1));
        assertTrue(!shown(R.id.lt_empty));
        assertEquals(1700000000000L, app.getSharedPreferences("app_global_setting", 0).getLong("sync_key_time_stamp", 0));

        // A dialog over the screen pauses it without stopping it; updates still arrive after.
        controller.pause().resume();
        idle();
        phonePuts("key_data", "[" + key("Back door", "AA:03") + "]");
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Back door", rowText(0));
        phonePuts("key_data", "[]");
        assertEquals(0, list().getAdapter().getItemCount());
        assertTrue(shown(R.id.lt_empty));
    }

    @Test
    public void logOutOnThePhoneEmptiesTheListAndTheLockKeys() {
        Lock lock = new Lock("AA:01", "k-AA:01", "aes");
        LockSdk.putInRange(lock);
        phonePuts("key_data", "[" + key("Front door", "AA:01") + "]");
        start();
        // A login_out item clears both the list and the keys that touched locks are matched
        // against, so the in-range lock stays shut.
        phonePuts("login_out", "1");
        assertEquals(0, list().getAdapter().getItemCount());
        assertTrue(shown(R.id.lt_empty));
        lock.touch();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(0, lock.getOpenCount());
    }

    @Test
    public void tappingAKeyUnlocksItsLockAndShowsTheResult() {
        Lock lock = new Lock("AA:01", "k-AA:01", "aes");
        LockSdk.putInRange(lock);
        phonePuts("key_data", "[" + key("Front door", "AA:01") + "]");
        start();
        list().getChildAt(0).performClick();
        // The animation shows from the tap until idle runs the queued unlock.
        assertTrue(shown(R.id.animation_view));
        idle();
        assertTrue(!shown(R.id.animation_view));
        // peek leaves the intent queued, so nextResult can still take it and the same intent later
        // builds the result screen.
        Intent resultIntent = shadowOf(activity).peekNextStartedActivityForResult().intent;
        UnlockViewModel result = nextResult();
        assertTrue(result.unlockResult.get());
        assertEquals("Front door\nOpened", result.unlockResultDes.get());
        assertEquals(1, lock.getOpenCount());

        UnlockResultActivity screen = Robolectric.buildActivity(UnlockResultActivity.class, resultIntent).setup().get();
        assertEquals("Front door\nOpened", ((TextView) screen.findViewById(R.id.tv_result)).getText().toString());
        assertEquals(R.drawable.ic_unlock_success, shadowOf(((android.widget.ImageView) screen.findViewById(R.id.iv_result)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tappingAKeyOfAnOlderLockTellsItCantBeOpenedHere() {
        // With protocolType 3, a tap starts LockTypeV2NotifyActivity through plain startActivity,
        // not for a result, and no animation shows.
        phonePuts("key_data", "[" + key("Old lock", "AA:09", 3, "110401", 0, 0, "k") + "]");
        start();
        list().getChildAt(0).performClick();
        assertEquals(LockTypeV2NotifyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!shown(R.id.animation_view));
    }

    @Test
    public void locationPermissionIsAskedForAndItsAnswerFollowed() {
        // The lock is touched before start; while location is denied it stays shut, and only after
        // the grant does idle open it once.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Lock lock = new Lock("AA:01", "k-AA:01", "aes");
        LockSdk.putInRange(lock);
        lock.touch();
        phonePuts("key_data", "[" + key("Front door", "AA:01") + "]");
        start();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, lock.getOpenCount());

        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION};
        activity.onRequestPermissionsResult(KeyListActivity.REQUEST_PERMISSION_REQ_CODE, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.location_permission_deny_notify), ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(KeyListActivity.REQUEST_PERMISSION_REQ_CODE, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(1, lock.getOpenCount());
    }

    @Test
    public void aTouchedLockInRangeOpensWithoutATapButNotWhileAResultShows() {
        // Only Garage's lock AA:02 is in range, so the touch is matched to that key by MAC.
        Lock lock = new Lock("AA:02", "k-AA:02", "aes");
        LockSdk.putInRange(lock);
        phonePuts("key_data", "[" + key("Front door", "AA:01") + "," + key("Garage", "AA:02") + "]");
        start();
        lock.touch();
        idle();
        assertEquals("Garage\nOpened", nextResult().unlockResultDes.get());

        // While the first result screen is unanswered, a second touch starts nothing and the count
        // stays 1.
        lock.touch();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(1, lock.getOpenCount());

        backFromResult();
        lock.touch();
        idle();
        assertEquals("Garage\nOpened", nextResult().unlockResultDes.get());
        assertEquals(2, lock.getOpenCount());
    }

    @Test
    public void aFailedDataLayerConnectionShowsTheErrorDialog() {
        // With services set missing, the data layer connection fails and the activity shows an
        // error dialog.
        GoogleApiClient.setServicesMissing(true);
        start();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachKeyStateAndLockReplyHasItsOwnStatusLine() {
        long now = System.currentTimeMillis();
        Lock lock = new Lock("AA:01", "k-AA:01", "aes");
        LockSdk.putInRange(lock);
        Lock slowClock = new Lock("AA:04", "k", "aes");
        slowClock.setClockOffset(-2 * DAY);
        LockSdk.putInRange(slowClock);
        // A carries a wrong unlock key, and B's lock AA:03 is not in range. C and D carry the
        // deleted and frozen statuses, E ended a day ago and F starts tomorrow. G is valid from
        // now − 1 day, but its lock's clock is set two days back.
        String[][] cases = {
                {key("A", "AA:01", 5, "110401", 0, 0, "wrong"), "A\nFailed to open"},
                {key("B", "AA:03"), "B\nCould not connect to the lock, please retry"},
                {key("C", "AA:01", 5, "110408", 0, 0, "k-AA:01"), "C\nThis key has been deleted"},
                {key("D", "AA:01", 5, "110405", 0, 0, "k-AA:01"), "D\nThis key is frozen"},
                {key("E", "AA:01", 5, "110401", now - 2 * DAY, now - DAY, "k-AA:01"), "E\nThis key has expired"},
                {key("F", "AA:01", 5, "110401", now + DAY, now + 2 * DAY, "k-AA:01"), "F\nThis key is not valid yet"},
                {key("G", "AA:04", 5, "110401", now - DAY, now + DAY, "k"), "G\nThe lock says this key is out of date"},
        };
        // A key is synced before start so row 0 exists; each round then replaces the list with its
        // own single key.
        phonePuts("key_data", "[" + cases[0][0] + "]");
        start();
        for (String[] c : cases) {
            phonePuts("key_data", "[" + c[0] + "]");
            list().getChildAt(0).performClick();
            idle();
            UnlockViewModel result = nextResult();
            assertEquals(c[1], result.unlockResultDes.get());
            assertTrue(!result.unlockResult.get());
            backFromResult();
        }
        // No case may open either lock, whether checkKey stopped it before connecting or the lock
        // refused it.
        assertEquals(0, lock.getOpenCount() + slowClock.getOpenCount());
    }

    @Test
    public void lockTypesFromV3OnAreOpenedFromTheWatch() {
        // Types by protocolType and protocolVersion: 5 with 3 is V3, 5 with 4 is V2S_PLUS, 10 with
        // 1 is CAR, 3 with 1 is V2.
        assertEquals(LockUtils.LOCK_TYPE_V3, LockUtils.getLockTypeFromLockVersion("{\"protocolType\":5,\"protocolVersion\":3}"));
        assertEquals(LockUtils.LOCK_TYPE_V2S_PLUS, LockUtils.getLockTypeFromLockVersion("{\"protocolType\":5,\"protocolVersion\":4}"));
        assertEquals(LockUtils.LOCK_TYPE_CAR, LockUtils.getLockTypeFromLockVersion("{\"protocolType\":10,\"protocolVersion\":1}"));
        assertEquals(LockUtils.LOCK_TYPE_V2, LockUtils.getLockTypeFromLockVersion("{\"protocolType\":3,\"protocolVersion\":1}"));
    }
}
