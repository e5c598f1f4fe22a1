/*
 * Exposes the activity_standard_measure_method layout as a typed binding with no view fields of
 * its own beyond the root. Callers get an instance in one of two ways: an inflate overload builds
 * the view tree, or bind attaches to a view already inflated from this layout. The overloads
 * without a component argument fill in DataBindingUtil's default component and forward to the
 * deprecated overloads, which hand the work to ViewDataBinding.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public abstract class ActivityStandardMeasureMethodBinding extends ViewDataBinding {

  /**
   * Passes the number of observed local fields straight through to ViewDataBinding; the subclass
   * decides it.
   */
  protected ActivityStandardMeasureMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityStandardMeasureMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStandardMeasureMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the tree is not added
    // to it.
    return ViewDataBinding.<ActivityStandardMeasureMethodBinding>inflateInternal(inflater, R.layout.activity_standard_measure_method, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStandardMeasureMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStandardMeasureMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStandardMeasureMethodBinding>inflateInternal(inflater, R.layout.activity_standard_measure_method, null, false, component);
  }

  public static ActivityStandardMeasureMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStandardMeasureMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class registered for this layout id and binds it to the view,
    // and the result is then narrowed to this type.
    return (ActivityStandardMeasureMethodBinding)bind(component, view, R.layout.activity_standard_measure_method);
  }
}
