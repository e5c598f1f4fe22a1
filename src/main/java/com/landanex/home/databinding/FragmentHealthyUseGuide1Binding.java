/*
 * Holds the two id'd views of the fragment_healthy_use_guide1 layout, btnOk and tvSkip, and the
 * static entry points for that layout. The inflate overloads chain into
 * ViewDataBinding.inflateInternal and the bind overloads into ViewDataBinding.bind. Each fills in
 * the default binding component when the caller gives none, and each returns a concrete subclass
 * of this abstract type.
 */
package com.landanex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.common.widget.button.ButtonView;
import com.landanex.home.R;

public abstract class FragmentHealthyUseGuide1Binding extends ViewDataBinding {
  @NonNull
  public final ButtonView btnOk;

  @NonNull
  public final TextView tvSkip;

  /**
   * btnOk comes before tvSkip here, even though tvSkip holds the lower slot in the subclass's id
   * table.
   */
  protected FragmentHealthyUseGuide1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonView btnOk, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static FragmentHealthyUseGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHealthyUseGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root immediately, so adding it to a parent again
    // afterwards throws.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHealthyUseGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes R.layout.fragment_healthy_use_guide1, so the binding returned is the one for this
    // layout.
    return ViewDataBinding.<FragmentHealthyUseGuide1Binding>inflateInternal(inflater, R.layout.fragment_healthy_use_guide1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHealthyUseGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to add the view.
    return ViewDataBinding.<FragmentHealthyUseGuide1Binding>inflateInternal(inflater, R.layout.fragment_healthy_use_guide1, null, false, component);
  }

  public static FragmentHealthyUseGuide1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHealthyUseGuide1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base bind returns.
    return (FragmentHealthyUseGuide1Binding)bind(component, view, R.layout.fragment_healthy_use_guide1);
  }
}
