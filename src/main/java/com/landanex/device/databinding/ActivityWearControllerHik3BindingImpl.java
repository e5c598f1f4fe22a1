/*
 * Fills the Hik3 binding from an inflated view tree and drives its rebinding. The public
 * constructor calls mapBindings to walk the tree into a 20-slot array, using sViewsWithIds for
 * views found by id and sIncludes for the included seekbar layout. The private constructor then
 * casts each slot into the superclass fields and into its own root and include references. Dirty
 * state lives in mDirtyFlags, guarded by this object's monitor: invalidateAll marks it and
 * schedules a rebind, and executeBindings clears it and forwards the pending work to the included
 * binding.
 */
package com.landanex.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityWearControllerHik3BindingImpl extends ActivityWearControllerHik3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (mboundView1) holds one include, which is placed in slot 2 and inflated from the
        // seekbar layout; the 20 matches the array size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"view_equipment_function_seekbar_gray_zp13"},
            new int[] {2},
            new int[] {com.landanex.device.R.layout.view_equipment_function_seekbar_gray_zp13});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array: slot 0 is the root, slots 1 and 2 are
        // the include container and the include, and ids take slots 3 to 19.
        sViewsWithIds.put(com.landanex.device.R.id.ivDevice, 3);
        sViewsWithIds.put(com.landanex.device.R.id.tvProductName, 4);
        sViewsWithIds.put(com.landanex.device.R.id.ivElectricity, 5);
        sViewsWithIds.put(com.landanex.device.R.id.ivVoice, 6);
        sViewsWithIds.put(com.landanex.device.R.id.tvModel, 7);
        sViewsWithIds.put(com.landanex.device.R.id.tvEdit, 8);
        sViewsWithIds.put(com.landanex.device.R.id.rvData, 9);
        sViewsWithIds.put(com.landanex.device.R.id.tvComprehensive, 10);
        sViewsWithIds.put(com.landanex.device.R.id.tvFunctionPower, 11);
        sViewsWithIds.put(com.landanex.device.R.id.llHotSwitch, 12);
        sViewsWithIds.put(com.landanex.device.R.id.tvHotSwitch, 13);
        sViewsWithIds.put(com.landanex.device.R.id.switchAuxiliaryHeating, 14);
        sViewsWithIds.put(com.landanex.device.R.id.llVoicePacket, 15);
        sViewsWithIds.put(com.landanex.device.R.id.tvVoicePacketTitle, 16);
        sViewsWithIds.put(com.landanex.device.R.id.tvVoicePacketValue, 17);
        sViewsWithIds.put(com.landanex.device.R.id.tvTimerTitle, 18);
        sViewsWithIds.put(com.landanex.device.R.id.ivTimer, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.landanex.device.databinding.ViewEquipmentFunctionSeekbarGrayZp13Binding mboundView11;

    public ActivityWearControllerHik3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityWearControllerHik3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields, which is why onFieldChange can return false. Each
        // argument picks its own slot: ivTimer, for example, is the third argument but comes from
        // bindings[19].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ToggleButton) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the tag that the layout left on this view for mapBindings to find, which frees
        // the tag for use by the app.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.landanex.device.databinding.ViewEquipmentFunctionSeekbarGrayZp13Binding) bindings[2];
        // Registering the include makes the parent binding track it as a child binding.
        setContainedBinding(this.mboundView11);
        // Stores this binding as the root's tag so that it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the one bit this layout uses, so
                // hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // The include keeps its own dirty state, so it has to be invalidated as well.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in the include also counts, so a caller checking this binding sees work
            // queued in either binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ignores both arguments and returns true for any id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the include uses the same lifecycle owner as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work runs, so an invalidateAll that
            // arrives in the meantime sets them again and triggers another pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the include's pending bindings now, in this same pass.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
