package com.landanex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.home.R;

/**
 * Binding for item_health_today_task: the views that carry an id.
 */
public abstract class ItemHealthTodayTaskBinding extends ViewDataBinding {
  protected ItemHealthTodayTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHealthTodayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemHealthTodayTaskBinding>inflateInternal(inflater, R.layout.item_health_today_task, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHealthTodayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemHealthTodayTaskBinding>inflateInternal(inflater, R.layout.item_health_today_task, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHealthTodayTaskBinding bind(@NonNull View view) {
    return (ItemHealthTodayTaskBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_health_today_task);
  }
}
