/*
 * Binds a LinearLayout root that holds an included toolbar layout and thirteen id-tagged views to
 * the typed fields of ActivityWearCollectCmdBinding. The public constructor has mapBindings fill
 * 15 slots, and the private constructor casts each slot to its field. invalidateAll then schedules
 * the first rebind. Because the layout declares no variables or observable fields, each binding
 * pass only clears the dirty flag and forwards to the toolbar binding.
 */
package com.landanex.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landanex.device.R;

public class ActivityWearCollectCmdBindingImpl extends ActivityWearCollectCmdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included toolbar_layout, and slots 2 to 14 the views in
        // sViewsWithIds; the count must match the 15 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The view at slot 0 contains one include tagged toolbar_layout, whose binding goes to
        // slot 1 and is inflated from the common module's toolbar layout.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {com.landanex.common.R.layout.toolbar_layout});
        // Maps each view id to its slot, and the private constructor reads the same slot numbers,
        // so a slot changed here must change there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvFootprint, 2);
        sViewsWithIds.put(R.id.clFootprint, 3);
        sViewsWithIds.put(R.id.tvLabelTemperature, 4);
        sViewsWithIds.put(R.id.tvTemperature, 5);
        sViewsWithIds.put(R.id.tvLabelPower, 6);
        sViewsWithIds.put(R.id.tvPower, 7);
        sViewsWithIds.put(R.id.tvLabelTime, 8);
        sViewsWithIds.put(R.id.tvTime, 9);
        sViewsWithIds.put(R.id.tvLabelMode, 10);
        sViewsWithIds.put(R.id.tvMode, 11);
        sViewsWithIds.put(R.id.tvCollect, 12);
        sViewsWithIds.put(R.id.srl, 13);
        sViewsWithIds.put(R.id.rv, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.landanex.common.databinding.ToolbarLayoutBinding mboundView01;

    public ActivityWearCollectCmdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills the array before the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWearCollectCmdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are passed, and the slots follow the parent's parameter
        // order, e.g. slot 3 (clFootprint) is the first view and slot 14 (rv) the second.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView01 = (com.landanex.common.databinding.ToolbarLayoutBinding) bindings[1];
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass reaches the toolbar binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit, since there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // Without this, a full invalidate would leave the toolbar binding's own bindings stale.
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
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored, and true is always returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar binding follows the same lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the work, so an invalidate arriving
            // mid-pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending bindings inside this pass.
        executeBindingsOn(mboundView01);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
