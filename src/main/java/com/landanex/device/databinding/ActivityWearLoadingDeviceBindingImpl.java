/*
 * Binds the device-loading layout to its views in one pass. mapBindings walks the view tree once
 * and fills a seventeen-slot array: the root LinearLayout, the included toolbar binding and
 * fifteen views looked up by id. The constructor hands those views to the base constructor by
 * index. The layout has no variables or observable fields, so mDirtyFlags only tracks whether the
 * toolbar's bindings need re-running. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings also forward to the contained toolbar binding.
 */
package com.landanex.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.landanex.common.R;
import com.landanex.common.databinding.ToolbarLayoutBinding;

public class ActivityWearLoadingDeviceBindingImpl extends ActivityWearLoadingDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: 0 is the root, 1 the toolbar include, and 2 to 16 the id-mapped views
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The toolbar include sits under the root (index 0), and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        // Each id maps to the slot that mapBindings fills, and the constructor reads the same
        // index. For example, btnConnectPermission maps to 16, and bindings[16] is passed as the
        // third view argument, which the base assigns to btnConnectPermission.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.landanex.device.R.id.llBluetoothSearch, 2);
        sViewsWithIds.put(com.landanex.device.R.id.tx_device_title, 3);
        sViewsWithIds.put(com.landanex.device.R.id.rv, 4);
        sViewsWithIds.put(com.landanex.device.R.id.btnastart, 5);
        sViewsWithIds.put(com.landanex.device.R.id.bt_search, 6);
        sViewsWithIds.put(com.landanex.device.R.id.llPermissionBluetooth, 7);
        sViewsWithIds.put(com.landanex.device.R.id.btnBluetooth, 8);
        sViewsWithIds.put(com.landanex.device.R.id.llPermissionLocation, 9);
        sViewsWithIds.put(com.landanex.device.R.id.btnLocation, 10);
        sViewsWithIds.put(com.landanex.device.R.id.llPermissionLocationService, 11);
        sViewsWithIds.put(com.landanex.device.R.id.btnLocationService, 12);
        sViewsWithIds.put(com.landanex.device.R.id.llBleScanPermission, 13);
        sViewsWithIds.put(com.landanex.device.R.id.btnScanPermission, 14);
        sViewsWithIds.put(com.landanex.device.R.id.llBleConnectPermission, 15);
        sViewsWithIds.put(com.landanex.device.R.id.btnConnectPermission, 16);
    }
    // views
    @Nullable
    private final ToolbarLayoutBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;

    public ActivityWearLoadingDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityWearLoadingDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed; the arguments follow the base parameter
        // order, not slot order, so, for example, slot 6 comes first as btSearch and slot 5 comes
        // seventh as btnastart.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (Button) bindings[8]
            , (Button) bindings[16]
            , (Button) bindings[10]
            , (Button) bindings[12]
            , (Button) bindings[14]
            , (Button) bindings[5]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ToolbarLayoutBinding) bindings[1];
        // Links the toolbar binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.mboundView0);
        // The root LinearLayout in slot 0 is kept separately from llBluetoothSearch, which sits in
        // slot 2.
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read; setRootTag then stores this binding on the
        // root for DataBindingUtil.getBinding.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since the only pending work is re-running the toolbar.
                mDirtyFlags = 0x1L;
        }
        // Invalidates the toolbar too, so its own views rebind in the same pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's flag is read under the lock and the toolbar is checked after it;
            // either one pending returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData bound in the toolbar observes the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before running, so an invalidation that arrives mid-pass sets the flag
            // again.
            mDirtyFlags = 0;
        }
        // Only the toolbar has bindings to execute.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
