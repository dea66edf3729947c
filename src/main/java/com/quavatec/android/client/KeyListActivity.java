/*
 * Shows on a Wear OS watch the list of virtual lock keys that the paired phone publishes through
 * the Wearable Data API, and unlocks a lock when one of its keys is tapped. onCreate builds the
 * list, the API client and the Bluetooth service. onStart connects the client and starts scanning,
 * and onConnected registers for data changes and reads the existing data items. Both data paths
 * end in dealWithDataFromPhone, which fills the adapter and the TTLockApiHelper singleton with the
 * same key list. A tap asks the helper to connect and unlock; the helper answers through
 * onComplete, which opens the result screen, and returning from it re-arms the UNLOCK operation on
 * the shared helper.
 */
package com.quavatec.android.client;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.wear.widget.WearableLinearLayoutManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavatec.android.client.databinding.ActivityKeyListBinding;
import com.quavatec.android.client.ttlock.LockUtils;
import com.quavatec.android.client.ttlock.Operation;
import com.quavatec.android.client.ttlock.TTLockApiHelper;
import com.quavatec.android.client.ttlock.model.VirtualKey;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class KeyListActivity extends WearableActivity implements DataApi.DataListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, KeyListAdapter.ItemClickListener, TTLockApiHelper.OperationListener {
    private ActivityKeyListBinding binding;
    /**
     * Request code for the unlock result screen; onActivityResult matches on it. It is public
     * static but not final, so other code could change it.
     */
    public static int REQ_CODE = 16;

    private GoogleApiClient mGoogleApiClient;
    private KeyListAdapter mListAdapter;
    /**
     * Request code for the location permission request, matched in onRequestPermissionsResult.
     */
    protected static final int REQUEST_PERMISSION_REQ_CODE = 1;
    /**
     * Intent extra key under which the UnlockViewModel is passed to UnlockResultActivity.
     */
    public static final String RESULT_DATA = "result_data";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_key_list);
        setAmbientEnabled();
        // initView and initService read the binding, so they must run after setContentView has
        // assigned it.
        initView();
        // The client must exist before onStart calls connect on it; onCreate always runs before
        // onStart, so mGoogleApiClient is non-null there.
        initService();
    }

    private void initView(){
        mListAdapter = new KeyListAdapter(KeyListActivity.this);
        binding.rvKeyList.setAdapter(mListAdapter);
        binding.rvKeyList.setEdgeItemsCenteringEnabled(true);
        binding.rvKeyList.setLayoutManager(new WearableLinearLayoutManager(KeyListActivity.this, new CustomScrollingLayoutCallback()));
        mListAdapter.setItemClickListener(KeyListActivity.this);
        // Registering this activity as the helper's listener is what routes unlock results to
        // onComplete.
        TTLockApiHelper.getInstance().setOpertaionListener(KeyListActivity.this);
    }

    private void initService(){
        // addApiIfAvailable builds the client without the Wearable API when the device lacks it,
        // so connection failures surface in onConnectionFailed instead of as a build error.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApiIfAvailable(Wearable.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        TTLockApiHelper.getInstance().startBtService(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Undoes the addListener done in onConnected, so no data events reach a stopped activity.
        Wearable.DataApi.removeListener(mGoogleApiClient, this);
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onStart() {
        super.onStart();
        // connect is asynchronous; data is read later in onConnected, while scanning starts at
        // once whether or not the client connects.
        mGoogleApiClient.connect();
        startScan();
    }

    @Override
    public void onDestroy() {
        // Stops the Bluetooth service started in initService and hides any running loading
        // animation.
        TTLockApiHelper.getInstance().onStopBtService(this);
        showLoadingAnimation(false);
        super.onDestroy();
    }

    //开始扫描
    public void startScan() {
        // The operation is set before the permission check, so it is already in place when
        // scanning resumes after the user grants the permission.
        TTLockApiHelper.getInstance().setOpertaion(Operation.UNLOCK);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //requests the specified permissions asynchronously.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_REQ_CODE);
            // Scanning continues from onRequestPermissionsResult once the asynchronous request is
            // answered.
            return;
        }
        TTLockApiHelper.getInstance().startScanDevice(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_REQ_CODE) {
            // An empty grantResults array, as when the request is interrupted, is treated the same
            // as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                TTLockApiHelper.getInstance().startScanDevice(KeyListActivity.this);
            } else {
                ToastUtil.displayLongToastMsg(R.string.location_permission_deny_notify);
            }
        }
    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Wearable.DataApi.addListener(mGoogleApiClient, this);
        getData();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // The error code also serves as the request code of the error dialog.
        // Errors the user cannot resolve have no dialog.
        Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(connectionResult.getErrorCode(), this, connectionResult.getErrorCode());
        if (errorDialog != null) {
            errorDialog.show();
        }
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEventBuffer) {
        for (DataEvent event : dataEventBuffer) {
            // Only changed items are handled; deleted data items are ignored.
            if (event.getType() == DataEvent.TYPE_CHANGED) {
                DataItem item = event.getDataItem();
                String path = item.getUri().getPath();
                // compareTo returns 0 only for an identical path, so items published under any
                // other path are skipped.
                if (0 == path.compareTo("/com.jcclavarex.smartlock")) {
                    DataMap dataMap = DataMapItem.fromDataItem(item).getDataMap();
                    dealWithDataFromPhone(dataMap);
                }
            }
        }
    }

    @Override
    public void onComplete(final int errorCode, final String lockAlias) {
        // The operation is cleared while the result is shown and set back to UNLOCK in
        // onActivityResult.
        TTLockApiHelper.getInstance().setOpertaion(null);
        // The helper may call back off the main thread, and views and activity starts need the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UnlockViewModel unlockViewModel = new UnlockViewModel();
                // A null alias becomes an empty string. For example, alias "Front" with
                // UNLOCK_SUCCESS gives "Front", a newline, then the success text. CONNECT_FAIL
                // appends its text without a newline, and an unlisted code leaves only the alias.
                StringBuilder sbLockName = new StringBuilder(lockAlias == null ? "" : lockAlias);
                // result codes reported by the lock helper
                switch (errorCode) {
                    case TTLockApiHelper.CONNECT_FAIL:
                        sbLockName.append(getResString(R.string.lock_connect_fail_please_retry));
                        break;
                    case TTLockApiHelper.UNLOCK_SUCCESS:
                        // unlockResult is set to true only for UNLOCK_SUCCESS.
                        unlockViewModel.unlockResult.set(true);
                        sbLockName.append("\n");
                        sbLockName.append(getResString(R.string.words_opendoor_successs));
                        break;
                    case TTLockApiHelper.UNLOCK_FAIL:
                        sbLockName.append("\n");
                        sbLockName.append(getResString(R.string.words_opendoor_fail));
                        break;
                    case TTLockApiHelper.KEY_DELETED:
                        sbLockName.append("\n");
                        sbLockName.append(getResString(R.string.key_status_deleted));
                        break;
                    case TTLockApiHelper.KEY_FROZEN:
                        sbLockName.append("\n");
                        sbLockName.append(getResString(R.string.key_status_frozened));
                        break;
                    case TTLockApiHelper.KEY_EXPIRED:
                        sbLockName.append("\n");
                        sbLockName.append(getResString(R.string.key_status_expried));
                        break;
                    case TTLockApiHelper.KEY_NOT_EFFECTIVE:
                        sbLockName.append("\n");
                        sbLockName.append(getResString(R.string.key_status_not_effective));
                        break;
                    case TTLockApiHelper.KEY_OUT_OF_DATE:
                        sbLockName.append("\n");
                        sbLockName.append(getResString(R.string.key_is_out_of_date));
                        break;
                }
                unlockViewModel.unlockResultDes.set(sbLockName.toString());
                showLoadingAnimation(false);
                showResultActivity(unlockViewModel);
            }
        });
    }

    private void getData() {
        PendingResult<DataItemBuffer> pendingResults =
                Wearable.DataApi.getDataItems(mGoogleApiClient);
        pendingResults.setResultCallback(new ResultCallback<DataItemBuffer>() {
            @Override
            public void onResult(@NonNull DataItemBuffer dataItems) {
                // Unlike onDataChanged, this pass does not check the item path, so every stored
                // data item is parsed as phone data.
                if (dataItems.getCount() != 0) {
                    for (int i = 0; i < dataItems.getCount(); i++) {
                        DataMap dataMap =
                                DataMapItem.fromDataItem(dataItems.get(i)).getDataMap();
                        dealWithDataFromPhone(dataMap);
                    }
                }
                // The buffer is released only after every DataMap has been read from it.
                dataItems.release();
            }
        });
    }

    private void dealWithDataFromPhone(DataMap datamap) {
        // The mere presence of the login_out key, whatever its value, clears the list, the
        // helper's keys and shows the empty view.
        if (datamap.containsKey("login_out")) {
            showEmptyView(true);
            mListAdapter.updateData(new ArrayList<VirtualKey>());
            TTLockApiHelper.getInstance().updateKeyList(new ArrayList<VirtualKey>());
        } else {
            String keyData = datamap.getString("key_data");
            getKeyDataFromPhone(keyData);
            // DataMap.getLong returns 0 when the key is absent, so a missing timestamp is stored
            // as 0.
            Long syncKeyTimeStamp = datamap.getLong("sync_key_time_stamp");
            AppGlobalSetting.getInstance().setLongGlobalItem("sync_key_time_stamp", syncKeyTimeStamp);
        }
    }

    private void getKeyDataFromPhone(String keyData) {
        Type listType = new TypeToken<ArrayList<VirtualKey>>() {
        }.getType();
        // The JSON is parsed into a list of VirtualKey, and that same list instance goes to both
        // the adapter and the helper.
        ArrayList<VirtualKey> keys = new Gson().fromJson(keyData, listType);
        showEmptyView(keys.isEmpty());
        mListAdapter.updateData(keys);
        TTLockApiHelper.getInstance().updateKeyList(keys);
    }

    private void doUnlock(VirtualKey virtualKey) {
        // The animation stays visible until onComplete or onDestroy hides it.
        showLoadingAnimation(true);
        TTLockApiHelper.getInstance().setKeyData(virtualKey);
        // The key is handed to the helper before the connect call, so it is already in place when
        // the helper connects to the lock at that MAC address and performs CLICK_UNLOCK.
        TTLockApiHelper.getInstance().doActionAndConnect(Operation.CLICK_UNLOCK, virtualKey.getLockMac());
    }

    private void showLoadingAnimation(boolean show){
        if(show) {
            binding.animationView.setVisibility(View.VISIBLE);
            binding.animationView.playAnimation();
        }else {
            // cancelAnimation is called only while the animation is playing; the view is hidden in
            // either case.
            if(binding.animationView.isAnimating()) {
                binding.animationView.cancelAnimation();
            }
            binding.animationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(VirtualKey key) {
        // lock types below V3 are not supported for unlocking from the watch
        if (LockUtils.getLockTypeFromLockVersion(key.getLockVersion()) < LockUtils.LOCK_TYPE_V3) {
            showUnlockV2LockNotify();
            return;
        }
        doUnlock(key);
    }

    private void showUnlockV2LockNotify(){
        Intent intent = new Intent(this, LockTypeV2NotifyActivity.class);
        startActivity(intent);
    }

    private void showResultActivity(UnlockViewModel unlockViewModel){
        final Intent intent = new Intent(this, UnlockResultActivity.class);
        intent.putExtra(RESULT_DATA, unlockViewModel);
        // The activity is started for a result so that returning from it reaches onActivityResult,
        // which restores the UNLOCK operation.
        startActivityForResult(intent, REQ_CODE);
    }

    private void showEmptyView(boolean show){
        binding.ltEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private String getResString(int id){
        // Strings are loaded through the application's resources rather than this activity's.
        return WatchApplication.getInstance().getResources().getString(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are ignored, so any return from the result screen, including back,
        // re-arms the UNLOCK operation.
        if (requestCode == REQ_CODE) {
            TTLockApiHelper.getInstance().setOpertaion(Operation.UNLOCK);
        }
    }
}
