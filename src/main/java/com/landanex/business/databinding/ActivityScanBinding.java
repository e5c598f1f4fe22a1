package com.landanex.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.business.R;

/**
 * Binding for activity_scan: the views that carry an id.
 */
public abstract class ActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final ImageView imgBtn;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final TextView tvScanTip;

  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg, ImageView flushBtn, ImageView imgBtn, ImageView ivMore, FrameLayout rim, TextView tvScanTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.flushBtn = flushBtn;
    this.imgBtn = imgBtn;
    this.ivMore = ivMore;
    this.rim = rim;
    this.tvScanTip = tvScanTip;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityScanBinding bind(@NonNull View view) {
    return (ActivityScanBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_scan);
  }
}
