package com.landanex.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landanex.device.R;

/**
 * Binding for activity_wear_controller_waist_w7_first. It has no variables; slot 0 is the root and slots 1..16 are the views with ids.
 */
public class ActivityWearControllerWaistW7FirstBindingImpl extends ActivityWearControllerWaistW7FirstBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivDevice, 1);
        sViewsWithIds.put(R.id.tvProductName, 2);
        sViewsWithIds.put(R.id.ivElectricity, 3);
        sViewsWithIds.put(R.id.dcaPhoto, 4);
        sViewsWithIds.put(R.id.tvModelMore, 5);
        sViewsWithIds.put(R.id.mGridView, 6);
        sViewsWithIds.put(R.id.pulseGear, 7);
        sViewsWithIds.put(R.id.tvPowerTitle, 8);
        sViewsWithIds.put(R.id.ivDecrease, 9);
        sViewsWithIds.put(R.id.tvPowerLevel, 10);
        sViewsWithIds.put(R.id.ivIncrease, 11);
        sViewsWithIds.put(R.id.llHot, 12);
        sViewsWithIds.put(R.id.tabAllHotCompress, 13);
        sViewsWithIds.put(R.id.rl_timer, 14);
        sViewsWithIds.put(R.id.tvTimerTitle, 15);
        sViewsWithIds.put(R.id.ivTimer, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWearControllerWaistW7FirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityWearControllerWaistW7FirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.landanex.device.massager.view.DeviceControlAnimationView) bindings[4]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (com.landanex.device.massager.view.NeckModelGridView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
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
