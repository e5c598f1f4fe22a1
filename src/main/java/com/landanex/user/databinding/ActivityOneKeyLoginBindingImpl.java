package com.landanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.landanex.common.widget.BubbleLayout;
import com.landanex.common.widget.FullScreenVideoView;
import com.landanex.common.widget.button.ButtonView;

public class ActivityOneKeyLoginBindingImpl extends ActivityOneKeyLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.landanex.user.R.id.ll_zh_splash, 1);
    sViewsWithIds.put(com.landanex.user.R.id.fv_animation, 2);
    sViewsWithIds.put(com.landanex.user.R.id.bt_one_key_login, 3);
    sViewsWithIds.put(com.landanex.user.R.id.tv_other_phone_login, 4);
    sViewsWithIds.put(com.landanex.user.R.id.ivWechatLogin, 5);
    sViewsWithIds.put(com.landanex.user.R.id.ll_ovrseas_splash, 6);
    sViewsWithIds.put(com.landanex.user.R.id.bt_email_login, 7);
    sViewsWithIds.put(com.landanex.user.R.id.flReadingTips, 8);
    sViewsWithIds.put(com.landanex.user.R.id.llAgreement, 9);
    sViewsWithIds.put(com.landanex.user.R.id.cbAgreement, 10);
    sViewsWithIds.put(com.landanex.user.R.id.tv_description, 11);
    sViewsWithIds.put(com.landanex.user.R.id.tvUserAgreement, 12);
    sViewsWithIds.put(com.landanex.user.R.id.tvPrivacyPolicy, 13);
  }

  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityOneKeyLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityOneKeyLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (ButtonView) bindings[3]
        , (CheckBox) bindings[10]
        , (BubbleLayout) bindings[8]
        , (FullScreenVideoView) bindings[2]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[11]
        , (TextView) bindings[4]
        , (TextView) bindings[13]
        , (TextView) bindings[12]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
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
