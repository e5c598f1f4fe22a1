/*
 * Concrete binding for dialog_list_device; the layout declares no variables or expressions. The
 * public constructor maps the views into a five-slot array, passes four slots to the parent's
 * fields and keeps the root in a private field. mDirtyFlags records pending work: invalidateAll
 * sets it, hasPendingBindings reports it and executeBindings clears it without updating views. All
 * flag access happens under this binding's lock.
 */
package com.landanex.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landanex.common.R;
import com.landanex.common.widget.MaxRecyclerView;

public class DialogListDeviceBindingImpl extends DialogListDeviceBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the title, list, button row and bottom button take slots 1 to 4. The
    // private constructor reads them as 4, 3, 2, 1 to match the parent's parameter order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.rv, 2);
    sViewsWithIds.put(R.id.ll_btn, 3);
    sViewsWithIds.put(R.id.btn_bottom, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * The starting value -1 is non-zero, so hasPendingBindings is true even before invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1;

  public DialogListDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogListDeviceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (com.landanex.common.widget.MaxRecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's binding tag is used only while views are mapped, so it is cleared here.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
