/*
 * Resolves the activity_trick_mall views into an eight-slot array and manages the toolbar binding
 * included under the root. It has no expressions, so refreshing only clears one dirty bit and runs
 * the toolbar's pending bindings. The bit is set in invalidateAll, read in hasPendingBindings and
 * cleared in executeBindings, each under the instance lock. These calls, like setLifecycleOwner,
 * are passed on to the toolbar so both bindings stay in step.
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

public class ActivityTrickMallBindingImpl extends ActivityTrickMallBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, slot 1 is the toolbar, and slots 2 to 7 are the six id-bearing views
    // from svHead to vpMethod. toolbar_layout comes from the common module's R, while the ids come
    // from the device module's R.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_layout"},
        new int[] {1},
        new int[] {R.layout.toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.landanex.device.R.id.svHead, 2);
    sViewsWithIds.put(com.landanex.device.R.id.myMassageTechnique, 3);
    sViewsWithIds.put(com.landanex.device.R.id.tvMyTechnique, 4);
    sViewsWithIds.put(com.landanex.device.R.id.llTechnique, 5);
    sViewsWithIds.put(com.landanex.device.R.id.rvTab, 6);
    sViewsWithIds.put(com.landanex.device.R.id.vpMethod, 7);
  }

  // views
  @Nullable
  private final com.landanex.common.databinding.ToolbarLayoutBinding mboundView0;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public ActivityTrickMallBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityTrickMallBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Field order, not slot order, decides the arguments: llTechnique takes slot 5, svHead slot 2
    // and vpMethod slot 7.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[0]
      , (com.landanex.common.widget.stickyLayout.StickyLinearLayout) bindings[5]
      , (androidx.cardview.widget.CardView) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (com.landanex.common.widget.stickyLayout.HeaderScrollView) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (androidx.viewpager2.widget.ViewPager2) bindings[7]
      );
    this.coordinator.setTag(null);
    // mapBindings has already created the toolbar binding, and setContainedBinding makes it a
    // child of this one for later rebinds.
    this.mboundView0 = (com.landanex.common.databinding.ToolbarLayoutBinding) bindings[1];
    setContainedBinding(this.mboundView0);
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
    // Clearing the bit before running the toolbar's bindings means a change requested during that
    // run sets it again rather than being lost.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // executeBindingsOn children
    executeBindingsOn(mboundView0);
  }
}
