package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.landanex.common.widget.button.ButtonView;
import com.landanex.device.R;

/**
 * Binding for activity_perfect_profile: one final field per view with an id, in alphabetical order.
 */
public abstract class ActivityPerfectProfileBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btConfirm;

  @NonNull
  public final ViewPager2 mViewPager;

  protected ActivityPerfectProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonView btConfirm, ViewPager2 mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.mViewPager = mViewPager;
  }

  @NonNull
  public static ActivityPerfectProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPerfectProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPerfectProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPerfectProfileBinding>inflateInternal(inflater, R.layout.activity_perfect_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPerfectProfileBinding>inflateInternal(inflater, R.layout.activity_perfect_profile, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPerfectProfileBinding)bind(component, view, R.layout.activity_perfect_profile);
  }
}
