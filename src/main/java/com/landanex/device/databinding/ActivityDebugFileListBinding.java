/*
 * Typed access to the debug file list screen: a SmartRefreshLayout and a RecyclerView, both from
 * activity_debug_file_list. The static inflate and bind methods create the concrete subclass. Its
 * constructor assigns these two final fields once and keeps the screen's toolbar binding
 * privately.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.landanex.device.R;

public abstract class ActivityDebugFileListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected ActivityDebugFileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
  }

  @NonNull
  public static ActivityDebugFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null here. attachToRoot then has nothing to attach to, and the view comes back
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDebugFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDebugFileListBinding>inflateInternal(inflater, R.layout.activity_debug_file_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDebugFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDebugFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDebugFileListBinding>inflateInternal(inflater, R.layout.activity_debug_file_list, null, false, component);
  }

  public static ActivityDebugFileListBinding bind(@NonNull View view) {
    // Binds to an already inflated root of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDebugFileListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDebugFileListBinding)bind(component, view, R.layout.activity_debug_file_list);
  }
}
