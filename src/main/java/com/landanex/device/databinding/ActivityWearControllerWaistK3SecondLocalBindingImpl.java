/*
 * Builds the K3 local binding from an inflated view tree. Static tables map each view id, and the
 * included gear layout, to a slot in an array of 14, mapBindings walks the tree once to fill it,
 * and the private constructor hands the slots to the parent's fields. mDirtyFlags is the only
 * state and is guarded by this object's lock: bit 0x1 records a change reported by pulseGear and
 * bit 0x2 a full invalidation. executeBindings clears both and rebinds pulseGear, with nothing
 * else to apply, since setVariable keeps nothing.
 */
package com.landanex.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.landanex.device.BR;
import com.landanex.device.R;

public class ActivityWearControllerWaistK3SecondLocalBindingImpl extends ActivityWearControllerWaistK3SecondLocalBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1, the RelativeLayout kept as mboundView1, contains the include, whose binding fills
    // slot 2 and becomes pulseGear.
    sIncludes = new IncludedLayouts(14);
    sIncludes.setIncludes(1, 
        new String[] {"view_equipment_function_gear_style_01"},
        new int[] {2},
        new int[] {R.layout.view_equipment_function_gear_style_01});
    // Slots follow layout order, not field order: R.id.ivElectricity maps to 4 and R.id.ivDevice
    // to 5, so the constructor passes bindings[5] before bindings[4].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dcaPhoto, 3);
    sViewsWithIds.put(R.id.ivElectricity, 4);
    sViewsWithIds.put(R.id.ivDevice, 5);
    sViewsWithIds.put(R.id.tvProductName, 6);
    sViewsWithIds.put(R.id.rl_timer, 7);
    sViewsWithIds.put(R.id.tvTimerTitle, 8);
    sViewsWithIds.put(R.id.ivTimer, 9);
    sViewsWithIds.put(R.id.tvModelMore, 10);
    sViewsWithIds.put(R.id.mGridView, 11);
    sViewsWithIds.put(R.id.llHot, 12);
    sViewsWithIds.put(R.id.tabAllHotCompress, 13);
  }

  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final RelativeLayout mboundView1;

  /**
   * All bits are set at first, so nothing reads as clean until the constructor's invalidateAll
   * sets 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActivityWearControllerWaistK3SecondLocalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityWearControllerWaistK3SecondLocalBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 gives one observable field, local id 0, which onFieldChange routes to pulseGear.
    super(bindingComponent, root, 1
        , (com.landanex.device.massager.devices.newTechniqueMall.view.DeviceControlAnimationView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[12]
        , (com.landanex.device.massager.devices.newTechniqueMall.view.NeckModelGridView) bindings[11]
        , (com.landanex.device.databinding.ViewEquipmentFunctionGearStyle01Binding) bindings[2]
        , (android.widget.RelativeLayout) bindings[7]
        , (com.flyco.tablayout.SegmentTabLayout) bindings[13]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the tags the binding used to find these views once they are captured.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Needs pulseGear already assigned by super(); links the child so its changes reach
    // onFieldChange.
    setContainedBinding(this.pulseGear);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    pulseGear.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The child is checked after the lock is released, so a clean parent still reports true while
    // pulseGear has pending work.
    if (pulseGear.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and value, stores neither, and returns true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    pulseGear.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePulseGear((com.landanex.device.databinding.ViewEquipmentFunctionGearStyle01Binding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePulseGear(ViewEquipmentFunctionGearStyle01Binding PulseGear, int fieldId) {
    // Only BR._all marks 0x1; a change to one property of the child returns false and leaves the
    // flags alone.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(pulseGear);
  }
}
