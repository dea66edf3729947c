/*
 * Exposes the views of the activity_configure_gateway layout as typed, final fields, and holds the
 * two nullable Boolean variables, useStaticIp and supportStaticIp, that drive parts of that
 * screen. Callers get an instance from one of the static inflate or bind methods, which hand the
 * layout id to the ViewDataBinding machinery. That machinery returns a concrete subclass. Values
 * enter only through the abstract setters; the getters read the protected fields those setters
 * store into. The two included layouts are exposed as their own binding objects rather than plain
 * views, so their children are reached through those nested bindings.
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

public abstract class ActivityConfigureGatewayBinding extends ViewDataBinding {
  @NonNull
  public final EditText gatewayName;

  /**
   * The included DNS layout comes back as its own binding, so its views and variables are reached
   * through this object rather than through fields here.
   */
  @NonNull
  public final LayoutDnsConfigurationBinding layoutDnsConfigure;

  @NonNull
  public final LayoutNetworkConfigurationBinding layoutNetworkConfiguration;

  @NonNull
  public final RelativeLayout rlWifiName;

  @NonNull
  public final RelativeLayout rlWifiPassword;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvGatewayName;

  @NonNull
  public final TextView tvStaticIp;

  @NonNull
  public final TextView tvWifiPwd;

  @NonNull
  public final TextView wifiName;

  @NonNull
  public final EditText wifiPwd;

  /**
   * Stays null until a setter runs; a null here is later treated as false when the concrete class
   * unboxes it to pick visibility and text.
   */
  @Bindable
  protected Boolean mUseStaticIp;

  @Bindable
  protected Boolean mSupportStaticIp;

  /**
   * Every view argument is stored unchanged in a public final field, so callers must pass the
   * exact instances found in the inflated tree. _localFieldCount tells the base class how many
   * observed slots to track.
   */
  protected ActivityConfigureGatewayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText gatewayName, LayoutDnsConfigurationBinding layoutDnsConfigure,
      LayoutNetworkConfigurationBinding layoutNetworkConfiguration, RelativeLayout rlWifiName,
      RelativeLayout rlWifiPassword, Button submit, TextView tvGatewayName, TextView tvStaticIp,
      TextView tvWifiPwd, TextView wifiName, EditText wifiPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gatewayName = gatewayName;
    this.layoutDnsConfigure = layoutDnsConfigure;
    this.layoutNetworkConfiguration = layoutNetworkConfiguration;
    this.rlWifiName = rlWifiName;
    this.rlWifiPassword = rlWifiPassword;
    this.submit = submit;
    this.tvGatewayName = tvGatewayName;
    this.tvStaticIp = tvStaticIp;
    this.tvWifiPwd = tvWifiPwd;
    this.wifiName = wifiName;
    this.wifiPwd = wifiPwd;
  }

  /**
   * The concrete implementation stores the value, marks it dirty and schedules a rebind, so the
   * screen updates on a later frame rather than inside this call.
   */
  public abstract void setUseStaticIp(@Nullable Boolean useStaticIp);

  @Nullable
  public Boolean getUseStaticIp() {
    return mUseStaticIp;
  }

  public abstract void setSupportStaticIp(@Nullable Boolean supportStaticIp);

  @Nullable
  public Boolean getSupportStaticIp() {
    return mSupportStaticIp;
  }

  /**
   * Inflates with no parent and attachToParent false, so the returned root is detached and gets no
   * layout params from a container.
   */
  @NonNull
  public static ActivityConfigureGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfigureGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConfigureGatewayBinding>inflateInternal(inflater, R.layout.activity_configure_gateway, null, false, component);
  }

  /**
   * With attachToParent true the inflated root is added to parent. With false, parent only
   * supplies layout params and the caller must add the root itself.
   */
  @NonNull
  public static ActivityConfigureGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfigureGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfigureGatewayBinding>inflateInternal(inflater, R.layout.activity_configure_gateway, parent, attachToParent, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The view must be the
   * root of activity_configure_gateway for the cast to the layout's binding type to hold.
   */
  public static ActivityConfigureGatewayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfigureGatewayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConfigureGatewayBinding)bind(component, view, R.layout.activity_configure_gateway);
  }
}
