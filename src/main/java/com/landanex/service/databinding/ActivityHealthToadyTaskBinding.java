/*
 * Exposes the activity_health_toady_task layout's button container, three RecyclerViews and
 * recommendation title as final fields, and offers static inflate and bind entry points. Overloads
 * without a component argument forward with DataBindingUtil's default component. The
 * component-taking overloads call ViewDataBinding, which builds the concrete subclass that fills
 * these fields from the inflated tree.
 */
package com.landanex.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landanex.service.R;

@SuppressWarnings("unchecked")
public abstract class ActivityHealthToadyTaskBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnAddPlan;

  @NonNull
  public final RecyclerView rvPreparePlanList;

  @NonNull
  public final RecyclerView rvRecommendPlanList;

  @NonNull
  public final RecyclerView rvTaskList;

  @NonNull
  public final TextView tvRecommendPlanTitle;

  /**
   * Each field is assigned once from the view the subclass found by id; being final, it keeps that
   * view for the binding's whole life.
   */
  protected ActivityHealthToadyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAddPlan, RecyclerView rvPreparePlanList, RecyclerView rvRecommendPlanList,
      RecyclerView rvTaskList, TextView tvRecommendPlanTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPlan = btnAddPlan;
    this.rvPreparePlanList = rvPreparePlanList;
    this.rvRecommendPlanList = rvRecommendPlanList;
    this.rvTaskList = rvTaskList;
    this.tvRecommendPlanTitle = tvRecommendPlanTitle;
  }

  @NonNull
  public static ActivityHealthToadyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHealthToadyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHealthToadyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null root and false, so the inflated tree has no parent and is returned as is.
    return ViewDataBinding.<ActivityHealthToadyTaskBinding>inflateInternal(inflater, R.layout.activity_health_toady_task, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityHealthToadyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies the
    // layout params.
    return ViewDataBinding.<ActivityHealthToadyTaskBinding>inflateInternal(inflater, R.layout.activity_health_toady_task, root, attachToRoot, bindingComponent);
  }

  public static ActivityHealthToadyTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHealthToadyTaskBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the generic binding that ViewDataBinding.bind resolves for the
    // activity_health_toady_task layout id from the given view.
    return (ActivityHealthToadyTaskBinding)bind(bindingComponent, view, R.layout.activity_health_toady_task);
  }
}
