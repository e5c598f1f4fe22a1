/*
 * Concrete binding for the pain device control screen. At construction it walks the inflated tree
 * once, collects the views into a 26-slot array and hands them to the parent's fields. Slot 0 is
 * the root FrameLayout, slot 1 the container holding an included gear layout, slot 2 that layout's
 * binding, and slots 3 to 25 the views found by id. No binding variables exist, so rebinding only
 * keeps the nested gear binding in step. Invalidation, pending checks, the lifecycle owner and
 * executeBindings are all forwarded to it, and a bit in mDirtyFlags records when it changed.
 */
package com.landanex.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landanex.device.BR;

public class ActivityCommonPainDeviceControlBindingImpl extends ActivityCommonPainDeviceControlBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes =  new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // The include sits inside the view in slot 1 (llPulseGears), and its binding is stored at
        // slot 2. The layout name and layout id tell mapBindings which binding to create.
        sIncludes.setIncludes(1, new String[] {"view_equipment_function_gear_style_03"}, new int[] {2}, new int[] { com.landanex.device.R.layout.view_equipment_function_gear_style_03});
        // Maps each view id to its slot. The root and slot 1 have no entry here, so mapBindings
        // finds them through the tags the layout carries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landanex.device.R.id.dcaPhoto, 3);
        sViewsWithIds.put(com.landanex.device.R.id.ivElectricity, 4);
        sViewsWithIds.put(com.landanex.device.R.id.ivDevice, 5);
        sViewsWithIds.put(com.landanex.device.R.id.ivMultiLevelVoice, 6);
        sViewsWithIds.put(com.landanex.device.R.id.tvProductName, 7);
        sViewsWithIds.put(com.landanex.device.R.id.rl_timer, 8);
        sViewsWithIds.put(com.landanex.device.R.id.tvTimerTitle, 9);
        sViewsWithIds.put(com.landanex.device.R.id.tvTimer, 10);
        sViewsWithIds.put(com.landanex.device.R.id.rlVibrationModel, 11);
        sViewsWithIds.put(com.landanex.device.R.id.tvVibrationModel, 12);
        sViewsWithIds.put(com.landanex.device.R.id.tvVibrationModelMore, 13);
        sViewsWithIds.put(com.landanex.device.R.id.gvVibrationModel, 14);
        sViewsWithIds.put(com.landanex.device.R.id.rlPulseModel, 15);
        sViewsWithIds.put(com.landanex.device.R.id.tvPulseModel, 16);
        sViewsWithIds.put(com.landanex.device.R.id.tvPulseModelMore, 17);
        sViewsWithIds.put(com.landanex.device.R.id.gvPulseModel, 18);
        sViewsWithIds.put(com.landanex.device.R.id.tvFunctionPulse, 19);
        sViewsWithIds.put(com.landanex.device.R.id.llVibrationMassageGears, 20);
        sViewsWithIds.put(com.landanex.device.R.id.tvVibrationMassageDesc, 21);
        sViewsWithIds.put(com.landanex.device.R.id.tabVibrationMassage, 22);
        sViewsWithIds.put(com.landanex.device.R.id.llHot, 23);
        sViewsWithIds.put(com.landanex.device.R.id.tvFunctionHot, 24);
        sViewsWithIds.put(com.landanex.device.R.id.tabAllHotCompress, 25);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ActivityCommonPainDeviceControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 matches the size given to sIncludes, so every slot from 0 to 25 has a place in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityCommonPainDeviceControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the nested gear binding is the single observed
        // field, id 0 in onFieldChange. The casts follow the parent's parameter order, not slot
        // order.
        super(bindingComponent, root, 1
            , (com.landanex.device.massager.view.DeviceControlAnimationView) bindings[3]
            , (com.landanex.device.massager.view.NeckModelGridView) bindings[18]
            , (com.landanex.device.massager.view.NeckModelGridView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.landanex.business.view.VolumeAdjustSupportSilentView) bindings[6]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (com.landanex.device.databinding.ViewEquipmentFunctionGearStyle03Binding) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[25]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tag that let mapBindings find this id-less container, so the tag does
        // not stay on the live view.
        this.llPulseGears.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the nested binding to this one, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.pulseGear);
        // Tags the root with this binding so that it can be looked up from the view later.
        setRootTag(root);
        // Runs after all fields are set, marking everything dirty and scheduling the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-binding flag. Bit 0x1 is only for gear changes, so a full
                // invalidation sets just 0x2.
                mDirtyFlags = 0x2L;
        }
        // The nested binding keeps its own flags, so it must be invalidated separately.
        pulseGear.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Unapplied changes in the nested binding count as pending work here, even when this
        // binding's own flags are zero.
        if (pulseGear.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: every id and value, including null, is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes LiveData against the same owner.
        pulseGear.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the gear binding. Any other id returns false, meaning no rebind is
        // needed.
        switch (localFieldId) {
        case 0 :
            return onChangePulseGear((com.landanex.device.databinding.ViewEquipmentFunctionGearStyle03Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePulseGear(com.landanex.device.databinding.ViewEquipmentFunctionGearStyle03Binding PulseGear, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. A change to a single property returns
        // false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so a change arriving mid-bind
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // This layout binds nothing itself; the only work is running the nested binding's pending
        // bindings.
        executeBindingsOn(pulseGear);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pulseGear
        flag 1 (0x2L): null
    */
}
