/*
 * Base binding for the disconnection shade. It exposes the layout's three frame containers, the
 * question and reconnect buttons, the reconnect spinner and the prompt text as final non-null
 * fields. A concrete subclass supplies them once, in its constructor, from views already located
 * in activity_controller_disconnection_shade. The static inflate and bind methods are how callers
 * get an instance.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

/** 手柄断连弹窗界面 */
public abstract class ActivityControllerDisconnectionShadeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flShadeContent;

  @NonNull
  public final FrameLayout flShadeRed;

  @NonNull
  public final FrameLayout flShadeTrans;

  /** 断连弹窗问号按钮 */
  @NonNull
  public final ImageView ivQuestion;

  /** 断连弹窗连接按钮 */
  @NonNull
  public final ImageView ivReconnect;

  /** 重连转圈UI */
  @NonNull
  public final ProgressBar pbReconnect;

  /** 弹窗文本提示 */
  @NonNull
  public final TextView tvDisconPrompt;

  /**
   * The subclass passes 0 for _localFieldCount because it observes nothing. All seven views arrive
   * already cast.
   */
  protected ActivityControllerDisconnectionShadeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flShadeContent, FrameLayout flShadeRed,
      FrameLayout flShadeTrans, ImageView ivQuestion, ImageView ivReconnect,
      ProgressBar pbReconnect, TextView tvDisconPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flShadeContent = flShadeContent;
    this.flShadeRed = flShadeRed;
    this.flShadeTrans = flShadeTrans;
    this.ivQuestion = ivQuestion;
    this.ivReconnect = ivReconnect;
    this.pbReconnect = pbReconnect;
    this.tvDisconPrompt = tvDisconPrompt;
  }

  @NonNull
  public static ActivityControllerDisconnectionShadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater. When it is true, the tree is added to root at once;
    // when it is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityControllerDisconnectionShadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id decides which binding type inflateInternal builds and returns.
    return ViewDataBinding.<ActivityControllerDisconnectionShadeBinding>inflateInternal(inflater, R.layout.activity_controller_disconnection_shade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityControllerDisconnectionShadeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityControllerDisconnectionShadeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityControllerDisconnectionShadeBinding>inflateInternal(inflater, R.layout.activity_controller_disconnection_shade, null, false, component);
  }

  public static ActivityControllerDisconnectionShadeBinding bind(@NonNull View view) {
    // Wraps an already inflated root of this layout instead of inflating again. The layout id, not
    // the view, decides the binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityControllerDisconnectionShadeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityControllerDisconnectionShadeBinding)bind(component, view, R.layout.activity_controller_disconnection_shade);
  }
}
