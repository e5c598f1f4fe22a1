/*
 * Gives typed entry points that inflate or attach the activity_health_record layout and return its
 * binding, which exposes no views or variables of its own. Each inflate and bind overload without
 * a component argument passes DataBindingUtil's default component to the overload that takes one.
 * Those overloads call into ViewDataBinding, which picks the concrete binding class for the
 * layout.
 */
package com.landanex.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.service.R;

@SuppressWarnings("unchecked")
public abstract class ActivityHealthRecordBinding extends ViewDataBinding {
  protected ActivityHealthRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHealthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and without attaching, so no parent layout params are applied
    // and the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityHealthRecordBinding>inflateInternal(inflater, R.layout.activity_health_record, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityHealthRecordBinding>inflateInternal(inflater, R.layout.activity_health_record, root, attachToRoot, bindingComponent);
  }

  public static ActivityHealthRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHealthRecordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the generic result of ViewDataBinding.bind, which resolves the binding for the
    // activity_health_record layout id from the given view.
    return (ActivityHealthRecordBinding)bind(bindingComponent, view, R.layout.activity_health_record);
  }
}
