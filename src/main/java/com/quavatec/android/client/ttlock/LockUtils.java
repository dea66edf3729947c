/*
 * Maps a lock version, given as JSON with protocolType and protocolVersion, to one of the
 * LOCK_TYPE constants.
 */
package com.quavatec.android.client.ttlock;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class LockUtils {
    public static final int LOCK_TYPE_V1 = 1;
    public static final int LOCK_TYPE_V2 = 2;
    public static final int LOCK_TYPE_V2S = 3;
    public static final int LOCK_TYPE_V2S_PLUS = 4;
    public static final int LOCK_TYPE_V3 = 5;
    public static final int LOCK_TYPE_CAR = 6;
    public static final int LOCK_TYPE_V3_CAR = 8;

    /**
     * The lock type from the lock's version, a JSON text such as
     * {"protocolType":5,"protocolVersion":3}. Types from V3 on can be opened from the watch.
     */
    public static int getLockTypeFromLockVersion(String lockVersion) {
        // Text that is not a JSON object, or that lacks either field, throws here or on the next
        // lines instead of giving a type.
        JsonObject version = JsonParser.parseString(lockVersion).getAsJsonObject();
        int protocolType = version.get("protocolType").getAsInt();
        int protocolVersion = version.get("protocolVersion").getAsInt();
        // Exact pairs are tried first, and protocolType 3 matches any version. Everything else
        // falls to V1: type 5 with version 2 gives LOCK_TYPE_V1, while the pair 5 and 3 gives
        // LOCK_TYPE_V3.
        if (protocolType == 5 && protocolVersion == 3) {
            return LOCK_TYPE_V3;
        } else if (protocolType == 5 && protocolVersion == 4) {
            return LOCK_TYPE_V2S_PLUS;
        } else if (protocolType == 5 && protocolVersion == 1) {
            return LOCK_TYPE_V2S;
        } else if (protocolType == 10 && protocolVersion == 1) {
            return LOCK_TYPE_CAR;
        } else if (protocolType == 11 && protocolVersion == 1) {
            return LOCK_TYPE_V3_CAR;
        } else if (protocolType == 3) {
            return LOCK_TYPE_V2;
        }
        return LOCK_TYPE_V1;
    }
}
