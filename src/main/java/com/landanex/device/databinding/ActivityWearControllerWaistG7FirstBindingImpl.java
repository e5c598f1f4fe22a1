/*
 * Finds the layout's views once, hands them to the abstract parent and passes rebinding on to the
 * included gear binding, since this layout binds no expressions of its own. mapBindings fills a
 * 20-slot array guided by the two static tables: slot 0 is the root FrameLayout, slot 1 a
 * RelativeLayout, slot 2 the included binding and slots 3 to 19 the views with ids. mDirtyFlags is
 * read and written under synchronized(this). invalidateAll and onChangePulseGear set its bits,
 * hasPendingBindings reads them, and executeBindings clears them before running the included
 * binding.
 */
package com.landanex.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.BR;

public class ActivityWearControllerWaistG7FirstBindingImpl extends ActivityWearControllerWaistG7FirstBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(1, 
        new String[] {"view_equipment_function_gear_style_03"},
        new int[] {2},
        new int[] {com.landanex.device.R.layout.view_equipment_function_gear_style_03});
    // Each slot number must match the bindings[] index that the private constructor reads; for
    // example R.id.ivDevice goes to slot 5, which becomes the ivDevice argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.landanex.device.R.id.dcaPhoto, 3);
    sViewsWithIds.put(com.landanex.device.R.id.ivElectricity, 4);
    sViewsWithIds.put(com.landanex.device.R.id.ivDevice, 5);
    sViewsWithIds.put(com.landanex.device.R.id.tvProductName, 6);
    sViewsWithIds.put(com.landanex.device.R.id.rl_timer, 7);
    sViewsWithIds.put(com.landanex.device.R.id.tvTimerTitle, 8);
    sViewsWithIds.put(com.landanex.device.R.id.ivTimer, 9);
    sViewsWithIds.put(com.landanex.device.R.id.tvFunctionPulseMode, 10);
    sViewsWithIds.put(com.landanex.device.R.id.tvModelMore, 11);
    sViewsWithIds.put(com.landanex.device.R.id.mGridView, 12);
    sViewsWithIds.put(com.landanex.device.R.id.llHot, 13);
    sViewsWithIds.put(com.landanex.device.R.id.tvFunctionHot, 14);
    sViewsWithIds.put(com.landanex.device.R.id.tabAllHotCompress, 15);
    sViewsWithIds.put(com.landanex.device.R.id.llVibrate, 16);
    sViewsWithIds.put(com.landanex.device.R.id.tvFunctionVibrateMode, 17);
    sViewsWithIds.put(com.landanex.device.R.id.tabVibrateModeCompress, 18);
    sViewsWithIds.put(com.landanex.device.R.id.tabVibrateGearCompress, 19);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout boundFrameLayout;
  @NonNull
  private final android.widget.RelativeLayout boundRelativeLayout;

  public ActivityWearControllerWaistG7FirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivityWearControllerWaistG7FirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 counts the observed local fields, pulseGear alone as field 0; arguments follow the
    // parent's alphabetical parameter order, which is why bindings[5] is read before bindings[4].
    super(bindingComponent, root, 1
      , (com.landanex.device.massager.view.DeviceControlAnimationView) bindings[3]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.TextView) bindings[9]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.LinearLayout) bindings[16]
      , (com.landanex.device.massager.view.NeckModelGridView) bindings[12]
      , (com.landanex.device.databinding.ViewEquipmentFunctionGearStyle03Binding) bindings[2]
      , (android.widget.RelativeLayout) bindings[7]
      , (com.flyco.tablayout.SegmentTabLayout) bindings[15]
      , (com.flyco.tablayout.SegmentTabLayout) bindings[19]
      , (com.flyco.tablayout.SegmentTabLayout) bindings[18]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[8]
      );
    this.boundFrameLayout = (android.widget.FrameLayout) bindings[0];
    this.boundFrameLayout.setTag(null);
    this.boundRelativeLayout = (android.widget.RelativeLayout) bindings[1];
    this.boundRelativeLayout.setTag(null);
    // Registers pulseGear as local field 0 so that its change notifications reach onFieldChange.
    setContainedBinding(this.pulseGear);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only flag 1, which maps to no source, so hasPendingBindings stays true until
        // executeBindings runs; a flag 0 that is already set is replaced, not kept.
        mDirtyFlags = 0x2L;
    }
    pulseGear.invalidateAll();
    // requestRebind schedules executeBindings after the included binding has been invalidated too.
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
    // Returns true for every variableId and keeps nothing, so setting a variable changes no view.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
  private boolean onChangePulseGear(com.landanex.device.databinding.ViewEquipmentFunctionGearStyle03Binding PulseGear, int fieldId) {
    // Only a whole-binding BR._all notice sets flag 0 and reports a change; a notice for one field
    // returns false and marks nothing.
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
    // Runs the included binding's pending bindings, which is the only work this layout has.
    executeBindingsOn(pulseGear);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): pulseGear
      flag 1 (0x2L): null
    flag mapping end*/
}
