package com.landanex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.home.R;

/**
 * Binding for item_health_week_report: the views that carry an id.
 */
public abstract class ItemHealthWeekReportBinding extends ViewDataBinding {
  @NonNull
  public final Button btViewNow;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  protected ItemHealthWeekReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btViewNow, ImageView ivPhoto, TextView tvDate, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btViewNow = btViewNow;
    this.ivPhoto = ivPhoto;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemHealthWeekReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemHealthWeekReportBinding>inflateInternal(inflater, R.layout.item_health_week_report, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHealthWeekReportBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemHealthWeekReportBinding>inflateInternal(inflater, R.layout.item_health_week_report, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHealthWeekReportBinding bind(@NonNull View view) {
    return (ItemHealthWeekReportBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_health_week_report);
  }
}
