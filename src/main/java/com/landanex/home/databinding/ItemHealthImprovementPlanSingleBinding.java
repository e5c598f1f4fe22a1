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
 * Binding for item_health_improvement_plan_single: the views that carry an id.
 */
public abstract class ItemHealthImprovementPlanSingleBinding extends ViewDataBinding {
  protected ItemHealthImprovementPlanSingleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHealthImprovementPlanSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemHealthImprovementPlanSingleBinding>inflateInternal(inflater, R.layout.item_health_improvement_plan_single, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHealthImprovementPlanSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemHealthImprovementPlanSingleBinding>inflateInternal(inflater, R.layout.item_health_improvement_plan_single, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHealthImprovementPlanSingleBinding bind(@NonNull View view) {
    return (ItemHealthImprovementPlanSingleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_health_improvement_plan_single);
  }
}
