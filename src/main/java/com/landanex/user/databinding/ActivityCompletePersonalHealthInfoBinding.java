package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.landanex.common.widget.button.ButtonView;
import com.landanex.user.R;

public abstract class ActivityCompletePersonalHealthInfoBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btConfirm;

  @NonNull
  public final ViewPager2 mViewPager;

  protected ActivityCompletePersonalHealthInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonView btConfirm, ViewPager2 mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.mViewPager = mViewPager;
  }

  @NonNull
  public static ActivityCompletePersonalHealthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCompletePersonalHealthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompletePersonalHealthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompletePersonalHealthInfoBinding>inflateInternal(inflater, R.layout.activity_complete_personal_health_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCompletePersonalHealthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompletePersonalHealthInfoBinding>inflateInternal(inflater, R.layout.activity_complete_personal_health_info, null, false, component);
  }

  public static ActivityCompletePersonalHealthInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompletePersonalHealthInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCompletePersonalHealthInfoBinding)bind(component, view, R.layout.activity_complete_personal_health_info);
  }
}
