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
 * Binding for item_customized_health_plan: the views that carry an id.
 */
public abstract class ItemCustomizedHealthPlanBinding extends ViewDataBinding {
  protected ItemCustomizedHealthPlanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCustomizedHealthPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemCustomizedHealthPlanBinding>inflateInternal(inflater, R.layout.item_customized_health_plan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCustomizedHealthPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemCustomizedHealthPlanBinding>inflateInternal(inflater, R.layout.item_customized_health_plan, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCustomizedHealthPlanBinding bind(@NonNull View view) {
    return (ItemCustomizedHealthPlanBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_customized_health_plan);
  }
}
