/*
 * Concrete binding for activity_appoint_device_search that declares no variables and observes no
 * fields. The constructor maps the layout into a twenty-two-slot array, passes slots to the
 * abstract parent's fields and nests the included toolbar binding. Invalidation, pending checks,
 * the lifecycle owner and binding execution are each forwarded to that toolbar binding, which is
 * the only binding work done. A single dirty flag, read and written under this object's lock,
 * records whether a rebind is pending.
 */
package com.landanex.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.landanex.common.R;
import com.landanex.common.databinding.ToolbarLayoutBinding;

public class ActivityAppointDeviceSearchBindingImpl extends ActivityAppointDeviceSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, slot 1 the included toolbar and slots 2 to 21 the id'd
        // views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The toolbar layout id comes from com.landanex.common.R; view ids below use com.landanex.device.R.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        // Maps each view id to its slot in the array filled by mapBindings; a wrong slot here
        // would hand the parent the wrong view or fail a cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.landanex.device.R.id.llOpenGuide, 2);
        sViewsWithIds.put(com.landanex.device.R.id.tvTitle, 3);
        sViewsWithIds.put(com.landanex.device.R.id.tvDesc, 4);
        sViewsWithIds.put(com.landanex.device.R.id.ivDevicePic, 5);
        sViewsWithIds.put(com.landanex.device.R.id.llLoad, 6);
        sViewsWithIds.put(com.landanex.device.R.id.la_aw, 7);
        sViewsWithIds.put(com.landanex.device.R.id.llError, 8);
        sViewsWithIds.put(com.landanex.device.R.id.tvErrorHint, 9);
        sViewsWithIds.put(com.landanex.device.R.id.llComplete, 10);
        sViewsWithIds.put(com.landanex.device.R.id.rvDevice, 11);
        sViewsWithIds.put(com.landanex.device.R.id.llPermissionBluetooth, 12);
        sViewsWithIds.put(com.landanex.device.R.id.btnBluetooth, 13);
        sViewsWithIds.put(com.landanex.device.R.id.llPermissionLocation, 14);
        sViewsWithIds.put(com.landanex.device.R.id.btnLocation, 15);
        sViewsWithIds.put(com.landanex.device.R.id.llPermissionLocationService, 16);
        sViewsWithIds.put(com.landanex.device.R.id.btnLocationService, 17);
        sViewsWithIds.put(com.landanex.device.R.id.llBleScanPermission, 18);
        sViewsWithIds.put(com.landanex.device.R.id.btnScanPermission, 19);
        sViewsWithIds.put(com.landanex.device.R.id.llBleConnectPermission, 20);
        sViewsWithIds.put(com.landanex.device.R.id.btnConnectPermission, 21);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final ToolbarLayoutBinding mboundView01;

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to the one bit
     * used.
     */
    private long mDirtyFlags = -1L;

    public ActivityAppointDeviceSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityAppointDeviceSearchBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: slot 13 becomes
        // btnBluetooth, slot 21 btnConnectPermission, and slot 6 is cast to RelativeLayout for
        // llLoad.
        super(bindingComponent, root, 0
            , (Button) bindings[13]
            , (Button) bindings[21]
            , (Button) bindings[15]
            , (Button) bindings[17]
            , (Button) bindings[19]
            , (ImageView) bindings[5]
            , (LottieAnimationView) bindings[7]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[16]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ToolbarLayoutBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the toolbar too makes a full rebind refresh the included layout.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the lock because executeBindings clears the flag under it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the toolbar also counts, so a rebind reaches the included layout.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, as there are no variables to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar uses the same lifecycle owner as this binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After clearing the flag, running the toolbar's bindings is all a rebind does here.
        executeBindingsOn(mboundView01);
    }
}
