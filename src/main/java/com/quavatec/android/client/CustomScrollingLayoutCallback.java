/*
 * Scales each row of a wearable list by its distance from the list's vertical middle.
 */
package com.quavatec.android.client;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.wear.widget.WearableLinearLayoutManager;

/**
 * Shrinks the rows as they move away from the middle of the round screen.
 */
public class CustomScrollingLayoutCallback extends WearableLinearLayoutManager.LayoutCallback {
    /**
     * Caps the shrink, so no row drops below 0.35 of its size.
     */
    private static final float MAX_ICON_PROGRESS = 0.65f;

    @Override
    public void onLayoutFinished(View child, RecyclerView parent) {
        // A zero height would make the divisions below non-finite.
        if (parent.getHeight() == 0) {
            return;
        }
        // Example: parent 400 high, child 100 high at y 0 gives offset 0.125, position 0.125,
        // distance 0.375 and scale 0.625; a child at y 150 gives distance 0 and full size.
        float centerOffset = ((float) child.getHeight() / 2.0f) / (float) parent.getHeight();
        float yRelativeToCenterOffset = (child.getY() / parent.getHeight()) + centerOffset;
        float progressToCenter = Math.min(Math.abs(0.5f - yRelativeToCenterOffset), MAX_ICON_PROGRESS);
        child.setScaleX(1 - progressToCenter);
        child.setScaleY(1 - progressToCenter);
    }
}
