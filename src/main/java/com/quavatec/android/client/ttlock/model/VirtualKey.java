/*
 * Carries one key into TTLockApiHelper, which indexes keys by lockMac, checks keyStatus and the
 * dates before connecting, and passes unlockKey, aesKeyStr and the dates to LockSdk.unlock.
 */
package com.quavatec.android.client.ttlock.model;

/**
 * One eKey of the phone's key_data list. Dates are in milliseconds; an end date of 0 never ends.
 */
public class VirtualKey {
    private String lockAlias;
    private String lockMac;
    private String lockVersion;
    /**
     * Only the deleted and frozen status strings in TTLockApiHelper block a key; any other value
     * passes.
     */
    private String keyStatus;
    private long startDate;
    private long endDate;
    private String unlockKey;
    private String aesKeyStr;

    public String getLockAlias() {
        return lockAlias;
    }

    public String getLockMac() {
        return lockMac;
    }

    public String getLockVersion() {
        return lockVersion;
    }

    public String getKeyStatus() {
        return keyStatus;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getUnlockKey() {
        return unlockKey;
    }

    public String getAesKeyStr() {
        return aesKeyStr;
    }
}
