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
 * Binding for item_health_improvement_plan: the views that carry an id.
 */
public abstract class ItemHealthImprovementPlanBinding extends ViewDataBinding {
  protected ItemHealthImprovementPlanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHealthImprovementPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemHealthImprovementPlanBinding>inflateInternal(inflater, R.layout.item_health_improvement_plan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHealthImprovementPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemHealthImprovementPlanBinding>inflateInternal(inflater, R.layout.item_health_improvement_plan, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHealthImprovementPlanBinding bind(@NonNull View view) {
    return (ItemHealthImprovementPlanBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_health_improvement_plan);
  }
}
