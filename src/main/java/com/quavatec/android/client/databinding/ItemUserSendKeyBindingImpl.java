/*
 * Writes one SendObj into a row: its name, an icon glyph taken from a string resource along with
 * its colour, and its error message. setUser stores the object, sets bit 0x1 and asks for a
 * rebind. executeBindings later takes and clears the flags under the lock and, if either bit is
 * set, reads every field of user and writes all four view properties at once. No fields are
 * observed, so later changes inside the same SendObj only show after setUser or invalidateAll.
 */
package com.quavatec.android.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavatec.android.client.widgets.dialog.BatchSendEKeyDialog.SendObj;

/**
 * Dirty bits: 0x1 means user changed and 0x2 means invalidate all. The mask 0x3 covers both.
 */
public class ItemUserSendKeyBindingImpl extends ItemUserSendKeyBinding  {

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemUserSendKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots found by their binding_N tags: 0 root, 1 ftvIcon, 2 the name, 3 tvMsg.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemUserSendKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The binding tags on each bound view are cleared once mapBindings has found them.
        this.ftvIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvMsg.setTag(null);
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
        if (1 == variableId) {
            setUser((SendObj) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable SendObj User) {
        this.mUser = User;
        synchronized(this) {
            // The OR keeps 0x2 if the first pass has not run yet, so that pass still writes
            // everything.
            mDirtyFlags |= 0x1L;
        }
        // 1 is the user id in the mapper's table, so listeners on this binding hear of the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a setUser during this pass sets a bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SendObj user = mUser;
        java.lang.String userName = null;
        java.lang.String userIconText = null;
        int userIconColor = 0;
        java.lang.String userErrorMsg = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null user leaves the texts null and the colour 0, which clears the row's texts
                // and makes the icon text fully transparent.
                if (user != null) {
                    userName = user.getName();
                    // getIconId must name a string resource, whose text is the glyph; any other id
                    // makes getString throw.
                    userIconText = getRoot().getContext().getString(user.getIconId());
                    userIconColor = user.getIconColor();
                    userErrorMsg = user.getErrorMsg();
                }
        }
        // Both checks use 0x3, so a user change and a full invalidate take the same path.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.ftvIcon, userIconText);
            this.ftvIcon.setTextColor(userIconColor);
            TextViewBindingAdapter.setText(this.mboundView2, userName);
            TextViewBindingAdapter.setText(this.tvMsg, userErrorMsg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
