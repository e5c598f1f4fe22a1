/*
 * Concrete binding for dialog_list; the layout declares no variables or expressions. The public
 * constructor maps the views into a four-slot array, passes three slots to the parent's fields and
 * keeps the root in a private field. mDirtyFlags records pending work: invalidateAll sets it,
 * hasPendingBindings reports it and executeBindings clears it without binding anything.
 */
package com.landanex.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landanex.common.R;
import com.landanex.common.widget.MaxRecyclerView;
import com.landanex.common.widget.button.ButtonView;

public class DialogListBindingImpl extends DialogListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root. The list, the button row and the cancel button take slots 1 to 3, which
    // the private constructor reads in reverse order to match the parent's parameter order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv, 1);
    sViewsWithIds.put(R.id.ll_btn, 2);
    sViewsWithIds.put(R.id.btn_cancel, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * The starting value -1 is non-zero, so a rebind counts as pending even before invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1;

  public DialogListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (com.landanex.common.widget.button.ButtonView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (com.landanex.common.widget.MaxRecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's binding tag is needed only while views are mapped, so it is cleared here.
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
