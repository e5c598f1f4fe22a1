package com.landanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.landanex.common.databinding.ToolbarLayoutBinding;

public class ActivityH5DebugHelpBindingImpl extends ActivityH5DebugHelpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0,
        new String[] {"toolbar_layout"},
        new int[] {1},
        new int[] {com.landanex.common.R.layout.toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.landanex.user.R.id.etContent1, 2);
    sViewsWithIds.put(com.landanex.user.R.id.btnCommit1, 3);
    sViewsWithIds.put(com.landanex.user.R.id.etContent2, 4);
    sViewsWithIds.put(com.landanex.user.R.id.btnCommit2, 5);
    sViewsWithIds.put(com.landanex.user.R.id.etContent3, 6);
    sViewsWithIds.put(com.landanex.user.R.id.btnCommit3, 7);
    sViewsWithIds.put(com.landanex.user.R.id.etContent4, 8);
    sViewsWithIds.put(com.landanex.user.R.id.btnCommit4, 9);
    sViewsWithIds.put(com.landanex.user.R.id.etContent5, 10);
    sViewsWithIds.put(com.landanex.user.R.id.btnCommit5, 11);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  private final ToolbarLayoutBinding mboundView1;

  private long mDirtyFlags = -1L;

  public ActivityH5DebugHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityH5DebugHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (Button) bindings[5]
        , (Button) bindings[7]
        , (Button) bindings[9]
        , (Button) bindings[11]
        , (EditText) bindings[2]
        , (EditText) bindings[4]
        , (EditText) bindings[6]
        , (EditText) bindings[8]
        , (EditText) bindings[10]
        );
    this.mboundView1 = (ToolbarLayoutBinding) bindings[1];
    setContainedBinding(this.mboundView1);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView1.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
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
    executeBindingsOn(mboundView1);
  }
}
