/*
 * Typed data binding for the dialog_list layout. It exposes a cancel ButtonView, the linear layout
 * holding the buttons and a MaxRecyclerView as final fields. Each static bind or inflate overload
 * reaches the library's bind or inflateInternal with this layout id and casts the result. The
 * non-deprecated overloads only add DataBindingUtil's default component.
 */
package com.landanex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.common.R;
import com.landanex.common.widget.MaxRecyclerView;
import com.landanex.common.widget.button.ButtonView;

public abstract class DialogListBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btnCancel;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final MaxRecyclerView rv;

  /**
   * Views come already located by the generated subclass. The local field count passes to the base
   * class unchanged.
   */
  protected DialogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonView btnCancel, LinearLayout llBtn, MaxRecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.llBtn = llBtn;
    this.rv = rv;
  }

  /**
   * The view must be the root of an inflated dialog_list layout for the cast to be valid.
   */
  public static DialogListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the view itself.
   */
  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogListBinding)bind(component, view, R.layout.dialog_list);
  }

  @Deprecated
  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (DialogListBinding)inflateInternal(inflater, R.layout.dialog_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the XML root are not applied.
   */
  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogListBinding)(inflateInternal(inflater, R.layout.dialog_list, null, false, component));
  }
}
