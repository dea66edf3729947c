package com.ttlock.bl.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Bluetooth lock SDK and the radio around the watch (no lock device can be had
 * here): a test or a run puts {@link Lock}s in range; the service scans them, connects to one by
 * its MAC and asks it to unlock. Answers reach the callback on the main thread, as from the SDK's
 * service.
 */
public class LockSdk {
    public static final int ERROR_NONE = 0;
    public static final int ERROR_WRONG_KEY = 1;
    public static final int ERROR_KEY_OUT_OF_DATE = 2;

    public interface Callback {
        void onScanLock(String mac, boolean touched);

        void onConnected(String mac);

        void onConnectFailed(String mac);

        void onUnlock(String mac, int error);
    }

    private static final Map<String, Lock> IN_RANGE = new LinkedHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Callback callback;
    private static boolean scanning;

    public static void putInRange(Lock lock) {
        IN_RANGE.put(lock.getMac(), lock);
        if (scanning) {
            report(lock);
        }
    }

    public static void clearRange() {
        IN_RANGE.clear();
    }

    public static void startService(Callback serviceCallback) {
        callback = serviceCallback;
    }

    public static void stopService() {
        scanning = false;
        callback = null;
    }

    public static void startScan() {
        scanning = true;
        for (Lock lock : IN_RANGE.values()) {
            report(lock);
        }
    }

    public static void connect(String mac) {
        final boolean inRange = IN_RANGE.containsKey(mac);
        post(cb -> {
            if (inRange) {
                cb.onConnected(mac);
            } else {
                cb.onConnectFailed(mac);
            }
        });
    }

    public static void unlock(String mac, String unlockKey, String aesKey, long startDate, long endDate) {
        Lock lock = IN_RANGE.get(mac);
        if (lock == null) {
            post(cb -> cb.onConnectFailed(mac));
            return;
        }
        int error = lock.unlock(unlockKey, aesKey, startDate, endDate);
        post(cb -> cb.onUnlock(mac, error));
    }

    static void report(Lock lock) {
        if (scanning && IN_RANGE.get(lock.getMac()) == lock) {
            final boolean touched = lock.isTouched();
            post(cb -> cb.onScanLock(lock.getMac(), touched));
        }
    }

    private interface Answer {
        void to(Callback callback);
    }

    private static void post(Answer answer) {
        MAIN.post(() -> {
            if (callback != null) {
                answer.to(callback);
            }
        });
    }
}
