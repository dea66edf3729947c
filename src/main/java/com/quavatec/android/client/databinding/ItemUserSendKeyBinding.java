/*
 * Holds the icon and message TextViews of one receiver row and a user variable of type SendObj.
 * The subclass also keeps the name TextView privately and writes all three views from user.
 */
package com.quavatec.android.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.widgets.dialog.BatchSendEKeyDialog.SendObj;

/**
 * Binding for item_user_send_key: user gives the row's name, icon glyph and colour, error line.
 */
public abstract class ItemUserSendKeyBinding extends ViewDataBinding {
  @NonNull
  public final TextView ftvIcon;

  @NonNull
  public final TextView tvMsg;

  /**
   * This is variable id 1 in the mapper's table.
   */
  @Bindable
  protected SendObj mUser;

  protected ItemUserSendKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ftvIcon, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ftvIcon = ftvIcon;
    this.tvMsg = tvMsg;
  }

  public abstract void setUser(@Nullable SendObj user);
}
