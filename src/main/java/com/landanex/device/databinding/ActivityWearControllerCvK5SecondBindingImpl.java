/*
 * Maps the views of a wear-controller layout into the slots of its generated binding base, and
 * keeps one included gear layout binding in step with it. The static block fixes the slots: 0 is
 * the root FrameLayout, 1 is the RelativeLayout that holds the include, 2 is the include's binding
 * and 3 to 20 are the views with ids. The public constructor has mapBindings fill a 21-entry
 * array, and the private constructor hands those entries to the base and links the include.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding's mDirtyFlags under the instance lock and then forward to pulseGear.
 */
package com.landanex.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landanex.business.view.VolumeAdjustSupportSilentView;
import com.flyco.tablayout.SegmentTabLayout;
import com.landanex.device.BR;
import com.landanex.device.R;
import com.landanex.device.massager.view.DeviceControlAnimationView;
import com.landanex.device.massager.view.NeckModelGridView;

public class ActivityWearControllerCvK5SecondBindingImpl extends ActivityWearControllerCvK5SecondBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Value 1 records a whole-binding change reported by pulseGear, value 2 records a full
     * invalidation, and zero means nothing is pending.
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
        // The size 21 must match the count passed to mapBindings. setIncludes places
        // view_equipment_function_gear_style_01 inside slot 1 and stores its binding in slot 2.
        IncludedLayouts includedLayouts = new IncludedLayouts(21);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"view_equipment_function_gear_style_01"}, new int[]{2}, new int[]{R.layout.view_equipment_function_gear_style_01});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each put maps a view id to a slot. For example, R.id.dcaPhoto maps to 3, and the private
        // constructor reads objArr[3] and casts it to DeviceControlAnimationView.
        sparseIntArray.put(R.id.dcaPhoto, 3);
        sViewsWithIds.put(R.id.ivElectricity, 4);
        sViewsWithIds.put(R.id.ivMultiLevelVoice, 5);
        sViewsWithIds.put(R.id.ivDevice, 6);
        sViewsWithIds.put(R.id.tvProductName, 7);
        sViewsWithIds.put(R.id.rl_timer, 8);
        sViewsWithIds.put(R.id.tvTimerTitle, 9);
        sViewsWithIds.put(R.id.ivTimer, 10);
        sViewsWithIds.put(R.id.tvModelMore, 11);
        sViewsWithIds.put(R.id.mGridView, 12);
        sViewsWithIds.put(R.id.llHot, 13);
        sViewsWithIds.put(R.id.tabAllHotCompress, 14);
        sViewsWithIds.put(R.id.llVoicePacket, 15);
        sViewsWithIds.put(R.id.tvVoicePacketTitle, 16);
        sViewsWithIds.put(R.id.tvVoicePacketValue, 17);
        sViewsWithIds.put(R.id.llPainTolerance, 18);
        sViewsWithIds.put(R.id.tvPainTolerance, 19);
        sViewsWithIds.put(R.id.tvRecommend, 20);
    }

    public ActivityWearControllerCvK5SecondBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor unpacks.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private ActivityWearControllerCvK5SecondBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the base constructor's parameter order, not slot order: ivDevice comes
        // from slot 6 and ivElectricity from slot 4. The 1 is the number of observed local fields,
        // and onFieldChange handles its only index, 0.
        super(dataBindingComponent, view, 1, (DeviceControlAnimationView) objArr[3], (ImageView) objArr[6], (ImageView) objArr[4], (VolumeAdjustSupportSilentView) objArr[5], (TextView) objArr[10], (LinearLayout) objArr[13], (LinearLayout) objArr[18], (RelativeLayout) objArr[15], (NeckModelGridView) objArr[12], (ViewEquipmentFunctionGearStyle01Binding) objArr[2], (RelativeLayout) objArr[8], (SegmentTabLayout) objArr[14], (TextView) objArr[11], (TextView) objArr[19], (TextView) objArr[7], (TextView) objArr[20], (TextView) objArr[9], (TextView) objArr[16], (TextView) objArr[17]);
        // All bits are set until invalidateAll below narrows the value to 2, so hasPendingBindings
        // reports true throughout construction.
        this.mDirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout;
        // The root and slot 1 are not in the id table, so mapBindings found them by their tags;
        // the tags are cleared once the views are held in fields.
        frameLayout.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[1];
        this.mboundView1 = relativeLayout;
        relativeLayout.setTag(null);
        // Makes this binding the container of the include, so the include's rebind requests go
        // through this binding.
        setContainedBinding(this.pulseGear);
        // Stores this binding on the root view, so it can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing drops a pending pulseGear bit; the full pass covers
            // that bit anyway.
            this.mDirtyFlags = 2;
        }
        // The include is invalidated before requestRebind, so the scheduled pass also finds
        // pending work in it.
        this.pulseGear.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock, and the include is asked only when they are zero.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.pulseGear.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangePulseGear(ViewEquipmentFunctionGearStyle01Binding viewEquipmentFunctionGearStyle01Binding, int i) {
        // Only a whole-binding change (BR._all) from the include sets bit 1. A change to a single
        // property returns false and sets nothing.
        if (i == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Index 0 is the only observed field; any other index is ignored.
        if (i != 0) {
            return false;
        }
        return onChangePulseGear((ViewEquipmentFunctionGearStyle01Binding) obj, i2);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The include gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.pulseGear.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the include runs, so a change reported while it runs sets
            // bits again and leads to another pass.
            this.mDirtyFlags = 0;
        }
        // No view of this binding is set here; the pass only runs the include's bindings.
        ViewDataBinding.executeBindingsOn(this.pulseGear);
    }
}
