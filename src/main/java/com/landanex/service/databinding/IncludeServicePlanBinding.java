package com.landanex.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.service.R;

/**
 * Binding for include_service_plan: the views that carry an id.
 */
public abstract class IncludeServicePlanBinding extends ViewDataBinding {
  protected IncludeServicePlanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeServicePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<IncludeServicePlanBinding>inflateInternal(inflater, R.layout.include_service_plan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeServicePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<IncludeServicePlanBinding>inflateInternal(inflater, R.layout.include_service_plan, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeServicePlanBinding bind(@NonNull View view) {
    return (IncludeServicePlanBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_service_plan);
  }
}
