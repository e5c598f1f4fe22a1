/*
 * Abstract binding for the health report item layout, exposing its single ImageView. Every inflate
 * and bind overload funnels into ViewDataBinding.inflateInternal or bind with
 * R.layout.item_health_report. The non-deprecated overloads just supply
 * DataBindingUtil.getDefaultComponent() as the component and delegate to the Object-typed
 * versions.
 */
package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.user.R;

public abstract class ItemHealthReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  protected ItemHealthReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final and set only here from the view the subclass found during mapping.
    this.ivPhoto = ivPhoto;
  }

  @NonNull
  public static ItemHealthReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the inflated item even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHealthReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument makes inflateInternal return this binding type without a cast at
    // the call site.
    return ViewDataBinding.<ItemHealthReportBinding>inflateInternal(inflater, R.layout.item_health_report, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHealthReportBinding>inflateInternal(inflater, R.layout.item_health_report, null, false, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemHealthReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result to this type; the view is expected to be the root of an
    // item_health_report layout.
    return (ItemHealthReportBinding)bind(component, view, R.layout.item_health_report);
  }
}
