/*
 * Implements the gateway configuration binding by tracking which inputs changed in a bit mask,
 * mDirtyFlags, and applying only the matching view updates in executeBindings. The setters and the
 * include-change callbacks set bits under a lock and then request a rebind. executeBindings later
 * copies and clears the mask, derives visibility and label text from the two Booleans, and writes
 * them to the views. The two included layouts are registered as contained bindings. Invalidation,
 * pending checks, lifecycle owner and execution are all forwarded to them, so this object drives
 * the whole view tree.
 */
package com.quavatec.android.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public class ActivityConfigureGatewayBindingImpl extends ActivityConfigureGatewayBinding  {

    /**
     * Describes the include slots for mapBindings: the root view at index 0 contains the network
     * and DNS layouts, which are placed at binding indices 2 and 3. The 12 matches the size of the
     * bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_network_configuration", "layout_dns_configuration"},
            new int[] {2, 3},
            new int[] {com.quavatec.android.client.R.layout.layout_network_configuration,
                com.quavatec.android.client.R.layout.layout_dns_configuration});
        // Maps view ids to binding-array indices 4 to 11 for mapBindings. Index 0 (the root
        // LinearLayout) and index 1 (tvStaticIp) are not in this map and are located by the tags
        // they carry instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_wifi_name, 4);
        sViewsWithIds.put(R.id.wifi_name, 5);
        sViewsWithIds.put(R.id.rl_wifi_password, 6);
        sViewsWithIds.put(R.id.tv_wifi_pwd, 7);
        sViewsWithIds.put(R.id.wifi_pwd, 8);
        sViewsWithIds.put(R.id.tv_gateway_name, 9);
        sViewsWithIds.put(R.id.gateway_name, 10);
        sViewsWithIds.put(R.id.submit, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityConfigureGatewayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-slot array whose indices are the
        // ones used in sIncludes, sViewsWithIds and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityConfigureGatewayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array slot is cast to the type the superclass constructor expects in its parameter
        // order. A local field count of 2 reserves observed slots 0 and 1, which onFieldChange
        // maps to the DNS and network includes.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[10]
            , (com.quavatec.android.client.databinding.LayoutDnsConfigurationBinding) bindings[3]
            , (com.quavatec.android.client.databinding.LayoutNetworkConfigurationBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[8]
            );
        // Registers the includes as observed children so that their change notifications arrive in
        // onFieldChange.
        setContainedBinding(this.layoutDnsConfigure);
        setContainedBinding(this.layoutNetworkConfiguration);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and tvStaticIp, leaving those
        // views untagged once they are stored in fields.
        this.mboundView0.setTag(null);
        this.tvStaticIp.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every derived value even
        // if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means full refresh. It is part of both masks, 0x14 and 0x18, that
                // executeBindings tests, so both groups of updates run.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated as well, so one call refreshes the whole tree, including
        // views this class never writes.
        layoutNetworkConfiguration.invalidateAll();
        layoutDnsConfigure.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either include still has dirty state. The
            // own-flag check is done under the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutNetworkConfiguration.hasPendingBindings()) {
            return true;
        }
        if (layoutDnsConfigure.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes generic variable ids to the typed setters: 67 goes to useStaticIp and 64 to
        // supportStaticIp. Any other id leaves the state untouched and returns false.
        if (67 == variableId) {
            setUseStaticIp((Boolean) variable);
        }
        else if (64 == variableId) {
            setSupportStaticIp((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUseStaticIp(@Nullable Boolean UseStaticIp) {
        this.mUseStaticIp = UseStaticIp;
        synchronized(this) {
            // Bit 0x4 records that useStaticIp changed. It is set under the lock so that a
            // concurrent executeBindings either sees it or leaves it for the next pass.
            mDirtyFlags |= 0x4L;
        }
        // Tells property observers of this binding about the change under the same id that
        // setVariable accepts, then schedules a rebind.
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setSupportStaticIp(@Nullable Boolean SupportStaticIp) {
        this.mSupportStaticIp = SupportStaticIp;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both includes so that any lifecycle-aware observation inside
        // them follows this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutNetworkConfiguration.setLifecycleOwner(lifecycleOwner);
        layoutDnsConfigure.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the DNS include and slot 1 the network include, matching the local field count
        // of 2 passed to the superclass. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDnsConfigure((com.quavatec.android.client.databinding.LayoutDnsConfigurationBinding) object, fieldId);
            case 1 :
                return onChangeLayoutNetworkConfiguration((com.quavatec.android.client.databinding.LayoutNetworkConfigurationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDnsConfigure(LayoutDnsConfigurationBinding LayoutDnsConfigure, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1. Other field ids return false, and
        // the base class then does not schedule a rebind for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutNetworkConfiguration(LayoutNetworkConfigurationBinding LayoutNetworkConfiguration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so a setter that runs during this pass
        // sets bits again and triggers a fresh pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean useStaticIp = mUseStaticIp;
        java.lang.Boolean supportStaticIp = mSupportStaticIp;
        boolean androidxDatabindingViewDataBindingSafeUnboxUseStaticIp = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSupportStaticIp = false;
        java.lang.String staticIpText = null;
        int layoutNetworkConfigurationVisibility = 0;
        int tvStaticIpVisibility = 0;

        // Runs when useStaticIp changed (0x4) or on a full refresh (0x10). safeUnbox turns null
        // into false. For example, null or FALSE gives GONE and the use_static_ip string, while
        // TRUE gives VISIBLE and do_not_use_static_ip.
        if ((dirtyFlags & 0x14L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(UseStaticIp)
                androidxDatabindingViewDataBindingSafeUnboxUseStaticIp = androidx.databinding.ViewDataBinding.safeUnbox(useStaticIp);

            if((dirtyFlags & 0x14L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxUseStaticIp) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(UseStaticIp) ? View.VISIBLE : View.GONE
                layoutNetworkConfigurationVisibility = ((androidxDatabindingViewDataBindingSafeUnboxUseStaticIp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read androidx.databinding.ViewDataBinding.safeUnbox(UseStaticIp) ? @string/do_not_use_static_ip : @string/use_static_ip
                staticIpText = ((androidxDatabindingViewDataBindingSafeUnboxUseStaticIp) ? (tvStaticIp.getResources().getString(R.string.do_not_use_static_ip)) : (tvStaticIp.getResources().getString(R.string.use_static_ip)));
        }
        // Runs when supportStaticIp changed (0x8) or on a full refresh. A null or FALSE value
        // hides tvStaticIp with GONE, and TRUE shows it.
        if ((dirtyFlags & 0x18L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(SupportStaticIp)
                androidxDatabindingViewDataBindingSafeUnboxSupportStaticIp = androidx.databinding.ViewDataBinding.safeUnbox(supportStaticIp);

            if((dirtyFlags & 0x18L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSupportStaticIp) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSupportStaticIp) {
                        tvStaticIpVisibility = android.view.View.VISIBLE;
                    } else {
                        tvStaticIpVisibility = android.view.View.GONE;
                    }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Both include roots get the same visibility, the one computed from useStaticIp, so
            // the network and DNS sections are shown or hidden together.
            this.layoutDnsConfigure.getRoot().setVisibility(layoutNetworkConfigurationVisibility);
            this.layoutNetworkConfiguration.getRoot().setVisibility(layoutNetworkConfigurationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStaticIp, staticIpText);
        }
        // The visibility of tvStaticIp depends only on supportStaticIp, while its text depends
        // only on useStaticIp, so each variable updates its own property independently.
        if ((dirtyFlags & 0x18L) != 0) {

            this.tvStaticIp.setVisibility(tvStaticIpVisibility);
        }
        // The includes execute their own bindings on every pass, whatever bits were set, and only
        // after this binding's views are written.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutNetworkConfiguration);
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutDnsConfigure);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
