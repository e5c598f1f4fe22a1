package com.landanex.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landanex.device.R;

/**
 * Binding for activity_wear_controller_w7. It has no variables; slot 0 is the root and slots 1..16 are the views with ids.
 */
public class ActivityWearControllerW7BindingImpl extends ActivityWearControllerW7Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvData, 1);
        sViewsWithIds.put(R.id.rl_deviceKeyLock, 2);
        sViewsWithIds.put(R.id.tvEdit, 3);
        sViewsWithIds.put(R.id.ivDevice, 4);
        sViewsWithIds.put(R.id.tvTimerTitle, 5);
        sViewsWithIds.put(R.id.tvModel, 6);
        sViewsWithIds.put(R.id.tvFunctionPower, 7);
        sViewsWithIds.put(R.id.isbIntensity, 8);
        sViewsWithIds.put(R.id.tvFunctionHot, 9);
        sViewsWithIds.put(R.id.tabHotCompress, 10);
        sViewsWithIds.put(R.id.tvDeviceKeyLock, 11);
        sViewsWithIds.put(R.id.ivDownshift, 12);
        sViewsWithIds.put(R.id.ivUpshift, 13);
        sViewsWithIds.put(R.id.ivTimer, 14);
        sViewsWithIds.put(R.id.switchDeviceKeyLock, 15);
        sViewsWithIds.put(R.id.ivElectricity, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWearControllerW7BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityWearControllerW7BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ToggleButton) bindings[15]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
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
