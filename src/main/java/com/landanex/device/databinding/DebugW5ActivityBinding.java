/*
 * Exposes seven views of the debug_w5_activity layout as public final fields, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.debug_w5_activity, using the default binding component unless one is passed. The object
 * returned is the concrete subclass, which has already filled every field.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public abstract class DebugW5ActivityBinding extends ViewDataBinding {

  @NonNull
  public final EditText etCommand;

  @NonNull
  public final TextView tvCommand;

  @NonNull
  public final TextView tvConn;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvStartHeartLoop;

  @NonNull
  public final TextView tvState;

  /**
   * Parameters are in alphabetical order of field name, and the subclass's super call must pass
   * its views in this same order. Six of them share the type TextView, so swapping two would still
   * compile but would bind the wrong view.
   */
  protected DebugW5ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCommand, TextView tvCommand, TextView tvConn, TextView tvCreate,
      TextView tvDeviceId, TextView tvStartHeartLoop, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCommand = etCommand;
    this.tvCommand = tvCommand;
    this.tvConn = tvConn;
    this.tvCreate = tvCreate;
    this.tvDeviceId = tvDeviceId;
    this.tvStartHeartLoop = tvStartHeartLoop;
    this.tvState = tvState;
  }

  /**
   * Forwards to the four-argument overload with the default component. If attachToRoot is true,
   * the inflated tree is added to root at once; if false, root only supplies layout parameters.
   */
  @NonNull
  public static DebugW5ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DebugW5ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebugW5ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DebugW5ActivityBinding>inflateInternal(inflater, R.layout.debug_w5_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DebugW5ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DebugW5ActivityBinding>inflateInternal(inflater, R.layout.debug_w5_activity, null, false, component);
  }

  /**
   * Wraps a view that already holds the debug_w5_activity layout, using the default binding
   * component.
   */
  public static DebugW5ActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DebugW5ActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (DebugW5ActivityBinding)bind(component, view, R.layout.debug_w5_activity);
  }
}
