/*
 * Holds nine typed views of the fragment_healthy_use_guide2 layout: two ButtonViews, two
 * ImageViews, two LinearLayouts and three TextViews. It offers the same inflate and bind entry
 * points as the other bindings in this package. All inflate paths end in
 * ViewDataBinding.inflateInternal and both bind paths in ViewDataBinding.bind with
 * R.layout.fragment_healthy_use_guide2. The default component is used when none is given.
 */
package com.landanex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.common.widget.button.ButtonView;
import com.landanex.home.R;

public abstract class FragmentHealthyUseGuide2Binding extends ViewDataBinding {
  @NonNull
  public final ButtonView btnOk1;

  @NonNull
  public final ButtonView btnOk2;

  @NonNull
  public final ImageView ivLeftInstructions;

  @NonNull
  public final ImageView ivRightInstructions;

  @NonNull
  public final LinearLayout llTip1;

  @NonNull
  public final LinearLayout llTip2;

  /**
   * tvName1 and tvName2 are separate views, as are the other numbered pairs and the Left and Right
   * instruction images, so each must be set on its own.
   */
  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvSkip;

  /**
   * Parameters are in alphabetical order, as are the fields, and a subclass must pass views in
   * that order. The two ButtonViews, two ImageViews, two LinearLayouts and three TextViews each
   * sit next to a same-typed neighbour, so a swap still compiles but binds the wrong view.
   */
  protected FragmentHealthyUseGuide2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonView btnOk1, ButtonView btnOk2, ImageView ivLeftInstructions,
      ImageView ivRightInstructions, LinearLayout llTip1, LinearLayout llTip2, TextView tvName1,
      TextView tvName2, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk1 = btnOk1;
    this.btnOk2 = btnOk2;
    this.ivLeftInstructions = ivLeftInstructions;
    this.ivRightInstructions = ivRightInstructions;
    this.llTip1 = llTip1;
    this.llTip2 = llTip2;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static FragmentHealthyUseGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHealthyUseGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lends layout params; attachToRoot true also adds the view to root, so it
    // must not be added to a parent again.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHealthyUseGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point of the three-argument path; the result is already typed to this class.
    return ViewDataBinding.<FragmentHealthyUseGuide2Binding>inflateInternal(inflater, R.layout.fragment_healthy_use_guide2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHealthyUseGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view has no parent layout params
    // until the caller adds it.
    return ViewDataBinding.<FragmentHealthyUseGuide2Binding>inflateInternal(inflater, R.layout.fragment_healthy_use_guide2, null, false, component);
  }

  public static FragmentHealthyUseGuide2Binding bind(@NonNull View view) {
    // Wraps an existing view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHealthyUseGuide2Binding bind(@NonNull View view, @Nullable Object component)
  {
    // The layout id lets the runtime choose this layout's binding, and the cast narrows the plain
    // ViewDataBinding it returns.
    return (FragmentHealthyUseGuide2Binding)bind(component, view, R.layout.fragment_healthy_use_guide2);
  }
}
