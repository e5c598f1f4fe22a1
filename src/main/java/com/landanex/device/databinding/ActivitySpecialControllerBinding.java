/*
 * Gives typed access to the views of the activity_special_controller layout: the top, bottom and
 * content containers, the shade, the scroll view and the root. Static methods create an instance
 * by inflating the layout or by binding a root view that already exists. A concrete subclass
 * resolves the views and passes them to the protected constructor, so each field is assigned once.
 * The non-deprecated overloads only add DataBindingUtil's default component and hand off to the
 * deprecated ones, which call into ViewDataBinding.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public abstract class ActivitySpecialControllerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final LinearLayout llShade;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FrameLayout topContainer;

  /**
   * Receives the views in field order rather than tree order and stores them. _localFieldCount
   * sizes the base class's tracking of observable fields.
   */
  protected ActivitySpecialControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomContainer, FrameLayout flContainer, FrameLayout llRoot, LinearLayout llShade,
      NestedScrollView nestedScrollView, FrameLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.flContainer = flContainer;
    this.llRoot = llRoot;
    this.llShade = llShade;
    this.nestedScrollView = nestedScrollView;
    this.topContainer = topContainer;
  }

  @NonNull
  public static ActivitySpecialControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, LayoutInflater does not apply the root's layout parameters, and the view stays
   * unattached until the caller adds it.
   */
  @NonNull
  public static ActivitySpecialControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpecialControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySpecialControllerBinding>inflateInternal(inflater, R.layout.activity_special_controller, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivitySpecialControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySpecialControllerBinding>inflateInternal(inflater, R.layout.activity_special_controller, null, false, bindingComponent);
  }

  public static ActivitySpecialControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through ViewDataBinding's lookup by layout id, and the cast expects that lookup to yield
   * this type for the given view.
   */
  @Deprecated
  public static ActivitySpecialControllerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivitySpecialControllerBinding)bind(bindingComponent, view, R.layout.activity_special_controller);
  }
}
