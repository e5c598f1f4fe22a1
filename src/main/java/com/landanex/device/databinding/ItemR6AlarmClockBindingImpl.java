/*
 * Concrete binding for the alarm clock item layout. The public constructor has mapBindings walk
 * the inflated tree into an 8-slot array: slot 0 is the root, and slots 1 to 7 are the views
 * registered in sViewsWithIds. Those slots are then passed to the parent constructor. The layout
 * declares no variables or observable fields, so setVariable, onFieldChange and executeBindings do
 * no view work, and mDirtyFlags only records whether a rebind is pending. invalidateAll sets the
 * flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports it, all
 * under the instance lock.
 */
package com.landanex.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public class ItemR6AlarmClockBindingImpl extends ItemR6AlarmClockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each index must match the bindings[] slot cast in the private constructor; for example,
    // tvName is registered at 2, so bindings[2] becomes the tvName argument.
    sViewsWithIds.put(R.id.llContent, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.tvDesc, 3);
    sViewsWithIds.put(R.id.tbAlarmSwitch, 4);
    sViewsWithIds.put(R.id.llMenu, 5);
    sViewsWithIds.put(R.id.tvDelete, 6);
    sViewsWithIds.put(R.id.v_line, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemR6AlarmClockBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Passes 8 as the slot count: the root at slot 0 plus the seven id-registered views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemR6AlarmClockBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ToggleButton) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so later bind calls on the same view can reuse it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because the layout has no variables whose changes would need
        // separate tracking.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id without storing anything, because the layout declares no
    // variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the only work; after this, hasPendingBindings returns false until the
      // next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
