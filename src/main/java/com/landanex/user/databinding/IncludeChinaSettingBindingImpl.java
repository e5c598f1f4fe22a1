package com.landanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.landanex.common.widget.button.ButtonView;

public class IncludeChinaSettingBindingImpl extends IncludeChinaSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.landanex.user.R.id.llFeed, 1);
    sViewsWithIds.put(com.landanex.user.R.id.rl_cn_about, 2);
    sViewsWithIds.put(com.landanex.user.R.id.rlAuthorManage, 3);
    sViewsWithIds.put(com.landanex.user.R.id.rlLogOutUser, 4);
    sViewsWithIds.put(com.landanex.user.R.id.llH5DebugHelp, 5);
    sViewsWithIds.put(com.landanex.user.R.id.btnQuit, 6);
  }

  private long mDirtyFlags = -1L;

  public IncludeChinaSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private IncludeChinaSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ButtonView) bindings[6]
        , (LinearLayout) bindings[0]
        , (RelativeLayout) bindings[1]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[3]
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[4]
        );
    this.llCnSetting.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
