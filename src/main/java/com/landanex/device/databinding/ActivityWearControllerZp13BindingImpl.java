/*
 * Concrete binding for activity_wear_controller_zp13. Construction runs mapBindings once over the
 * root view into a 14-slot array, guided by the static include and id tables. Slots 3 to 13 go to
 * the parent constructor, and the two outer LinearLayouts and the included seekbar binding are
 * kept here. The layout declares no variables or observed fields, so a binding pass only clears
 * the dirty flag and runs the included binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all forward to that child, and mDirtyFlags is read and written under the
 * instance lock.
 */
package com.landanex.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWearControllerZp13BindingImpl extends ActivityWearControllerZp13Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the slot count and must equal the count passed to mapBindings below, or indices in
        // these tables would fall outside the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The include sits inside the view at slot 1, and its binding is stored at slot 2, which
        // the constructor reads as mboundView11.
        sIncludes.setIncludes(1, 
            new String[] {"view_equipment_function_seekbar_gray_zp13"},
            new int[] {2},
            new int[] {com.landanex.device.R.layout.view_equipment_function_seekbar_gray_zp13});
        // Maps each view id to its slot. For example, tvProductName's id goes to slot 4, which the
        // private constructor casts to TextView and passes as its last view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landanex.device.R.id.ivDevice, 3);
        sViewsWithIds.put(com.landanex.device.R.id.tvProductName, 4);
        sViewsWithIds.put(com.landanex.device.R.id.ivElectricity, 5);
        sViewsWithIds.put(com.landanex.device.R.id.ivVoice, 6);
        sViewsWithIds.put(com.landanex.device.R.id.tvModel, 7);
        sViewsWithIds.put(com.landanex.device.R.id.tvEdit, 8);
        sViewsWithIds.put(com.landanex.device.R.id.rvData, 9);
        sViewsWithIds.put(com.landanex.device.R.id.tvComprehensive, 10);
        sViewsWithIds.put(com.landanex.device.R.id.tvFunctionPower, 11);
        sViewsWithIds.put(com.landanex.device.R.id.tvFunctionHot, 12);
        sViewsWithIds.put(com.landanex.device.R.id.tabHotCompress, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.landanex.device.databinding.ViewEquipmentFunctionSeekbarGrayZp13Binding mboundView11;

    public ActivityWearControllerZp13BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order must follow the parent constructor's parameter order. bindings[5] is
     * ivElectricity because its id was mapped to slot 5 above.
     */
    private ActivityWearControllerZp13BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed for mapBindings to find this view, so it is cleared once the
        // view is in the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.landanex.device.databinding.ViewEquipmentFunctionSeekbarGrayZp13Binding) bindings[2];
        // Registers the included binding as a child so that it takes part in this binding's rebind
        // cycle.
        setContainedBinding(this.mboundView11);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variable has a flag of its own.
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well means it rebinds together with this binding.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observers follow the same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, which matches the zero local fields given to the parent
        // constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the child runs, so a change made meanwhile sets it again
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the included binding's pending bindings.
        executeBindingsOn(mboundView11);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
