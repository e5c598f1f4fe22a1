package com.landanex.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public class ActivityWearControllerWaistK5SecondLocalBindingImpl extends ActivityWearControllerWaistK5SecondLocalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dcaPhoto, 1);
        sViewsWithIds.put(R.id.ivDevice, 2);
        sViewsWithIds.put(R.id.ivElectricity, 3);
        sViewsWithIds.put(R.id.ivTimer, 4);
        sViewsWithIds.put(R.id.llHot, 5);
        sViewsWithIds.put(R.id.llPulseGears, 6);
        sViewsWithIds.put(R.id.mGridView, 7);
        sViewsWithIds.put(R.id.pulseGear, 8);
        sViewsWithIds.put(R.id.rl_timer, 9);
        sViewsWithIds.put(R.id.tabAllHotCompress, 10);
        sViewsWithIds.put(R.id.tvFunctionHot, 11);
        sViewsWithIds.put(R.id.tvFunctionPulse, 12);
        sViewsWithIds.put(R.id.tvModel, 13);
        sViewsWithIds.put(R.id.tvModelMore, 14);
        sViewsWithIds.put(R.id.tvProductName, 15);
        sViewsWithIds.put(R.id.tvTimerTitle, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWearControllerWaistK5SecondLocalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityWearControllerWaistK5SecondLocalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.landanex.device.massager.devices.newTechniqueMall.view.DeviceControlAnimationView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.landanex.device.massager.devices.newTechniqueMall.view.NeckModelGridView) bindings[7]
            , (bindings[8] != null) ? ViewEquipmentFunctionGearStyle03Binding.bind((android.view.View) bindings[8]) : null
            , (android.widget.RelativeLayout) bindings[9]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
