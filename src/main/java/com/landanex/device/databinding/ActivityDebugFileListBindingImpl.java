/*
 * Concrete debug file list binding. The constructor maps the tree into a 4-slot array: the root
 * LinearLayout at 0, the included toolbar's binding at 1, and the refresh layout and list at 2 and
 * 3 by id. The toolbar binding stays private and is linked as a child. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all pass through to it, while this
 * layout binds nothing of its own.
 */
package com.landanex.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDebugFileListBindingImpl extends ActivityDebugFileListBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots in total, the same count handed to mapBindings.
        sIncludes =  new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include is a direct child of the root (slot 0). Its layout comes from the
        // com.landanex.common module.
        sIncludes.setIncludes(0, new String[] {"toolbar_layout"}, new int[] {1}, new int[] { com.landanex.common.R.layout.toolbar_layout});
        // Ids only for the two views the parent exposes. The root and the toolbar are found
        // without entries here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landanex.device.R.id.srl, 2);
        sViewsWithIds.put(com.landanex.device.R.id.rv, 3);
    }
    @Nullable
    private final com.landanex.common.databinding.ToolbarLayoutBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityDebugFileListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDebugFileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, so toolbar changes never reach onFieldChange, which handles no
        // id.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        // Slot 1 holds the toolbar's binding object, not a view. mapBindings creates it from the
        // include table.
        this.mboundView01 = (com.landanex.common.databinding.ToolbarLayoutBinding) bindings[1];
        // Links the toolbar binding as a child, so a rebind it requests goes through this binding.
        setContainedBinding(this.mboundView01);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The toolbar keeps its own flags, so it must be invalidated alongside this binding.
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
        // Pending work in the toolbar counts as pending work here.
        if (mboundView01.hasPendingBindings()) {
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
        // Forwarded so the toolbar observes LiveData against the same owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings; this layout has none of its own.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    */
}
