/*
 * Finds the dialog's views by id, hands them to the base class and tracks pending binds. viewModel
 * can be set by name or through setVariable with id 2, but executeBindings never reads it, so a
 * pass only clears the dirty flags. The constructor sets flag 0x2, which keeps hasPendingBindings
 * true until the first pass runs.
 */
package com.quavatec.android.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavatec.android.client.R;
import com.quavatec.android.client.widgets.dialog.BatchSendEKeyDialog;

/**
 * Dirty bit: 0x2 means invalidate all. No view reads viewModel.
 */
public class DialogBatchSendEkeyBindingImpl extends DialogBatchSendEkeyBinding  {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and 6 slots: 0 is the root, and 1 to 5 are the ids below.
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slots in the array mapBindings returns, and the casts in the constructor
        // must use the same numbers.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.cl_bottom_btn, 2);
        sViewsWithIds.put(R.id.tv_retry, 3);
        sViewsWithIds.put(R.id.divider_vertical, 4);
        sViewsWithIds.put(R.id.tv_finish, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogBatchSendEkeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 6 slots, the root plus the five views with ids; null means there are no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogBatchSendEkeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the bottom bar, divider, list, finish text and retry text,
        // which are slots 2, 4, 1, 5 and 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the viewModel id in the mapper's table; any other id is refused with false, which
        // tells the caller the variable isn't here.
        if (2 == variableId) {
            setViewModel((BatchSendEKeyDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BatchSendEKeyDialog ViewModel) {
        // Only stores the dialog; no flag is set and no rebind is requested, since no view depends
        // on it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass has nothing to write, so it only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
