/*
 * Typed holder for the views of the alarm clock list item layout. It keeps final references to
 * seven child views and offers static factories that either inflate the layout or bind a view that
 * is already inflated. Each factory without a component argument forwards to its deprecated
 * overload with DataBindingUtil's default component. Those overloads call the ViewDataBinding base
 * helpers with R.layout.item_r6_alarm_clock and cast the result to this type.
 * ItemR6AlarmClockBindingImpl supplies the actual view references through the protected
 * constructor.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public abstract class ItemR6AlarmClockBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final ToggleButton tbAlarmSwitch;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  /**
   * Stores each view once at construction; because the fields are final, a binding never points at
   * other views later, so a recycled item row keeps the same references.
   */
  protected ItemR6AlarmClockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, LinearLayout llMenu, ToggleButton tbAlarmSwitch, TextView tvDelete,
      TextView tvDesc, TextView tvName, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.llMenu = llMenu;
    this.tbAlarmSwitch = tbAlarmSwitch;
    this.tvDelete = tvDelete;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  /**
   * The view passed in must be the root of an inflated item_r6_alarm_clock layout, because the
   * result of the base bind call is cast to this type.
   */
  public static ItemR6AlarmClockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemR6AlarmClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to build the item's layout params, which suits
    // list adapters that attach the row themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemR6AlarmClockBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemR6AlarmClockBinding)bind(component, view, R.layout.item_r6_alarm_clock);
  }

  @Deprecated
  @NonNull
  public static ItemR6AlarmClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemR6AlarmClockBinding)inflateInternal(inflater, R.layout.item_r6_alarm_clock, root, attachToRoot, component);
  }

  @NonNull
  public static ItemR6AlarmClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemR6AlarmClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false mean the inflated root gets no layout params from a
    // parent until it is added to one.
    return (ItemR6AlarmClockBinding)inflateInternal(inflater, R.layout.item_r6_alarm_clock, null, false, component);
  }
}
