/*
 * Holds the photo and tips views of the step 2 measuring layout. It supplies static factories that
 * inflate R.layout.fragment_step2_measuring or bind an existing view of it. The overloads that
 * take no component fill in DataBindingUtil.getDefaultComponent and defer to the deprecated
 * component-taking overloads, which do the work through ViewDataBinding.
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

public abstract class FragmentStep2MeasuringBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvTips;

  /**
   * Views arrive already found by a subclass; both fields are final and assigned once.
   */
  protected FragmentStep2MeasuringBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPhoto, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.tvTips = tvTips;
  }

  @NonNull
  public static FragmentStep2MeasuringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStep2MeasuringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The given view must be the root of fragment_step2_measuring, since that layout id is passed on
   * with it.
   */
  public static FragmentStep2MeasuringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStep2MeasuringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<FragmentStep2MeasuringBinding>inflateInternal(inflater, R.layout.fragment_step2_measuring, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStep2MeasuringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned binding's root is not attached to
    // any view group.
    return ViewDataBinding.<FragmentStep2MeasuringBinding>inflateInternal(inflater, R.layout.fragment_step2_measuring, null, false, component);
  }

  @Deprecated
  public static FragmentStep2MeasuringBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStep2MeasuringBinding)bind(component, view, R.layout.fragment_step2_measuring);
  }
}
