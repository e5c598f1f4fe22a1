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
 * Binding for item_healthy_plan_complete: the views that carry an id.
 */
public abstract class ItemHealthyPlanCompleteBinding extends ViewDataBinding {
  protected ItemHealthyPlanCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHealthyPlanCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemHealthyPlanCompleteBinding>inflateInternal(inflater, R.layout.item_healthy_plan_complete, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHealthyPlanCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemHealthyPlanCompleteBinding>inflateInternal(inflater, R.layout.item_healthy_plan_complete, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHealthyPlanCompleteBinding bind(@NonNull View view) {
    return (ItemHealthyPlanCompleteBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_healthy_plan_complete);
  }
}
