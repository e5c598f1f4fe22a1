/*
 * Concrete binding for the blood-pressure screen. A static table maps each view id to a slot
 * index, and the constructor has the base class walk the view tree into an array of that many
 * slots. It then passes the typed slots to the parent constructor, in the order that constructor
 * declares. Slot 0 is the root LinearLayout, and slot 1 holds the binding of the included toolbar
 * layout. This binding stores no variables and watches no fields, so invalidation, pending checks,
 * lifecycle changes and execution only manage one dirty flag and forward to the toolbar binding.
 */
package com.landanex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRecordBloodPressureBindingImpl extends ActivityRecordBloodPressureBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 24 to match the slot count given to mapBindings. The include entry says the
        // toolbar layout nested in slot 0 is bound into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {com.landanex.common.R.layout.toolbar_layout});
        // Slots 2 through 23 go to views found by id, so together with slots 0 and 1 all 24 slots
        // are used. A new id needs a new slot number here, a larger count both here and in
        // mapBindings, and a matching constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landanex.home.R.id.tv_blood_pressure_hint, 2);
        sViewsWithIds.put(com.landanex.home.R.id.tv_systolic_blood_pressure, 3);
        sViewsWithIds.put(com.landanex.home.R.id.ruler_systolic_blood_pressure, 4);
        sViewsWithIds.put(com.landanex.home.R.id.tv_diastolic_blood_hint, 5);
        sViewsWithIds.put(com.landanex.home.R.id.tv_diastolic_blood_pressure, 6);
        sViewsWithIds.put(com.landanex.home.R.id.ruler_diastolic_blood_pressure, 7);
        sViewsWithIds.put(com.landanex.home.R.id.llDate, 8);
        sViewsWithIds.put(com.landanex.home.R.id.tvMeasurementData, 9);
        sViewsWithIds.put(com.landanex.home.R.id.ivDateArrow, 10);
        sViewsWithIds.put(com.landanex.home.R.id.llMeasurementTime, 11);
        sViewsWithIds.put(com.landanex.home.R.id.tvMeasurementTime, 12);
        sViewsWithIds.put(com.landanex.home.R.id.ivMeasurementTimeArrow, 13);
        sViewsWithIds.put(com.landanex.home.R.id.iv_add_heart_rate, 14);
        sViewsWithIds.put(com.landanex.home.R.id.rl_heart_rate, 15);
        sViewsWithIds.put(com.landanex.home.R.id.tv_heart_rate_hint, 16);
        sViewsWithIds.put(com.landanex.home.R.id.tv_heart_rate, 17);
        sViewsWithIds.put(com.landanex.home.R.id.ruler_heart_rate, 18);
        sViewsWithIds.put(com.landanex.home.R.id.iv_edit, 19);
        sViewsWithIds.put(com.landanex.home.R.id.llRemarks, 20);
        sViewsWithIds.put(com.landanex.home.R.id.edContent, 21);
        sViewsWithIds.put(com.landanex.home.R.id.tvLimit, 22);
        sViewsWithIds.put(com.landanex.home.R.id.btConfirm, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept so that each override below can pass its call on to the toolbar binding.
     */
    @Nullable
    private final com.landanex.common.databinding.ToolbarLayoutBinding mboundView01;

    public ActivityRecordBloodPressureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the tree once to fill the 24-slot array, then delegates to the private
        // constructor, because the array must exist before super can be called with its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityRecordBloodPressureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is the slot the table assigned to that view's id. For example,
        // tv_systolic_blood_pressure maps to 3, so bindings[3] fills the last TextView parameter.
        // The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (com.landanex.common.widget.button.ButtonView) bindings[23]
            , (android.widget.EditText) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.landanex.common.widget.RecordRulerView) bindings[7]
            , (com.landanex.common.widget.RecordRulerView) bindings[18]
            , (com.landanex.common.widget.RecordRulerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has finished with it.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.landanex.common.databinding.ToolbarLayoutBinding) bindings[1];
        // Registers the toolbar binding as a child, so the base class treats it as part of this
        // binding.
        setContainedBinding(this.mboundView01);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty at construction, so the first rebind also runs the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means work is pending. The field starts with all bits set,
                // and this call narrows it to a single bit.
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flag is read under the lock, and the toolbar is queried only after the lock
            // is released.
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
        // Stores nothing and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes with the same lifecycle owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every call: with zero local fields, nothing observed here can force a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs, so an invalidation that arrives during
            // that run sets them again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
