/*
 * Typed data binding for the dialog_list_device layout. It exposes a bottom Button, the button
 * row, a MaxRecyclerView and a title TextView as final fields. Each static bind or inflate
 * overload calls the library's bind or inflateInternal with this layout id and casts the result.
 * The non-deprecated overloads only add DataBindingUtil's default component.
 */
package com.landanex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.common.R;
import com.landanex.common.widget.MaxRecyclerView;

public abstract class DialogListDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBottom;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final MaxRecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views come already located by the generated subclass, and the local field count passes to the
   * base class unchanged.
   */
  protected DialogListDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBottom, LinearLayout llBtn, MaxRecyclerView rv, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottom = btnBottom;
    this.llBtn = llBtn;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  /**
   * The view must be the root of an inflated dialog_list_device layout for the cast to be valid.
   */
  public static DialogListDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the returned
   * view itself.
   */
  @NonNull
  public static DialogListDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogListDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogListDeviceBinding)bind(component, view, R.layout.dialog_list_device);
  }

  @Deprecated
  @NonNull
  public static DialogListDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogListDeviceBinding)inflateInternal(inflater, R.layout.dialog_list_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the XML root are not applied.
   */
  @NonNull
  public static DialogListDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogListDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogListDeviceBinding)(inflateInternal(inflater, R.layout.dialog_list_device, null, false, component));
  }
}
