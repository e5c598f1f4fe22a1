package com.landanex.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landanex.device.R;

/**
 * Binding for activity_wear_controller_x7_pro. It has no variables; slot 0 is the root and slots 1..15 are the views with ids.
 */
public class ActivityWearControllerX7ProBindingImpl extends ActivityWearControllerX7ProBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvChooseSpeed, 1);
        sViewsWithIds.put(R.id.tvFunctionSpeed, 2);
        sViewsWithIds.put(R.id.ivTimer, 3);
        sViewsWithIds.put(R.id.tvChooseMassageHead, 4);
        sViewsWithIds.put(R.id.tabHotCompress, 5);
        sViewsWithIds.put(R.id.tgColdCompressSwitch, 6);
        sViewsWithIds.put(R.id.rlTime, 7);
        sViewsWithIds.put(R.id.tvTimerTitle, 8);
        sViewsWithIds.put(R.id.islSpeed, 9);
        sViewsWithIds.put(R.id.tvFunctionHot, 10);
        sViewsWithIds.put(R.id.clCold, 11);
        sViewsWithIds.put(R.id.tvColdCompressTitle, 12);
        sViewsWithIds.put(R.id.tvColdCompressContent, 13);
        sViewsWithIds.put(R.id.ivElectricity, 14);
        sViewsWithIds.put(R.id.ivDevice, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWearControllerX7ProBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityWearControllerX7ProBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.landanex.common.widget.indicatorSeekBar.IndicatorStayLayout) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[5]
            , (android.widget.ToggleButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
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
