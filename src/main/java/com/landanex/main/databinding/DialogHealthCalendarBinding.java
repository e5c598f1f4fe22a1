package com.landanex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.common.widget.button.ButtonView;
import com.landanex.main.R;

public abstract class DialogHealthCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btnCustom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvYear;

  protected DialogHealthCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonView btnCustom,
      ImageView ivClose,
      TextView tvCoin,
      TextView tvDate,
      TextView tvDesc,
      TextView tvSource,
      TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCustom = btnCustom;
    this.ivClose = ivClose;
    this.tvCoin = tvCoin;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvSource = tvSource;
    this.tvYear = tvYear;
  }

  @NonNull
  public static DialogHealthCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHealthCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHealthCalendarBinding>inflateInternal(inflater, R.layout.dialog_health_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHealthCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHealthCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHealthCalendarBinding>inflateInternal(inflater, R.layout.dialog_health_calendar, null, false, component);
  }

  public static DialogHealthCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHealthCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHealthCalendarBinding)bind(component, view, R.layout.dialog_health_calendar);
  }
}
