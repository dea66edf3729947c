/*
 * Drives each unlock through LockSdk in a fixed order: checkKey vets the key, LockSdk.connect
 * follows, onConnected sends LockSdk.unlock, and onUnlock or onConnectFailed turns the reply into
 * one code for complete. A tap sets keyData through setKeyData and calls doActionAndConnect. A
 * scan reaches onScanLock, which picks the key by MAC from the map that updateKeyList fills.
 * startBtService hands this helper to the SDK as its callback.
 */
package com.quavatec.android.client.ttlock;

import android.content.Context;

import com.quavatec.android.client.ttlock.model.VirtualKey;
import com.ttlock.bl.sdk.api.LockSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs the lock operations over Bluetooth and reports each outcome to the listener as one code.
 */
public class TTLockApiHelper implements LockSdk.Callback {
    /**
     * Codes for onComplete. Each is a distinct power of two and none is 0, which is the value
     * checkKey returns for a usable key.
     */
    public static final int UNLOCK_SUCCESS = 2;
    public static final int KEY_OUT_OF_DATE = 4;
    public static final int CONNECT_FAIL = 8;
    public static final int UNLOCK_FAIL = 16;
    public static final int KEY_FROZEN = 32;
    public static final int KEY_NOT_EFFECTIVE = 128;
    public static final int KEY_EXPIRED = 256;
    public static final int KEY_DELETED = 512;

    /** Key states as the phone's key list gives them. */
    public static final String KEY_STATUS_FROZEN = "110405";
    public static final String KEY_STATUS_DELETED = "110408";

    /**
     * There is one shared instance, so operation, keyData and keysByMac carry over between callers
     * and between calls.
     */
    private static final TTLockApiHelper INSTANCE = new TTLockApiHelper();

    private OperationListener operationListener;
    private Operation operation;
    private VirtualKey keyData;
    private final Map<String, VirtualKey> keysByMac = new HashMap<>();

    public interface OperationListener {
        void onComplete(int errorCode, String lockAlias);
    }

    public static TTLockApiHelper getInstance() {
        return INSTANCE;
    }

    public void setOpertaionListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setOpertaion(Operation operation) {
        this.operation = operation;
    }

    public void setKeyData(VirtualKey keyData) {
        this.keyData = keyData;
    }

    public void startBtService(Context context) {
        LockSdk.startService(this);
    }

    public void onStopBtService(Context context) {
        LockSdk.stopService();
    }

    public void startScanDevice(Context context) {
        LockSdk.startScan();
    }

    /** The keys that a lock asking to be opened is unlocked with, by the lock's MAC. */
    public void updateKeyList(ArrayList<VirtualKey> keys) {
        // Clearing first means an empty list leaves no key for any scanned lock; when a MAC
        // repeats, the later key wins.
        keysByMac.clear();
        for (VirtualKey key : keys) {
            keysByMac.put(key.getLockMac(), key);
        }
    }

    /** Checks the key set by setKeyData, then connects to the lock to run the operation. */
    public void doActionAndConnect(Operation operation, String lockMac) {
        this.operation = operation;
        // A key error is reported without connecting; for example, a key that ended yesterday
        // gives KEY_EXPIRED and LockSdk.connect is never called.
        int keyError = checkKey(keyData);
        if (keyError != 0) {
            complete(keyError);
            return;
        }
        LockSdk.connect(lockMac);
    }

    /**
     * The first match wins, in the order deleted, frozen, expired, not yet valid, so a deleted key
     * past its end reports KEY_DELETED; an end date of 0 skips the expiry test.
     */
    private static int checkKey(VirtualKey key) {
        long now = System.currentTimeMillis();
        if (KEY_STATUS_DELETED.equals(key.getKeyStatus())) {
            return KEY_DELETED;
        } else if (KEY_STATUS_FROZEN.equals(key.getKeyStatus())) {
            return KEY_FROZEN;
        } else if (key.getEndDate() != 0 && now > key.getEndDate()) {
            return KEY_EXPIRED;
        } else if (now < key.getStartDate()) {
            return KEY_NOT_EFFECTIVE;
        }
        return 0;
    }

    @Override
    public void onScanLock(String mac, boolean touched) {
        VirtualKey key = keysByMac.get(mac);
        // A touch starts an unlock only under UNLOCK and only for a MAC that has a key; that key
        // replaces keyData, so the result carries its alias.
        if (operation == Operation.UNLOCK && touched && key != null) {
            setKeyData(key);
            doActionAndConnect(Operation.UNLOCK, mac);
        }
    }

    @Override
    public void onConnected(String mac) {
        // A connection to any lock other than the current key's lock gets no unlock.
        if (operation != null && keyData != null && mac.equals(keyData.getLockMac())) {
            LockSdk.unlock(mac, keyData.getUnlockKey(), keyData.getAesKeyStr(), keyData.getStartDate(), keyData.getEndDate());
        }
    }

    @Override
    public void onConnectFailed(String mac) {
        complete(CONNECT_FAIL);
    }

    @Override
    public void onUnlock(String mac, int error) {
        if (error == LockSdk.ERROR_NONE) {
            complete(UNLOCK_SUCCESS);
        } else if (error == LockSdk.ERROR_KEY_OUT_OF_DATE) {
            complete(KEY_OUT_OF_DATE);
        } else {
            complete(UNLOCK_FAIL);
        }
    }

    private void complete(int code) {
        if (operationListener != null) {
            // Without a listener the outcome is dropped; the alias is read from keyData as it
            // stands at completion.
            operationListener.onComplete(code, keyData.getLockAlias());
        }
    }
}
