/*
 * Concrete binding for activity_health_toady_task. It maps the inflated tree into an eight-slot
 * array, hands five views found by id to the parent's public fields, and keeps the root
 * LinearLayout, a CardView and the included toolbar binding as private fields. No variables or
 * observables are bound, so its only state is one dirty bit. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each handle this binding first and then pass the same call
 * to the toolbar binding.
 */
package com.landanex.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityHealthToadyTaskBindingImpl extends ActivityHealthToadyTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, 1 the CardView, 2 the toolbar include (index 2 in setIncludes), and
        // 3 to 7 the views looked up by id below; eight slots match the count given to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"toolbar_layout"},
            new int[] {2}, new int[] {com.landanex.common.R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot where mapBindings stores the view found with that id.
        sViewsWithIds.put(com.landanex.service.R.id.rvPreparePlanList, 3);
        sViewsWithIds.put(com.landanex.service.R.id.rvTaskList, 4);
        sViewsWithIds.put(com.landanex.service.R.id.btnAddPlan, 5);
        sViewsWithIds.put(com.landanex.service.R.id.tvRecommendPlanTitle, 6);
        sViewsWithIds.put(com.landanex.service.R.id.rvRecommendPlanList, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @Nullable
    private final com.landanex.common.databinding.ToolbarLayoutBinding toolbarBinding;

    public ActivityHealthToadyTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityHealthToadyTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: the button is
        // slot 5, the prepare list 3, the recommend list 7, the task list 4 and the title 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.toolbarBinding = (com.landanex.common.databinding.ToolbarLayoutBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        // Like the root, the CardView has its data binding tag cleared so the view's tag is free
        // for other use.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending here too, because its execution
        // runs through executeBindings.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
