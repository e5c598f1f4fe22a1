/*
 * A concrete binding for activity_community that maps the inflated views into a three-slot array:
 * the root LinearLayout at 0, the included toolbar binding at 1 and fl_container at 2. The
 * constructor casts these slots into fields and registers the toolbar as a child binding.
 * Invalidation, pending checks, the lifecycle owner and execution all pass through to that
 * toolbar, because this binding holds no variables of its own.
 */
package com.landanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landanex.common.databinding.ToolbarLayoutBinding;

public class ActivityCommunityBindingImpl extends ActivityCommunityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_layout"},
        new int[] {1},
        new int[] {com.landanex.common.R.layout.toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    // Slot 2 must match the bindings[2] cast passed to the superclass constructor.
    sViewsWithIds.put(com.landanex.user.R.id.fl_container, 2);
  }

  @Nullable
  private final ToolbarLayoutBinding mboundView0;

  @NonNull
  private final LinearLayout mboundView01;

  private long mDirtyFlags = -1L;

  public ActivityCommunityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityCommunityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[2]
        );
    this.mboundView0 = (ToolbarLayoutBinding) bindings[1];
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first binding pass runs for both this binding and the
    // toolbar.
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
    // Pending toolbar work also counts, even when this binding's own flag is clear.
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
    switch (localFieldId) {
      default: 
        // No fields are observed, so no field change triggers a rebind.
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings, since this binding has none of its own to apply.
    executeBindingsOn(mboundView0);
  }
}
