/*
 * Concrete binding for the blood pressure calibration start layout. Its constructor has
 * mapBindings fill a five-slot array from the inflated tree, using the include table for the
 * toolbar and the id table for three child views. It then hands slots 4, 2 and 3 to the parent as
 * the button, the container and the tips text. State is one dirty bit that works together with the
 * included toolbar binding: invalidateAll marks both, executeBindings clears this bit and runs the
 * toolbar's bindings, and hasPendingBindings checks both.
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

public class ActivityStartBloodPressureCalibrationBindingImpl extends ActivityStartBloodPressureCalibrationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_layout"},
        new int[] {1},
        new int[] {com.landanex.common.R.layout.toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    // Each view id maps to its slot in the bindings array. For example, btConfirm lands in slot 4,
    // which the constructor passes as the first view argument.
    sViewsWithIds.put(com.landanex.device.R.id.llUnderMeasurement, 2);
    sViewsWithIds.put(com.landanex.device.R.id.tvOperationTips, 3);
    sViewsWithIds.put(com.landanex.device.R.id.btConfirm, 4);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityStartBloodPressureCalibrationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityStartBloodPressureCalibrationBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The zero is the count of observed local fields; with none, onFieldChange has nothing to
    // react to.
    super(bindingComponent, root, 0
        , (com.landanex.common.widget.button.ButtonView) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.boundView0 = (ToolbarLayoutBinding) bindings[1];
    setContainedBinding(this.boundView0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and requests a rebind, so the first executeBindings pass runs even if
    // nothing changes later.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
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
    if (boundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is reported as accepted and nothing is stored, since this binding keeps no
    // variables.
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
      mDirtyFlags = 0;
    }
    com.landanex.common.databinding.ToolbarLayoutBinding.executeBindingsOn(boundView0);
  }

  // Binding of the included toolbar_layout
  @Nullable
  private final ToolbarLayoutBinding boundView0;
}
