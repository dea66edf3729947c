/*
 * Implements the Wi-Fi AP binding with a two-bit dirty mask: one bit marks a changed WifiLockObj
 * and the other marks a full refresh. setWifiLock sets its bit under a lock and requests a rebind.
 * executeBindings then copies and clears the mask and writes the object's network name into
 * wifiName. No included layouts or observed fields exist, so changes come only through the setter
 * or invalidateAll.
 */
package com.quavatec.android.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.WifiLockObj;

public class ActivityConfigureWifiApBindingImpl extends ActivityConfigureWifiApBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so sIncludes is null. Ids map to indices 2 to 6; the root (index 0)
        // and wifiName (index 1) are found by tag because they take part in binding.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_wifi_name, 2);
        sViewsWithIds.put(R.id.rl_wifi_password, 3);
        sViewsWithIds.put(R.id.tv_wifi_pwd, 4);
        sViewsWithIds.put(R.id.wifi_pwd, 5);
        sViewsWithIds.put(R.id.submit, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityConfigureWifiApBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityConfigureWifiApBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the lookup tags from the root and wifiName once they are held in fields.
        this.wifiName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag and 0x1 marks a new wifiLock. executeBindings
                // acts when either is set, using the mask 0x3.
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
        // Only id 73 is accepted. Any other id returns false without changing the state.
        if (73 == variableId) {
            setWifiLock((WifiLockObj) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWifiLock(@Nullable WifiLockObj WifiLock) {
        this.mWifiLock = WifiLock;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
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
            // Flags are read and reset under the lock so a setter running during this pass causes
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavatec.android.client.model.WifiLockObj wifiLock = mWifiLock;
        java.lang.String wifiLockNetworkName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // read wifiLock != null ? wifiLock.getNetworkName() : null
                wifiLockNetworkName = ((wifiLock != null) ? wifiLock.getNetworkName() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Written on every pass where 0x1 or 0x2 was set, even if the name is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wifiName, wifiLockNetworkName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
