package com.landanex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.home.R;

/**
 * Binding for item_calendar: the views that carry an id.
 */
public abstract class ItemCalendarBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvWeek;

  protected ItemCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvItem, TextView tvDay, TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvItem = cvItem;
    this.tvDay = tvDay;
    this.tvWeek = tvWeek;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemCalendarBinding>inflateInternal(inflater, R.layout.item_calendar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemCalendarBinding>inflateInternal(inflater, R.layout.item_calendar, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCalendarBinding bind(@NonNull View view) {
    return (ItemCalendarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_calendar);
  }
}
