/*
 * Holds typed references to six views of the mode-library layout and offers static factories that
 * inflate R.layout.activity_wear_mode_library or attach to a view inflated from it. Factories
 * without a component use DataBindingUtil's default component and delegate to the deprecated
 * overloads, which call ViewDataBinding's bind or inflateInternal and cast the result. A concrete
 * subclass finds the views and passes them through the protected constructor.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.landanex.common.widget.button.ButtonView;
import com.landanex.device.R;

public abstract class ActivityWearModeLibraryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final ButtonView tvDownloadToDevice;

  @NonNull
  public final TextView tvTips;

  /**
   * Views arrive by position; llContent and llTip are both LinearLayouts, so swapping them still
   * compiles but binds the wrong views.
   */
  protected ActivityWearModeLibraryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContent, LinearLayout llTip, RecyclerView rv,
      SmartRefreshLayout srl, ButtonView tvDownloadToDevice, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.llTip = llTip;
    this.rv = rv;
    this.srl = srl;
    this.tvDownloadToDevice = tvDownloadToDevice;
    this.tvTips = tvTips;
  }

  public static ActivityWearModeLibraryBinding bind(@NonNull View view) {
    // Uses the default component, so registered binding adapters apply.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearModeLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWearModeLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class that DataBindingUtil builds, and the cast relies on
    // it being this one.
    return (ActivityWearModeLibraryBinding)bind(component, view, R.layout.activity_wear_mode_library);
  }

  @Deprecated
  @NonNull
  public static ActivityWearModeLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return (ActivityWearModeLibraryBinding)inflateInternal(inflater, R.layout.activity_wear_mode_library, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWearModeLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearModeLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the tree gets no container layout parameters and is not attached; the caller
    // adds it.
    return (ActivityWearModeLibraryBinding)inflateInternal(inflater, R.layout.activity_wear_mode_library, null, false, component);
  }
}
