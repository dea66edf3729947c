package android.support.wearable.activity;

import android.app.Activity;

/**
 * Stand-in for the Wear support library's activity (not served by Maven Central): an Activity
 * that may ask to stay shown in the watch's ambient mode, which this host has not.
 */
public class WearableActivity extends Activity {
    /**
     * Empty here, unlike the Wear library, where this turns on ambient mode.
     */
    public final void setAmbientEnabled() {
    }
}
