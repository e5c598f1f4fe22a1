/*
 * Fills the ActivityWearControllerG7xBinding fields from a 19-slot array, and owns one included
 * control layout binding placed directly under the root. Nothing here is observed: the base is
 * given 0 local fields and onFieldChange rejects every call. This binding's dirty state therefore
 * changes only through invalidateAll and executeBindings. Those two methods, together with
 * hasPendingBindings and setLifecycleOwner, handle this binding's flag first and then forward to
 * the include.
 */
package com.landanex.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.landanex.device.R;

public class ActivityWearControllerG7xBindingImpl extends ActivityWearControllerG7xBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Despite the 0 suffix, this field holds the include's binding; the root view is held in
     * mboundView01.
     */
    @Nullable
    private final IncludeControlG7xBinding mboundView0;
    @NonNull
    private final FrameLayout mboundView01;
    /**
     * Value 1 means a full rebind is pending, and zero means nothing is pending.
     */
    private long mDirtyFlags;

    /**
     * Accepts any variable id and ignores the value; there are no variable fields to assign, so it
     * reports true in every case.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    static {
        // Slots: 0 the root FrameLayout, 1 the include_control_g7x binding, 2 viewPager, then the
        // views with ids from 3 on. Include index 0 places the include directly under the root.
        IncludedLayouts includedLayouts = new IncludedLayouts(19);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_control_g7x"}, new int[]{1}, new int[]{R.layout.include_control_g7x});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each put maps a view id to a slot. For example, R.id.fl_shade maps to 7, which the
        // constructor passes as flShade.
        sparseIntArray.put(R.id.viewPager, 2);
        sparseIntArray.put(R.id.btnControl, 3);
        sparseIntArray.put(R.id.fgFunction, 4);
        sparseIntArray.put(R.id.flBirthdayActivity, 5);
        sparseIntArray.put(R.id.flIntimacy, 6);
        sparseIntArray.put(R.id.fl_shade, 7);
        sparseIntArray.put(R.id.ivActivityClose, 8);
        sparseIntArray.put(R.id.ivActivityPic, 9);
        sparseIntArray.put(R.id.ivDevice, 10);
        sparseIntArray.put(R.id.ivElectricity, 11);
        sparseIntArray.put(R.id.ivVoice, 12);
        sparseIntArray.put(R.id.llAccompanyInfo, 13);
        sparseIntArray.put(R.id.llIntimacy, 14);
        sparseIntArray.put(R.id.rv, 15);
        sparseIntArray.put(R.id.tvAccompanyFrequency, 16);
        sparseIntArray.put(R.id.tvAccompanyRank, 17);
        sparseIntArray.put(R.id.tvAccompanyTime, 18);
    }

    public ActivityWearControllerG7xBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 19 must match the size given to IncludedLayouts in the static block.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private ActivityWearControllerG7xBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the base parameter order, so viewPager is passed last even though its
        // slot, 2, is the lowest id slot.
        super(dataBindingComponent, view, 0, (TextView) objArr[3], (com.landanex.device.massager.view.FunctionGearG7AndG7ProView) objArr[4], (FrameLayout) objArr[5], (FrameLayout) objArr[6], (FrameLayout) objArr[7], (ImageView) objArr[8], (ImageView) objArr[9], (ImageView) objArr[10], (ImageView) objArr[11], (ImageView) objArr[12], (LinearLayout) objArr[13], (LinearLayout) objArr[14], (androidx.recyclerview.widget.RecyclerView) objArr[15], (TextView) objArr[16], (TextView) objArr[17], (TextView) objArr[18], (ViewPager2) objArr[2]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (IncludeControlG7xBinding) objArr[1];
        // Makes this binding the include's container, so the include's rebind requests go through
        // this binding.
        setContainedBinding(this.mboundView0);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView01 = frameLayout;
        // The root is not in the id table, so mapBindings found it by its tag; the tag is cleared
        // once the view is stored.
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag value is used here, since no field is observed.
            this.mDirtyFlags = 1;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when either this binding's flag or the include has pending work.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No local fields are registered (the count is 0), so there is never a field change to
        // handle.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner as this binding.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This binding sets no view itself; the pass only runs the include's bindings.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }
}
