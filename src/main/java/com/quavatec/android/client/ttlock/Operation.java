/*
 * Selects which unlock path TTLockApiHelper follows; onScanLock acts only under UNLOCK.
 */
package com.quavatec.android.client.ttlock;

/**
 * What the lock helper does with a lock: UNLOCK opens a lock in range that asks for it while the
 * key list is open; CLICK_UNLOCK opens the lock of a tapped key.
 */
public enum Operation {
    UNLOCK,
    CLICK_UNLOCK
}
