/*
 * Typed entry points that inflate or attach the fragment_service layout and return a binding with
 * no views or variables of its own. Overloads without a component use DataBindingUtil's default
 * component and forward to the component-taking overloads, which call ViewDataBinding to produce
 * the concrete subclass.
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
public abstract class FragmentServiceBinding extends ViewDataBinding {
  protected FragmentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent and no attach, so the caller adds the returned root view wherever it is
    // needed.
    return ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, root, attachToRoot, bindingComponent);
  }

  public static FragmentServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServiceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the result of ViewDataBinding.bind, which resolves the binding for the
    // fragment_service layout id from the given view.
    return (FragmentServiceBinding)bind(bindingComponent, view, R.layout.fragment_service);
  }
}
