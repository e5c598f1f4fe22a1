/*
 * Holds the views of a pulse-level layout whose root is a RelativeLayout with two image buttons,
 * two text views and an image view, and carries no bound variables or expressions. The constructor
 * maps the inflated tree into a six-slot array, hands five views to the superclass and marks the
 * binding dirty. After that, invalidateAll and executeBindings only set and clear a single flag,
 * which hasPendingBindings reports.
 */
package com.landanex.device.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public class ViewEquipmentFunctionPulseGearStyleBindingImpl extends ViewEquipmentFunctionPulseGearStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array built by mapBindings; slot 0 is left for the root layout,
        // so the five ids take slots 1 through 5.
        sViewsWithIds.put(R.id.ivPulseDecrease, 1);
        sViewsWithIds.put(R.id.tvPulsePowerLevel, 2);
        sViewsWithIds.put(R.id.tvPulsePowerDivide, 3);
        sViewsWithIds.put(R.id.tvPowerTitle, 4);
        sViewsWithIds.put(R.id.ivPulseIncrease, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Starts as -1L, with all bits set, so hasPendingBindings is true even before the
     * constructor's own invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ViewEquipmentFunctionPulseGearStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewEquipmentFunctionPulseGearStyleBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order, so each index must
        // match the id registered for that view in the static block.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
    }
}
