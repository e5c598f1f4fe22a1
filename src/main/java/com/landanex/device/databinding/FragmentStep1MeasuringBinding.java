/*
 * Exposes the photo and tips views of the step 1 measuring layout as fields. It offers static ways
 * to get a binding, either by inflating R.layout.fragment_step1_measuring or by binding an already
 * inflated view. Each overload without a component passes the default one to a deprecated
 * overload, which hands the layout id to ViewDataBinding.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public abstract class FragmentStep1MeasuringBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvTips;

  /**
   * Subclass constructors supply views already looked up in the layout; both fields are final and
   * set only here.
   */
  protected FragmentStep1MeasuringBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPhoto, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.tvTips = tvTips;
  }

  @NonNull
  public static FragmentStep1MeasuringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStep1MeasuringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of fragment_step1_measuring; the result is cast to this type.
   */
  public static FragmentStep1MeasuringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStep1MeasuringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStep1MeasuringBinding>inflateInternal(inflater, R.layout.fragment_step1_measuring, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStep1MeasuringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated root comes back detached.
    return ViewDataBinding.<FragmentStep1MeasuringBinding>inflateInternal(inflater, R.layout.fragment_step1_measuring, null, false, component);
  }

  @Deprecated
  public static FragmentStep1MeasuringBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStep1MeasuringBinding)bind(component, view, R.layout.fragment_step1_measuring);
  }
}
