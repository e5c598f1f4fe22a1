/*
 * Concrete binding for activity_ao_ji that declares no variables and observes no fields. The
 * constructor maps the layout into a fifteen-slot array, passes slots to the abstract parent's
 * fields and nests the included toolbar binding. Invalidation, pending checks, the lifecycle owner
 * and binding execution are each forwarded to that toolbar binding, which is the only binding work
 * done. A single dirty flag, read and written under this object's lock, records whether a rebind
 * is pending.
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

import com.landanex.common.R;
import com.landanex.common.databinding.ToolbarLayoutBinding;

public class ActivityAoJiBindingImpl extends ActivityAoJiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, slot 1 the included toolbar and slots 2 to 14 the id'd
        // views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The toolbar layout id comes from com.landanex.common.R, while view ids use com.landanex.device.R.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        // Maps each view id to its slot in the array filled by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.landanex.device.R.id.imageView, 2);
        sViewsWithIds.put(com.landanex.device.R.id.rlGuide, 3);
        sViewsWithIds.put(com.landanex.device.R.id.rl_staffSserivce, 4);
        sViewsWithIds.put(com.landanex.device.R.id.tvMac, 5);
        sViewsWithIds.put(com.landanex.device.R.id.btnShakeHands, 6);
        sViewsWithIds.put(com.landanex.device.R.id.btnSetTime, 7);
        sViewsWithIds.put(com.landanex.device.R.id.btnGetSn, 8);
        sViewsWithIds.put(com.landanex.device.R.id.btnStartMeasure, 9);
        sViewsWithIds.put(com.landanex.device.R.id.btnStopMeasure, 10);
        sViewsWithIds.put(com.landanex.device.R.id.btnGetDeviceInfo, 11);
        sViewsWithIds.put(com.landanex.device.R.id.btnGetAllRecord, 12);
        sViewsWithIds.put(com.landanex.device.R.id.btnDeleteAllRecord, 13);
        sViewsWithIds.put(com.landanex.device.R.id.btnUnbind, 14);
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

    public ActivityAoJiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAoJiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: slot 13 becomes
        // btnDeleteAllRecord and slot 6 btnShakeHands, matching the ids registered above.
        super(bindingComponent, root, 0
            , (Button) bindings[13]
            , (Button) bindings[12]
            , (Button) bindings[11]
            , (Button) bindings[8]
            , (Button) bindings[7]
            , (Button) bindings[6]
            , (Button) bindings[9]
            , (Button) bindings[10]
            , (Button) bindings[14]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
