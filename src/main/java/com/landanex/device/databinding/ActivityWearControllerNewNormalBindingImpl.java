package com.landanex.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This binding has no variables and no expressions: it only hands the twelve views with ids to
 * ActivityWearControllerNewNormalBinding.
 */
public class ActivityWearControllerNewNormalBindingImpl extends ActivityWearControllerNewNormalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landanex.device.R.id.ivDevice, 1);
        sViewsWithIds.put(com.landanex.device.R.id.ivElectricity, 2);
        sViewsWithIds.put(com.landanex.device.R.id.ivTimer, 3);
        sViewsWithIds.put(com.landanex.device.R.id.ivVoice, 4);
        sViewsWithIds.put(com.landanex.device.R.id.rvData, 5);
        sViewsWithIds.put(com.landanex.device.R.id.tabHotCompress, 6);
        sViewsWithIds.put(com.landanex.device.R.id.tvComprehensive, 7);
        sViewsWithIds.put(com.landanex.device.R.id.tvEdit, 8);
        sViewsWithIds.put(com.landanex.device.R.id.tvFunctionHot, 9);
        sViewsWithIds.put(com.landanex.device.R.id.tvFunctionPower, 10);
        sViewsWithIds.put(com.landanex.device.R.id.tvModel, 11);
        sViewsWithIds.put(com.landanex.device.R.id.tvTimerTitle, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWearControllerNewNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityWearControllerNewNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
