/*
 * Exposes the views of the activity_configure_wifi_ap layout as typed fields, and holds a single
 * nullable WifiLockObj variable. The static inflate and bind methods pass the layout id to the
 * ViewDataBinding machinery, which returns a concrete subclass. The abstract setWifiLock is the
 * only way to change the variable. getWifiLock returns whatever that setter last stored, or null
 * before any call.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.WifiLockObj;

public abstract class ActivityConfigureWifiApBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlWifiName;

  @NonNull
  public final RelativeLayout rlWifiPassword;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvWifiPwd;

  @NonNull
  public final TextView wifiName;

  @NonNull
  public final EditText wifiPwd;

  /**
   * Nullable; while it is null, the concrete binding shows no network name in wifiName.
   */
  @Bindable
  protected WifiLockObj mWifiLock;

  /**
   * Stores each view reference unchanged. The arguments must be the instances found in the
   * inflated tree, in this parameter order.
   */
  protected ActivityConfigureWifiApBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlWifiName, RelativeLayout rlWifiPassword, Button submit,
      TextView tvWifiPwd, TextView wifiName, EditText wifiPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlWifiName = rlWifiName;
    this.rlWifiPassword = rlWifiPassword;
    this.submit = submit;
    this.tvWifiPwd = tvWifiPwd;
    this.wifiName = wifiName;
    this.wifiPwd = wifiPwd;
  }

  /**
   * The implementation stores the object, marks it dirty and schedules a rebind; the screen is not
   * updated during the call.
   */
  public abstract void setWifiLock(@Nullable WifiLockObj wifiLock);

  @Nullable
  public WifiLockObj getWifiLock() {
    return mWifiLock;
  }

  /**
   * Uses the default binding component, inflates without a parent and leaves the root detached.
   */
  @NonNull
  public static ActivityConfigureWifiApBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfigureWifiApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConfigureWifiApBinding>inflateInternal(inflater, R.layout.activity_configure_wifi_ap, null, false, component);
  }

  @NonNull
  public static ActivityConfigureWifiApBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing attachToParent true adds the root to parent. With false, parent only shapes the layout
   * params.
   */
  @Deprecated
  @NonNull
  public static ActivityConfigureWifiApBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfigureWifiApBinding>inflateInternal(inflater, R.layout.activity_configure_wifi_ap, parent, attachToParent, component);
  }

  /**
   * Binds an existing view, which must be the root of activity_configure_wifi_ap for the cast to
   * hold.
   */
  public static ActivityConfigureWifiApBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfigureWifiApBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityConfigureWifiApBinding)bind(component, view, R.layout.activity_configure_wifi_ap);
  }
}
