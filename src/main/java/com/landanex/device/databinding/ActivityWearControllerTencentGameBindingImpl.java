package com.landanex.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public class ActivityWearControllerTencentGameBindingImpl extends ActivityWearControllerTencentGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.asb, 1);
        sViewsWithIds.put(R.id.flBoot, 2);
        sViewsWithIds.put(R.id.flHead, 3);
        sViewsWithIds.put(R.id.isbFun1, 4);
        sViewsWithIds.put(R.id.isbFun2, 5);
        sViewsWithIds.put(R.id.ivActionTips, 6);
        sViewsWithIds.put(R.id.ivControl, 7);
        sViewsWithIds.put(R.id.ivCountDownPanel, 8);
        sViewsWithIds.put(R.id.ivElectricity, 9);
        sViewsWithIds.put(R.id.ivFunPlus1, 10);
        sViewsWithIds.put(R.id.ivFunPlus2, 11);
        sViewsWithIds.put(R.id.ivFunReduce1, 12);
        sViewsWithIds.put(R.id.ivFunReduce2, 13);
        sViewsWithIds.put(R.id.ivMultiLevelVoice, 14);
        sViewsWithIds.put(R.id.ivShowRecipeUpgrade, 15);
        sViewsWithIds.put(R.id.ivVibrate, 16);
        sViewsWithIds.put(R.id.rv, 17);
        sViewsWithIds.put(R.id.tvBottomLeft, 18);
        sViewsWithIds.put(R.id.tvClockDialTime, 19);
        sViewsWithIds.put(R.id.tvCollect, 20);
        sViewsWithIds.put(R.id.tvFun1, 21);
        sViewsWithIds.put(R.id.tvFun2, 22);
        sViewsWithIds.put(R.id.tvVoice, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWearControllerTencentGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityWearControllerTencentGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.landanex.device.massager.view.ArcSeekBar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar) bindings[4]
            , (com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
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
