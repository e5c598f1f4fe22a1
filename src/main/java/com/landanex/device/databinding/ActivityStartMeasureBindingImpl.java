/*
 * Resolves the activity_start_measure views into five slots and keeps the included toolbar binding
 * and the root LinearLayout privately. It binds no expressions itself, so a refresh clears its own
 * dirty bit and runs the toolbar's pending bindings. invalidateAll, hasPendingBindings and
 * executeBindings share that one bit under the instance lock. Each also reaches the toolbar
 * binding, as does setLifecycleOwner.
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

public class ActivityStartMeasureBindingImpl extends ActivityStartMeasureBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are five slots: 0 is the root, 1 is the toolbar included under it, and 2 to 4 are the
    // pager, progress bar and button. This count has to match the 5 given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_layout"},
        new int[] {1},
        new int[] {R.layout.toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.landanex.device.R.id.mViewPager, 2);
    sViewsWithIds.put(com.landanex.device.R.id.pbLoadData, 3);
    sViewsWithIds.put(com.landanex.device.R.id.btConfirm, 4);
  }

  // views
  @Nullable
  private final com.landanex.common.databinding.ToolbarLayoutBinding mboundView0;
  /**
   * The root LinearLayout is held here, since the parent class declares no field for it.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView01;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public ActivityStartMeasureBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityStartMeasureBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's field order, so btConfirm comes from slot 4 although it is
    // last in the id table.
    super(bindingComponent, root, 0
      , (com.landanex.common.widget.button.ButtonView) bindings[4]
      , (androidx.viewpager2.widget.ViewPager2) bindings[2]
      , (android.widget.ProgressBar) bindings[3]
      );
    this.mboundView0 = (com.landanex.common.databinding.ToolbarLayoutBinding) bindings[1];
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    setRootTag(root);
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
    // A pending toolbar binding counts as pending here too, even when this binding's own dirty bit
    // is clear.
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
