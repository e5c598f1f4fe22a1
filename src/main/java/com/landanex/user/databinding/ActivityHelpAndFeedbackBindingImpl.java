package com.landanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.landanex.common.databinding.ToolbarLayoutBinding;

public class ActivityHelpAndFeedbackBindingImpl extends ActivityHelpAndFeedbackBinding {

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
    sViewsWithIds.put(com.landanex.user.R.id.flFeedType, 2);
    sViewsWithIds.put(com.landanex.user.R.id.tvFeedType, 3);
    sViewsWithIds.put(com.landanex.user.R.id.tvFeedTypeName, 4);
    sViewsWithIds.put(com.landanex.user.R.id.flDeviceType, 5);
    sViewsWithIds.put(com.landanex.user.R.id.tvDeviceName, 6);
    sViewsWithIds.put(com.landanex.user.R.id.etContent, 7);
    sViewsWithIds.put(com.landanex.user.R.id.rvFeedback, 8);
    sViewsWithIds.put(com.landanex.user.R.id.etContactWay, 9);
    sViewsWithIds.put(com.landanex.user.R.id.cbAppLog, 10);
    sViewsWithIds.put(com.landanex.user.R.id.btnCommit, 11);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  private final ToolbarLayoutBinding mboundView1;

  private long mDirtyFlags = -1L;

  public ActivityHelpAndFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityHelpAndFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[11]
        , (AppCompatCheckBox) bindings[10]
        , (EditText) bindings[9]
        , (EditText) bindings[7]
        , (CardView) bindings[5]
        , (CardView) bindings[2]
        , (RecyclerView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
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
