package com.landanex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.common.R;

/** Holds the views of R.layout.toolbar_layout. */
public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivLeft;

  @NonNull
  public final android.widget.ImageView ivRight;

  @NonNull
  public final android.widget.ImageView ivRightMore;

  @NonNull
  public final android.widget.ImageView ivTitle;

  @NonNull
  public final android.widget.LinearLayout llRight;

  @NonNull
  public final android.widget.LinearLayout llRightBtn;

  @NonNull
  public final android.widget.LinearLayout llRightMoreBtn;

  @NonNull
  public final android.widget.RelativeLayout rlLeft;

  @NonNull
  public final android.widget.RelativeLayout rlTitle;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvLeft;

  @NonNull
  public final android.widget.TextView tvRight;

  @NonNull
  public final android.widget.TextView tvRightMore;

  @NonNull
  public final com.flyco.tablayout.widget.MsgView tvRightMsg;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.RelativeLayout vLine;

  protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivLeft, android.widget.ImageView ivRight, android.widget.ImageView ivRightMore, android.widget.ImageView ivTitle, android.widget.LinearLayout llRight, android.widget.LinearLayout llRightBtn, android.widget.LinearLayout llRightMoreBtn, android.widget.RelativeLayout rlLeft, android.widget.RelativeLayout rlTitle, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvLeft, android.widget.TextView tvRight, android.widget.TextView tvRightMore, com.flyco.tablayout.widget.MsgView tvRightMsg, android.widget.TextView tvTitle, android.widget.RelativeLayout vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivRightMore = ivRightMore;
    this.ivTitle = ivTitle;
    this.llRight = llRight;
    this.llRightBtn = llRightBtn;
    this.llRightMoreBtn = llRightMoreBtn;
    this.rlLeft = rlLeft;
    this.rlTitle = rlTitle;
    this.toolbar = toolbar;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvRightMore = tvRightMore;
    this.tvRightMsg = tvRightMsg;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.toolbar_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.toolbar_layout, null, false, component);
  }

  public static ToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarLayoutBinding)bind(component, view, R.layout.toolbar_layout);
  }
}
