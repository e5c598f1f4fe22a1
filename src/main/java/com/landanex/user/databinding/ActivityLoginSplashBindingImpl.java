package com.landanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.landanex.user.databinding.IncludeChinaLoginSplashBinding;
import com.landanex.user.databinding.IncludeOverseasLoginSplashBinding;

public class ActivityLoginSplashBindingImpl extends ActivityLoginSplashBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"include_overseas_login_splash", "include_china_login_splash"},
        new int[] {1, 2},
        new int[] {com.landanex.user.R.layout.include_overseas_login_splash, com.landanex.user.R.layout.include_china_login_splash});
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final FrameLayout mboundView0;

  @Nullable
  private final IncludeOverseasLoginSplashBinding mboundView1;

  @Nullable
  private final IncludeChinaLoginSplashBinding mboundView2;

  private long mDirtyFlags = -1L;

  public ActivityLoginSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityLoginSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView1 = (IncludeOverseasLoginSplashBinding) bindings[1];
    setContainedBinding(this.mboundView1);
    this.mboundView2 = (IncludeChinaLoginSplashBinding) bindings[2];
    setContainedBinding(this.mboundView2);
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
    mboundView1.invalidateAll();
    mboundView2.invalidateAll();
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
    if (mboundView2.hasPendingBindings()) {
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
    mboundView2.setLifecycleOwner(lifecycleOwner);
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
    executeBindingsOn(mboundView2);
  }
}
