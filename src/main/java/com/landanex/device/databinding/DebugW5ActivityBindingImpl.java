/*
 * Concrete binding for debug_w5_activity. mapBindings collects the root and the seven views with
 * ids into an eight-slot array, and the constructor passes slots 1 to 7 to the parent's fields.
 * The layout declares no variables or observed fields, so mDirtyFlags only records whether the one
 * binding pass requested by invalidateAll has run yet.
 */
package com.landanex.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public class DebugW5ActivityBindingImpl extends DebugW5ActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so ids
    // start at 1: R.id.tvCreate lands in slot 1, and the constructor passes bindings[1] to the
    // parent as tvCreate.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvCreate, 1);
    sViewsWithIds.put(R.id.tvConn, 2);
    sViewsWithIds.put(R.id.tvStartHeartLoop, 3);
    sViewsWithIds.put(R.id.tvCommand, 4);
    sViewsWithIds.put(R.id.etCommand, 5);
    sViewsWithIds.put(R.id.tvDeviceId, 6);
    sViewsWithIds.put(R.id.tvState, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * invalidateAll in the constructor replaces this with 0x1; any nonzero value means a binding
   * pass is still pending.
   */
  private long mDirtyFlags = -1L;

  public DebugW5ActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 8 is the seven mapped slots plus the root. A new id put at slot 8 would also need
    // this count raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DebugW5ActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first pass. Until executeBindings runs,
    // hasPendingBindings returns true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is read and written only while holding the instance lock, so a check and a clear
    // cannot overlap.
    synchronized(this) {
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
      mDirtyFlags = 0;
    }
  }
}
