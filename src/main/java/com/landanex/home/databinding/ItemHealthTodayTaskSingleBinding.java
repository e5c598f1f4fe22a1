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
 * Binding for item_health_today_task_single: the views that carry an id.
 */
public abstract class ItemHealthTodayTaskSingleBinding extends ViewDataBinding {
  protected ItemHealthTodayTaskSingleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHealthTodayTaskSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemHealthTodayTaskSingleBinding>inflateInternal(inflater, R.layout.item_health_today_task_single, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHealthTodayTaskSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemHealthTodayTaskSingleBinding>inflateInternal(inflater, R.layout.item_health_today_task_single, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHealthTodayTaskSingleBinding bind(@NonNull View view) {
    return (ItemHealthTodayTaskSingleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_health_today_task_single);
  }
}
