/*
 * Concrete binding for the blood-sugar screen. A static id-to-slot table drives mapBindings, which
 * fills a 19-entry array from the view tree, and the constructor hands those entries to the parent
 * constructor. Slot 0 is the root LinearLayout, and slot 1 is the included toolbar binding. No
 * variables are stored and no fields are observed, so the overrides manage one dirty flag and
 * forward invalidation, pending checks, lifecycle changes and execution to the toolbar binding.
 */
package com.landanex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRecordBloodSugarBindingImpl extends ActivityRecordBloodSugarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 19 here and in mapBindings must agree. The include entry places the toolbar layout
        // found inside slot 0 into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {com.landanex.common.R.layout.toolbar_layout});
        // Ids take slots 2 through 18, seventeen views, which with the two fixed slots gives the
        // 19 total. Adding a view means a new slot number here, raising both counts, and a new
        // constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landanex.home.R.id.tv_blood_sugar_hint, 2);
        sViewsWithIds.put(com.landanex.home.R.id.tv_blood_sugar, 3);
        sViewsWithIds.put(com.landanex.home.R.id.ruler_blood_sugar, 4);
        sViewsWithIds.put(com.landanex.home.R.id.llDate, 5);
        sViewsWithIds.put(com.landanex.home.R.id.tvMeasurementData, 6);
        sViewsWithIds.put(com.landanex.home.R.id.ivDateArrow, 7);
        sViewsWithIds.put(com.landanex.home.R.id.llMeasurementTime, 8);
        sViewsWithIds.put(com.landanex.home.R.id.tvMeasurementTime, 9);
        sViewsWithIds.put(com.landanex.home.R.id.ivMeasurementTimeArrow, 10);
        sViewsWithIds.put(com.landanex.home.R.id.llPeriod, 11);
        sViewsWithIds.put(com.landanex.home.R.id.tvPeriod, 12);
        sViewsWithIds.put(com.landanex.home.R.id.ivSelectTimeArrow, 13);
        sViewsWithIds.put(com.landanex.home.R.id.iv_edit, 14);
        sViewsWithIds.put(com.landanex.home.R.id.llRemarks, 15);
        sViewsWithIds.put(com.landanex.home.R.id.edContent, 16);
        sViewsWithIds.put(com.landanex.home.R.id.tvLimit, 17);
        sViewsWithIds.put(com.landanex.home.R.id.btConfirm, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each override below forwards its call to this toolbar binding.
     */
    @Nullable
    private final com.landanex.common.databinding.ToolbarLayoutBinding mboundView01;

    public ActivityRecordBloodSugarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array has to be built before super can be called, so the public constructor
        // maps the tree and passes the array to the private one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityRecordBloodSugarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot the table gave that view. For example, ivSelectTimeArrow
        // maps to 13, so bindings[13] fills the fourth ImageView parameter. The 0 means no local
        // fields are observed.
        super(bindingComponent, root, 0
            , (com.landanex.common.widget.button.ButtonView) bindings[18]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (com.landanex.common.widget.RecordRulerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's tag after mapping has used it.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.landanex.common.databinding.ToolbarLayoutBinding) bindings[1];
        // Makes the toolbar binding a child of this one in the base class.
        setContainedBinding(this.mboundView01);
        // Attaches this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // Flags everything dirty at construction, so the first pass also rebinds the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough to mark pending work. The field's initial all-bits
                // value is replaced here on the first call from the constructor.
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only the own flag; the toolbar's pending state is checked after it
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
        // No variable is kept; every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included toolbar binding observes under the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are zero local fields, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the toolbar runs means a change that lands during execution sets the
            // flag again instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
