/*
 * Holds the three views of the key list screen that have ids: the animation, the empty-state
 * layout and the wearable list. The generated subclass fills them from the mapped view slots.
 */
package com.quavatec.android.client.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.wear.widget.WearableRecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for activity_key_list. It has no variables: the screen sets its views itself.
 */
public abstract class ActivityKeyListBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout ltEmpty;

  @NonNull
  public final WearableRecyclerView rvKeyList;

  /**
   * _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  protected ActivityKeyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, LinearLayout ltEmpty, WearableRecyclerView rvKeyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.ltEmpty = ltEmpty;
    this.rvKeyList = rvKeyList;
  }
}
