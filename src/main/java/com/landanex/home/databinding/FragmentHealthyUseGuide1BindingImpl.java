/*
 * Maps the fragment_healthy_use_guide1 view tree into a three-slot array and passes its two id'd
 * views to the parent constructor. With no variables or observed fields, binding work is only
 * setting and clearing a dirty flag under the object's lock.
 */
package com.landanex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landanex.home.R;

public class FragmentHealthyUseGuide1BindingImpl extends FragmentHealthyUseGuide1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvSkip, 1);
    sViewsWithIds.put(R.id.btnOk, 2);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public FragmentHealthyUseGuide1BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // An array size of 3 covers slot 0 for the root FrameLayout and slots 1 and 2 for tvSkip and
    // btnOk.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentHealthyUseGuide1BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // btnOk is the parent's first parameter, so slot 2 is passed before slot 1.
    super(bindingComponent, root, 0
        , (com.landanex.common.widget.button.ButtonView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // A root element that is not a FrameLayout makes this cast throw.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after all fields are set, so the one scheduled pass sees a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Pending until executeBindings has cleared the flag at least once.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // The value is ignored and true is returned for any variableId.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag; no view is updated.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
