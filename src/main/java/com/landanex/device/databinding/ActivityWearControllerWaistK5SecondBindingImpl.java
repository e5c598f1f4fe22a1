/*
 * Builds the K5 binding from an inflated view tree in one pass. mapBindings fills an array of 17
 * slots using the static include and id tables, and the private constructor passes those slots to
 * the parent's fields. Unlike the K3 local binding, the include's container at slot 1 is a public
 * field, llPulseGears, so only the root FrameLayout is kept privately. mDirtyFlags is guarded by
 * this object's lock and holds 0x2 after a full invalidation and 0x1 after pulseGear reports a
 * change; executeBindings clears it and rebinds only pulseGear.
 */
package com.landanex.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.landanex.device.BR;
import com.landanex.device.R;

public class ActivityWearControllerWaistK5SecondBindingImpl extends ActivityWearControllerWaistK5SecondBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(17);
    // The include sits inside slot 1 and its binding takes slot 2, which becomes pulseGear.
    sIncludes.setIncludes(1, 
        new String[] {"view_equipment_function_gear_style_03"},
        new int[] {2},
        new int[] {R.layout.view_equipment_function_gear_style_03});
    // Slots follow layout order: tvFunctionPulse is 13 and tvFunctionHot 15, yet the constructor
    // passes bindings[15] first because parameters go alphabetically.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dcaPhoto, 3);
    sViewsWithIds.put(R.id.ivElectricity, 4);
    sViewsWithIds.put(R.id.ivDevice, 5);
    sViewsWithIds.put(R.id.tvProductName, 6);
    sViewsWithIds.put(R.id.rl_timer, 7);
    sViewsWithIds.put(R.id.tvTimerTitle, 8);
    sViewsWithIds.put(R.id.ivTimer, 9);
    sViewsWithIds.put(R.id.tvModel, 10);
    sViewsWithIds.put(R.id.tvModelMore, 11);
    sViewsWithIds.put(R.id.mGridView, 12);
    sViewsWithIds.put(R.id.tvFunctionPulse, 13);
    sViewsWithIds.put(R.id.llHot, 14);
    sViewsWithIds.put(R.id.tvFunctionHot, 15);
    sViewsWithIds.put(R.id.tabAllHotCompress, 16);
  }

  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityWearControllerWaistK5SecondBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 17 slots cover indexes 0 to 16, the highest index in the tables above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ActivityWearControllerWaistK5SecondBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.landanex.device.massager.view.DeviceControlAnimationView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[1]
        , (com.landanex.device.massager.view.NeckModelGridView) bindings[12]
        , (com.landanex.device.databinding.ViewEquipmentFunctionGearStyle03Binding) bindings[2]
        , (android.widget.RelativeLayout) bindings[7]
        , (com.flyco.tablayout.SegmentTabLayout) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        );
    // Reached through the field because super() has already assigned it; clearing its tag and the
    // root's removes the markers used to find them.
    this.llPulseGears.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links pulseGear as a child so its changes reach onFieldChange under local id 0.
    setContainedBinding(this.pulseGear);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Cascades the invalidation into the child before requestRebind schedules a pass.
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
    if (pulseGear.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id and value are accepted and dropped, and true is returned.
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
        return onChangePulseGear((com.landanex.device.databinding.ViewEquipmentFunctionGearStyle03Binding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePulseGear(ViewEquipmentFunctionGearStyle03Binding PulseGear, int fieldId) {
    // A single-property change in the child returns false and sets no flag.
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
      // Flags are reset inside the lock before the child rebinds, so a change arriving during
      // executeBindingsOn sets a fresh bit instead of being wiped.
      mDirtyFlags = 0;
    }
    executeBindingsOn(pulseGear);
  }
}
