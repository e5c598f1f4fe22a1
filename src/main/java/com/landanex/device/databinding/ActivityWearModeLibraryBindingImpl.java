/*
 * Binds the mode-library layout to its views in one pass. mapBindings walks the view tree once and
 * fills a seven-slot array, and the constructor reads views and the included toolbar binding from
 * it by index. Unlike the other layouts, the root LinearLayout is itself the public llContent
 * field, so no separate root field is kept. Without variables or observable fields, mDirtyFlags
 * only marks the toolbar for re-running; the lifecycle, invalidation and execution methods forward
 * to that contained toolbar binding.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.landanex.common.R;
import com.landanex.common.databinding.ToolbarLayoutBinding;
import com.landanex.common.widget.button.ButtonView;

public class ActivityWearModeLibraryBindingImpl extends ActivityWearModeLibraryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the toolbar include, and 2 to 6 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar include sits under the root (index 0) and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        // Slots here must match the constructor's casts; for example tvDownloadToDevice maps to 6
        // and is cast to ButtonView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.landanex.device.R.id.srl, 2);
        sViewsWithIds.put(com.landanex.device.R.id.llTip, 3);
        sViewsWithIds.put(com.landanex.device.R.id.tvTips, 4);
        sViewsWithIds.put(com.landanex.device.R.id.rv, 5);
        sViewsWithIds.put(com.landanex.device.R.id.tvDownloadToDevice, 6);
    }
    // views
    @Nullable
    private final ToolbarLayoutBinding mboundView0;

    public ActivityWearModeLibraryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWearModeLibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes llContent; the remaining arguments follow the base order, so
        // slot 3 is llTip, 5 rv, 2 srl, 6 tvDownloadToDevice and 4 tvTips.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[2]
            , (ButtonView) bindings[6]
            , (TextView) bindings[4]
            );
        // Clears the root's layout tag that mapBindings read, before setRootTag stores this
        // binding there.
        this.llContent.setTag(null);
        this.mboundView0 = (ToolbarLayoutBinding) bindings[1];
        // Links the toolbar binding so its rebind requests go through this binding.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices, since only the toolbar has work pending.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's flag is read under the lock, then the toolbar is checked; either one
            // pending returns true.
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
        // Forwarded so LiveData inside the toolbar follows the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before running, so an invalidation during the pass is not lost.
            mDirtyFlags = 0;
        }
        // Executes only the toolbar's pending bindings.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
