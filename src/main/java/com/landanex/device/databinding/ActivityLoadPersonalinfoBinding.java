package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.landanex.device.R;

/**
 * Binding for activity_load_personalinfo: one final field per view with an id, in alphabetical order.
 */
public abstract class ActivityLoadPersonalinfoBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  protected ActivityLoadPersonalinfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityLoadPersonalinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoadPersonalinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoadPersonalinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoadPersonalinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoadPersonalinfoBinding>inflateInternal(inflater, R.layout.activity_load_personalinfo, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoadPersonalinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoadPersonalinfoBinding>inflateInternal(inflater, R.layout.activity_load_personalinfo, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoadPersonalinfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoadPersonalinfoBinding)bind(component, view, R.layout.activity_load_personalinfo);
  }
}
