/*
 * Binds a layout whose root is a NestedScrollView. mapBindings fills a seven-slot array from the
 * inflated views, the containers and the SmartRefreshLayout go to the base binding, and the
 * included toolbar binding is kept here. There are no variables or observed fields, so
 * invalidation, pending checks, the lifecycle owner and rebinding are only forwarded to the
 * toolbar binding. The constructor must end with invalidateAll so that a first bind is scheduled.
 */
package com.landanex.teaching.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.landanex.common.R;
import com.landanex.common.databinding.ToolbarLayoutBinding;

public class LayoutFlingRefreshBindingImpl extends LayoutFlingRefreshBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the scroll root, 1 is the LinearLayout holding the include, 2 is the
        // toolbar binding, and 3 to 6 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside slot 1, and its binding goes into slot 2, inflated from the
        // common module's toolbar layout.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout"},
            new int[] {2},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.landanex.teaching.R.id.topContainer, 3);
        sViewsWithIds.put(com.landanex.teaching.R.id.mRefreshLayout, 4);
        sViewsWithIds.put(com.landanex.teaching.R.id.flContainer, 5);
        sViewsWithIds.put(com.landanex.teaching.R.id.bottomContainer, 6);
    }
    @NonNull
    private final NestedScrollView mboundView0;
    @Nullable
    private final ToolbarLayoutBinding mboundView11;

    /**
     * Starts with every bit set, but only bit 0x1 is used: invalidateAll sets it and
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public LayoutFlingRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutFlingRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match the sViewsWithIds indexes; for example, bottomContainer was
        // put at 6, so bindings[6] becomes the first FrameLayout argument.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (SmartRefreshLayout) bindings[4]
            , (FrameLayout) bindings[3]
            );
        // Clears the tags that mapBindings read to place these views in the array.
        this.llRoot.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (ToolbarLayoutBinding) bindings[2];
        // Registers the toolbar binding as contained, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read and
        // reset under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        // Pending work in the included toolbar counts as pending here too, even when this
        // binding's own flag is clear.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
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
        // Clears its own flag first, then runs any pending bindings of the toolbar.
        executeBindingsOn(mboundView11);
    }
}
