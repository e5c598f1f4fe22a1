package com.landanex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.main.widget.BottomMenuView;
import com.landanex.main.R;

public abstract class ActivityMainProgramBinding extends ViewDataBinding {
  @NonNull
  public final BottomMenuView navigationBar;

  protected ActivityMainProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomMenuView navigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBar = navigationBar;
  }

  @NonNull
  public static ActivityMainProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainProgramBinding>inflateInternal(inflater, R.layout.activity_main_program, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainProgramBinding>inflateInternal(inflater, R.layout.activity_main_program, null, false, component);
  }

  public static ActivityMainProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainProgramBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainProgramBinding)bind(component, view, R.layout.activity_main_program);
  }
}
