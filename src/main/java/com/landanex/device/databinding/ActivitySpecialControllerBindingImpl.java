/*
 * Resolves the activity_special_controller views into the parent's fields and manages one included
 * toolbar binding. It binds no expressions of its own, so each refresh only clears its dirty bit
 * and passes the work on to the toolbar. mapBindings walks the tree once, using the two static
 * tables, and fills a seven-slot array. invalidateAll sets the dirty bit, hasPendingBindings reads
 * it and executeBindings clears it, all under the instance lock. Each of these, like
 * setLifecycleOwner, also reaches the toolbar binding.
 */
package com.landanex.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landanex.common.R;

public class ActivitySpecialControllerBindingImpl extends ActivitySpecialControllerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, slot 1 is the toolbar binding included directly under it, and slots 2 to
    // 6 are the views with ids. This count must match the 7 passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_layout"},
        new int[] {1},
        new int[] {R.layout.toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.landanex.device.R.id.topContainer, 2);
    sViewsWithIds.put(com.landanex.device.R.id.nestedScrollView, 3);
    sViewsWithIds.put(com.landanex.device.R.id.flContainer, 4);
    sViewsWithIds.put(com.landanex.device.R.id.llShade, 5);
    sViewsWithIds.put(com.landanex.device.R.id.bottomContainer, 6);
  }

  // views
  @Nullable
  private final com.landanex.common.databinding.ToolbarLayoutBinding mboundView0;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public ActivitySpecialControllerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivitySpecialControllerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order, which follows the field names: bottomContainer comes
    // from slot 6, llRoot from slot 0 and topContainer from slot 2.
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[6]
      , (android.widget.FrameLayout) bindings[4]
      , (android.widget.FrameLayout) bindings[0]
      , (android.widget.LinearLayout) bindings[5]
      , (androidx.core.widget.NestedScrollView) bindings[3]
      , (android.widget.FrameLayout) bindings[2]
      );
    this.llRoot.setTag(null);
    this.mboundView0 = (com.landanex.common.databinding.ToolbarLayoutBinding) bindings[1];
    setContainedBinding(this.mboundView0);
    setRootTag(root);
    // Setting the dirty bit and requesting a rebind here makes the first frame run
    // executeBindings, which brings the toolbar binding up to date.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView0.hasPendingBindings()) {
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
    mboundView0.setLifecycleOwner(lifecycleOwner);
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
    // executeBindingsOn children
    executeBindingsOn(mboundView0);
  }
}
