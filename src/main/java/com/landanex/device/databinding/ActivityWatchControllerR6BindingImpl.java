/*
 * Concrete binding for the R6 watch controller layout. The constructor has mapBindings walk the
 * inflated tree into a sixteen-slot array: the root in slot 0, the included toolbar in slot 1 and
 * fourteen id-tagged views in slots 2 to 15. It then passes those views to the parent in the
 * parent's parameter order, keeps the toolbar binding as a child and schedules a first rebind.
 * With no variables or observed fields, binding work comes down to one dirty bit used together
 * with the toolbar's: invalidateAll sets both, executeBindings clears this one and runs the
 * toolbar's, and hasPendingBindings reports either.
 */
package com.landanex.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landanex.common.databinding.ToolbarLayoutBinding;

public class ActivityWatchControllerR6BindingImpl extends ActivityWatchControllerR6Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sixteen slots cover the root, the include and fourteen mapped views; this number must equal
    // the count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_layout"},
        new int[] {1},
        new int[] {com.landanex.common.R.layout.toolbar_layout});
    // The slot numbers here differ from the parent's parameter order, and the constructor bridges
    // the two by index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.landanex.device.R.id.ivDevice, 2);
    sViewsWithIds.put(com.landanex.device.R.id.tvDeviceClass, 3);
    sViewsWithIds.put(com.landanex.device.R.id.tvDeviceName, 4);
    sViewsWithIds.put(com.landanex.device.R.id.lvStatus, 5);
    sViewsWithIds.put(com.landanex.device.R.id.tvStatus, 6);
    sViewsWithIds.put(com.landanex.device.R.id.bvElectricity, 7);
    sViewsWithIds.put(com.landanex.device.R.id.tvBattery, 8);
    sViewsWithIds.put(com.landanex.device.R.id.tvProgressHint, 9);
    sViewsWithIds.put(com.landanex.device.R.id.llHealthMonitoring, 10);
    sViewsWithIds.put(com.landanex.device.R.id.tvAlarmClock, 11);
    sViewsWithIds.put(com.landanex.device.R.id.tvNotification, 12);
    sViewsWithIds.put(com.landanex.device.R.id.tvCommonProblem, 13);
    sViewsWithIds.put(com.landanex.device.R.id.tvUseGuide, 14);
    sViewsWithIds.put(com.landanex.device.R.id.tvSetup, 15);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityWatchControllerR6BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityWatchControllerR6BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's field order. For example, bvElectricity is the first view
    // parameter but comes from slot 7, and ivDevice is second and comes from slot 2. Changing a
    // slot in the id table means changing the matching index here.
    super(bindingComponent, root, 0
        , (com.landanex.business.view.batteryview.BatteryView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.FrameLayout) bindings[10]
        , (com.landanex.common.widget.lcardview.LCardView) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[14]
        );
    this.boundView0 = (ToolbarLayoutBinding) bindings[1];
    setContainedBinding(this.boundView0);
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
    // Marking the toolbar dirty too keeps hasPendingBindings true until both have been bound.
    boundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending toolbar rebind counts as pending here, because executeBindings is what runs it.
    if (boundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    boundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The bit is cleared under the lock before the toolbar pass, so an invalidateAll that
      // arrives during that pass sets it again instead of being lost.
      mDirtyFlags = 0;
    }
    com.landanex.common.databinding.ToolbarLayoutBinding.executeBindingsOn(boundView0);
  }

  // Binding of the included toolbar_layout
  @Nullable
  private final ToolbarLayoutBinding boundView0;
}
