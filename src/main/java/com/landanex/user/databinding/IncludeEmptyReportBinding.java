package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.landanex.common.widget.button.ButtonView;
import com.landanex.user.R;

public abstract class IncludeEmptyReportBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btnCustom;

  @NonNull
  public final LinearLayout llHealthReportEmpty;

  protected IncludeEmptyReportBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonView btnCustom, LinearLayout llHealthReportEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCustom = btnCustom;
    this.llHealthReportEmpty = llHealthReportEmpty;
  }

  @NonNull
  public static IncludeEmptyReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeEmptyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeEmptyReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeEmptyReportBinding>inflateInternal(inflater, R.layout.include_empty_report, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeEmptyReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeEmptyReportBinding>inflateInternal(inflater, R.layout.include_empty_report, null, false, component);
  }

  public static IncludeEmptyReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeEmptyReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeEmptyReportBinding)bind(component, view, R.layout.include_empty_report);
  }
}
