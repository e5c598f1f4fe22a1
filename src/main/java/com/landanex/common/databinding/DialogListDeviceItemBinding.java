/*
 * Typed data binding for the dialog_list_device_item layout. It exposes a ConstraintLayout, a
 * device ImageView and title and content TextViews as final fields. Every static bind or inflate
 * overload ends in the data binding library's bind or inflateInternal with this layout id and
 * casts the result to this type. The non-deprecated overloads only add DataBindingUtil's default
 * component. The deprecated overloads let the caller pass its own component, which the library
 * gives to the binding.
 */
package com.landanex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.common.R;

public abstract class DialogListDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clUnboundDevice;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvDeviceContent;

  @NonNull
  public final TextView tvDeviceTitle;

  /**
   * The generated subclass passes in views it has already located. The local field count goes to
   * the base class unchanged.
   */
  protected DialogListDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clUnboundDevice, ImageView ivDevice, TextView tvDeviceContent,
      TextView tvDeviceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUnboundDevice = clUnboundDevice;
    this.ivDevice = ivDevice;
    this.tvDeviceContent = tvDeviceContent;
    this.tvDeviceTitle = tvDeviceTitle;
  }

  /**
   * The view must be the root of an inflated dialog_list_device_item layout for the cast of the
   * library's result to be valid.
   */
  public static DialogListDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For list items, pass the parent with attachToRoot false. The parent then supplies layout
   * params, and the caller or adapter adds the view itself.
   */
  @NonNull
  public static DialogListDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogListDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogListDeviceItemBinding)bind(component, view, R.layout.dialog_list_device_item);
  }

  @Deprecated
  @NonNull
  public static DialogListDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogListDeviceItemBinding)inflateInternal(inflater, R.layout.dialog_list_device_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the XML root are not applied until the view
   * is added.
   */
  @NonNull
  public static DialogListDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogListDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogListDeviceItemBinding)(inflateInternal(inflater, R.layout.dialog_list_device_item, null, false, component));
  }
}
