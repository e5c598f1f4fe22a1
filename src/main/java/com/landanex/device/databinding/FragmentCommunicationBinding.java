/*
 * Wraps the fragment_communication layout, whose single exposed view is the RecyclerView rv, and
 * offers static factories that inflate the layout or bind an existing view of it. All overloads
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_communication. In the concrete subclass, rv is the layout's root view itself.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landanex.device.R;

public abstract class FragmentCommunicationBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rv;

  /**
   * The subclass passes the root view as rv, so rv and getRoot() refer to the same RecyclerView.
   */
  protected FragmentCommunicationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  /**
   * If attachToRoot is true, the RecyclerView is added to root immediately; if false, root only
   * supplies layout parameters and the caller adds the view.
   */
  @NonNull
  public static FragmentCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunicationBinding>inflateInternal(inflater, R.layout.fragment_communication, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunicationBinding>inflateInternal(inflater, R.layout.fragment_communication, null, false, component);
  }

  /**
   * Wraps a RecyclerView already inflated from this layout, using the default binding component.
   */
  public static FragmentCommunicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunicationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCommunicationBinding)bind(component, view, R.layout.fragment_communication);
  }
}
