package com.landanex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.landanex.common.widget.circleProgress.CircleProgress;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.home.R;

/**
 * Binding for item_health_plan_progress: the views that carry an id.
 */
public abstract class ItemHealthPlanProgressBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgress cpHealthyTaskProgress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTaskProgress;

  protected ItemHealthPlanProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgress cpHealthyTaskProgress, TextView tvName, TextView tvTaskProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpHealthyTaskProgress = cpHealthyTaskProgress;
    this.tvName = tvName;
    this.tvTaskProgress = tvTaskProgress;
  }

  @NonNull
  public static ItemHealthPlanProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemHealthPlanProgressBinding>inflateInternal(inflater, R.layout.item_health_plan_progress, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHealthPlanProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemHealthPlanProgressBinding>inflateInternal(inflater, R.layout.item_health_plan_progress, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHealthPlanProgressBinding bind(@NonNull View view) {
    return (ItemHealthPlanProgressBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_health_plan_progress);
  }
}
