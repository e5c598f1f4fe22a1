/*
 * Concrete binding for fragment_service that manages two included layouts, include_empty_plan and
 * include_service_plan, placed under the root LinearLayout. It owns no variables, so its own state
 * is one dirty bit. Invalidation, the pending check, the lifecycle owner and execution are each
 * applied to this binding and then to the empty-plan and service-plan bindings, in that order.
 */
package com.landanex.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landanex.service.R;

public class FragmentServiceBindingImpl extends FragmentServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the root, 1 the empty-plan include and 2 the service-plan include. The
        // name, index and layout arrays in setIncludes are parallel, so "include_empty_plan" goes
        // to slot 1 with layout include_empty_plan.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_empty_plan", "include_service_plan"},
            new int[] {1, 2}, new int[] {R.layout.include_empty_plan, R.layout.include_service_plan});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.landanex.service.databinding.IncludeEmptyPlanBinding emptyPlanBinding;
    @Nullable
    private final com.landanex.service.databinding.IncludeServicePlanBinding servicePlanBinding;

    public FragmentServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.emptyPlanBinding = (com.landanex.service.databinding.IncludeEmptyPlanBinding) bindings[1];
        // Registering each include as contained sends its rebind requests to this binding, which
        // then runs that include from executeBindings.
        setContainedBinding(this.emptyPlanBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.servicePlanBinding = (com.landanex.service.databinding.IncludeServicePlanBinding) bindings[2];
        setContainedBinding(this.servicePlanBinding);
        setRootTag(root);
        // Runs last, after both child bindings are assigned, because invalidateAll calls into each
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        emptyPlanBinding.invalidateAll();
        servicePlanBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if either include still has work; a true from the empty-plan binding
        // returns before the service-plan binding is checked.
        if (emptyPlanBinding.hasPendingBindings()) {
            return true;
        }
        if (servicePlanBinding.hasPendingBindings()) {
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
        emptyPlanBinding.setLifecycleOwner(lifecycleOwner);
        servicePlanBinding.setLifecycleOwner(lifecycleOwner);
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
        // executeBindingsOn runs each include's pending work, the empty plan first and then the
        // service plan.
        executeBindingsOn(emptyPlanBinding);
        executeBindingsOn(servicePlanBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
