/*
 * Exposes the include_empty_plan layout's confirm button, participant frame, root LinearLayout and
 * tips text as final fields, with static inflate and bind entry points. Overloads without a
 * component argument forward with DataBindingUtil's default component. The component-taking
 * overloads call ViewDataBinding, which builds the concrete subclass that supplies these views.
 * The binding can be created on its own or nested inside another layout's binding through an
 * include.
 */
package com.landanex.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.common.widget.button.ButtonView;
import com.landanex.service.R;

@SuppressWarnings("unchecked")
public abstract class IncludeEmptyPlanBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btConfirm;

  @NonNull
  public final FrameLayout flParticipateUser;

  @NonNull
  public final LinearLayout llServicePlanEmpty;

  @NonNull
  public final TextView tvParticipateTips;

  /**
   * llServicePlanEmpty is the layout's root view, passed in from the subclass's slot 0, while the
   * other three views are looked up by id.
   */
  protected IncludeEmptyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonView btConfirm, FrameLayout flParticipateUser, LinearLayout llServicePlanEmpty,
      TextView tvParticipateTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.flParticipateUser = flParticipateUser;
    this.llServicePlanEmpty = llServicePlanEmpty;
    this.tvParticipateTips = tvParticipateTips;
  }

  @NonNull
  public static IncludeEmptyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeEmptyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeEmptyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached from any parent; the returned binding's root view is llServicePlanEmpty.
    return ViewDataBinding.<IncludeEmptyPlanBinding>inflateInternal(inflater, R.layout.include_empty_plan, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static IncludeEmptyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<IncludeEmptyPlanBinding>inflateInternal(inflater, R.layout.include_empty_plan, root, attachToRoot, bindingComponent);
  }

  public static IncludeEmptyPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeEmptyPlanBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the binding that ViewDataBinding.bind resolves for the include_empty_plan layout id
    // from the view.
    return (IncludeEmptyPlanBinding)bind(bindingComponent, view, R.layout.include_empty_plan);
  }
}
