package com.ttlock.bl.sdk.api;

/**
 * Stand-in for one Bluetooth lock: it holds its own key data and clock, checks a key against them
 * and opens. Touching it makes it ask, in its scan answer, to be opened.
 */
public class Lock {
    private final String mac;
    private final String unlockKey;
    private final String aesKey;
    private long clockOffset;
    private boolean touched;
    private int openCount;

    public Lock(String mac, String unlockKey, String aesKey) {
        this.mac = mac;
        this.unlockKey = unlockKey;
        this.aesKey = aesKey;
    }

    public String getMac() {
        return mac;
    }

    public boolean isTouched() {
        return touched;
    }

    public int getOpenCount() {
        return openCount;
    }

    /** Sets the lock's clock this many milliseconds off the watch's. */
    public void setClockOffset(long clockOffset) {
        this.clockOffset = clockOffset;
    }

    public void touch() {
        touched = true;
        LockSdk.report(this);
    }

    int unlock(String keyUnlockKey, String keyAesKey, long startDate, long endDate) {
        if (!unlockKey.equals(keyUnlockKey) || !aesKey.equals(keyAesKey)) {
            return LockSdk.ERROR_WRONG_KEY;
        }
        long now = System.currentTimeMillis() + clockOffset;
        if (now < startDate || (endDate != 0 && now > endDate)) {
            return LockSdk.ERROR_KEY_OUT_OF_DATE;
        }
        touched = false;
        openCount++;
        return LockSdk.ERROR_NONE;
    }
}
