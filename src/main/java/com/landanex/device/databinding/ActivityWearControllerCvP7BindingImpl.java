/*
 * Fills the ActivityWearControllerCvP7Binding fields from a 22-slot view array and keeps two
 * included layouts in step with it. The gear layout binding in slot 3 is exposed as vibrateGear,
 * and a gray seekbar layout binding in slot 4 is kept privately. Slots 0 and 1 hold the root
 * FrameLayout and a RelativeLayout, slot 2 holds llPulseGears, and slots 5 to 21 hold the views
 * with ids. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings handle this
 * binding's mDirtyFlags, then vibrateGear, then the seekbar binding. Only vibrateGear is observed
 * for changes.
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

public class ActivityWearControllerCvP7BindingImpl extends ActivityWearControllerCvP7Binding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @Nullable
    private final ViewEquipmentFunctionSeekbarGrayBinding mboundView2;
    /**
     * Value 1 records a whole-binding change reported by vibrateGear, value 2 records a full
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
        // The size 22 must match the mapBindings count. setIncludes(1, ...) places the gear layout
        // inside slot 1 with its binding in slot 3, and setIncludes(2, ...) places the seekbar
        // layout inside slot 2 with its binding in slot 4.
        IncludedLayouts includedLayouts = new IncludedLayouts(22);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"view_equipment_function_gear_style_01"}, new int[]{3}, new int[]{R.layout.view_equipment_function_gear_style_01});
        sIncludes.setIncludes(2, new String[]{"view_equipment_function_seekbar_gray"}, new int[]{4}, new int[]{R.layout.view_equipment_function_seekbar_gray});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Id slots start at 5 because slots 0 to 4 hold the root, the two include parents and the
        // two include bindings. For example, R.id.tabRedRayCompress maps to 18, which the
        // constructor passes as tabRedRayCompress.
        sparseIntArray.put(R.id.dcaPhoto, 5);
        sViewsWithIds.put(R.id.ivElectricity, 6);
        sViewsWithIds.put(R.id.ivMultiLevelVoice, 7);
        sViewsWithIds.put(R.id.ivDevice, 8);
        sViewsWithIds.put(R.id.tvProductName, 9);
        sViewsWithIds.put(R.id.rl_timer, 10);
        sViewsWithIds.put(R.id.tvTimerTitle, 11);
        sViewsWithIds.put(R.id.ivTimer, 12);
        sViewsWithIds.put(R.id.tvModelMore, 13);
        sViewsWithIds.put(R.id.mGridView, 14);
        sViewsWithIds.put(R.id.tvFunctionPulse, 15);
        sViewsWithIds.put(R.id.llRedRay, 16);
        sViewsWithIds.put(R.id.tvFunctionRedRay, 17);
        sViewsWithIds.put(R.id.tabRedRayCompress, 18);
        sViewsWithIds.put(R.id.llHot, 19);
        sViewsWithIds.put(R.id.tvFunctionHot, 20);
        sViewsWithIds.put(R.id.tabAllHotCompress, 21);
    }

    public ActivityWearControllerCvP7BindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree once and returns the 22-entry slot array unpacked by the
        // private constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 22, sIncludes, sViewsWithIds));
    }

    private ActivityWearControllerCvP7BindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the base parameter order. llPulseGears comes from slot 2, the seekbar
        // include's parent, not from the id table. The 1 is the number of observed local fields,
        // and onFieldChange treats index 0 as vibrateGear.
        super(dataBindingComponent, view, 1, (DeviceControlAnimationView) objArr[5], (ImageView) objArr[8], (ImageView) objArr[6], (VolumeAdjustSupportSilentView) objArr[7], (TextView) objArr[12], (LinearLayout) objArr[19], (LinearLayout) objArr[2], (LinearLayout) objArr[16], (NeckModelGridView) objArr[14], (RelativeLayout) objArr[10], (SegmentTabLayout) objArr[21], (SegmentTabLayout) objArr[18], (TextView) objArr[20], (TextView) objArr[15], (TextView) objArr[17], (TextView) objArr[13], (TextView) objArr[9], (TextView) objArr[11], (ViewEquipmentFunctionGearStyle01Binding) objArr[3]);
        this.mDirtyFlags = -1;
        // Slots 0 to 2 are not in the id table, so mapBindings found them by their tags; each tag
        // is cleared once its view is stored.
        this.llPulseGears.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[1];
        this.mboundView1 = relativeLayout;
        relativeLayout.setTag(null);
        // The seekbar binding has no base field and lives only in mboundView2. Both includes are
        // then made children of this binding, so their rebind requests go through it.
        ViewEquipmentFunctionSeekbarGrayBinding viewEquipmentFunctionSeekbarGrayBinding = (ViewEquipmentFunctionSeekbarGrayBinding) objArr[4];
        this.mboundView2 = viewEquipmentFunctionSeekbarGrayBinding;
        setContainedBinding(viewEquipmentFunctionSeekbarGrayBinding);
        setContainedBinding(this.vibrateGear);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing drops a pending vibrateGear bit; the full pass covers
            // that bit anyway.
            this.mDirtyFlags = 2;
        }
        // Both includes are invalidated before requestRebind, so the scheduled pass finds work in
        // each.
        this.vibrateGear.invalidateAll();
        this.mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true as soon as any of the three has work: first this binding's own flags,
            // then vibrateGear, then the seekbar binding.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.vibrateGear.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeVibrateGear(ViewEquipmentFunctionGearStyle01Binding viewEquipmentFunctionGearStyle01Binding, int i) {
        // Only a whole-binding change (BR._all) sets bit 1. A single-property change returns false
        // and sets nothing.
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
        return onChangeVibrateGear((ViewEquipmentFunctionGearStyle01Binding) obj, i2);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.vibrateGear.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as this binding.
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing first means a change reported by vibrateGear while the includes run sets
            // bit 1 again and leads to another pass.
            this.mDirtyFlags = 0;
        }
        // This binding sets no view itself; the pass only runs the two includes, in the same order
        // hasPendingBindings checks them.
        ViewDataBinding.executeBindingsOn(this.vibrateGear);
        ViewDataBinding.executeBindingsOn(this.mboundView2);
    }
}
