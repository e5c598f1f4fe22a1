/*
 * Concrete binding for the standard-measure layout, whose only bound content is an included
 * toolbar_layout under a root LinearLayout. The constructor maps the inflated tree into a two-slot
 * array, adopts the toolbar binding as a child, tags the root and schedules a first rebind. Dirty
 * state is a single flag bit: invalidateAll sets it, executeBindings clears it and then runs the
 * toolbar's own pending bindings, and hasPendingBindings stays true while either this bit or the
 * toolbar's is set.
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

public class ActivityStandardMeasureMethodBindingImpl extends ActivityStandardMeasureMethodBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root and the include sits in slot 1, so the array needs exactly two entries;
    // this size must match the count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_layout"},
        new int[] {1},
        new int[] {com.landanex.common.R.layout.toolbar_layout});
    // No child views are mapped by id, so only the root and the include are filled.
    sViewsWithIds = null;
  }
  /**
   * invalidateAll in the constructor replaces this all-ones start value with 0x1 before any
   * binding runs.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityStandardMeasureMethodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityStandardMeasureMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.boundView0 = (ToolbarLayoutBinding) bindings[1];
    // Registers the toolbar binding as a child, so its rebind requests are routed through this
    // binding.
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
