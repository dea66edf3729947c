/*
 * Holds the five views of the batch send dialog that have ids, plus a viewModel variable of type
 * BatchSendEKeyDialog. The subclass supplies the views from its mapped slots and implements
 * setViewModel, which fills mViewModel.
 */
package com.quavatec.android.client.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.widgets.dialog.BatchSendEKeyDialog;

/**
 * Binding for dialog_batch_send_ekey. No expression reads viewModel.
 */
public abstract class DialogBatchSendEkeyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clBottomBtn;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvRetry;

  /**
   * Its variable id is 2 in the mapper's table, the id that the subclass's setVariable accepts.
   */
  @Bindable
  protected BatchSendEKeyDialog mViewModel;

  protected DialogBatchSendEkeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clBottomBtn, View dividerVertical, RecyclerView recyclerView, TextView tvFinish,
      TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomBtn = clBottomBtn;
    this.dividerVertical = dividerVertical;
    this.recyclerView = recyclerView;
    this.tvFinish = tvFinish;
    this.tvRetry = tvRetry;
  }

  public abstract void setViewModel(@Nullable BatchSendEKeyDialog viewModel);
}
