/*
 * Binds the massage-technique layout to its views in one pass. mapBindings walks the view tree
 * once and fills a six-slot array, and the four public views, the root LinearLayout and the
 * included toolbar binding are read from it by index. The layout declares no variables or
 * observable fields, so mDirtyFlags only records that the toolbar's bindings need re-running.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also forward to
 * that contained toolbar binding.
 */
package com.landanex.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.landanex.common.R;
import com.landanex.common.databinding.ToolbarLayoutBinding;
import com.landanex.common.widget.button.ButtonView;
import com.landanex.device.massager.devices.newTechniqueMall.view.NeckModelGridView;

public class ActivityWearDeviceMassageTechniqueLocalBindingImpl extends ActivityWearDeviceMassageTechniqueLocalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the included toolbar, and 2 to 5 the views with ids mapped
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under the root (index 0), and its binding goes to slot 1, inflated from
        // the common module's toolbar_layout.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        // Maps each view id to its slot; these indices must match the constructor's casts, for
        // example bt_confirm goes to slot 5 and is cast to ButtonView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.landanex.device.R.id.mGridView, 2);
        sViewsWithIds.put(com.landanex.device.R.id.tvSpecialTip, 3);
        sViewsWithIds.put(com.landanex.device.R.id.rv, 4);
        sViewsWithIds.put(com.landanex.device.R.id.bt_confirm, 5);
    }
    // views
    @Nullable
    private final ToolbarLayoutBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;

    public ActivityWearDeviceMassageTechniqueLocalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWearDeviceMassageTechniqueLocalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is bound; the arguments follow the base
        // order, so slot 5 becomes btConfirm, 2 mGridView, 4 rv and 3 tvSpecialTip.
        super(bindingComponent, root, 0
            , (ButtonView) bindings[5]
            , (NeckModelGridView) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ToolbarLayoutBinding) bindings[1];
        // Links the toolbar binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read; setRootTag then stores this binding on the
        // root so DataBindingUtil.getBinding can find it.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices, since the only pending work is re-running the toolbar.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's flag under the lock, then the toolbar's outside it; either one
            // pending makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData bound inside the toolbar follows the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before running, so an invalidation arriving during the pass sets the flag
            // again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings; this layout has none of its own to apply.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
