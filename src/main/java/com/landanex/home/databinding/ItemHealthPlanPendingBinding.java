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
 * Binding for item_health_plan_pending: the views that carry an id.
 */
public abstract class ItemHealthPlanPendingBinding extends ViewDataBinding {
  protected ItemHealthPlanPendingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHealthPlanPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemHealthPlanPendingBinding>inflateInternal(inflater, R.layout.item_health_plan_pending, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHealthPlanPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemHealthPlanPendingBinding>inflateInternal(inflater, R.layout.item_health_plan_pending, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHealthPlanPendingBinding bind(@NonNull View view) {
    return (ItemHealthPlanPendingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_health_plan_pending);
  }
}
