/*
 * Gives typed access to the single FrameLayout of the healthy task guide layout, together with
 * static methods that inflate that layout or wrap a view already inflated from it. Overloads
 * without a component fetch DataBindingUtil's default component and forward, so only
 * inflateInternal and bind name the layout resource.
 */
package com.landanex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.home.R;

public abstract class ActivityHealthyTaskGuideBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Stores the container exactly as passed; the concrete subclass supplies it from the inflated
   * hierarchy.
   */
  protected ActivityHealthyTaskGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static ActivityHealthyTaskGuideBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHealthyTaskGuideBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHealthyTaskGuideBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<ActivityHealthyTaskGuideBinding>inflateInternal(inflater, R.layout.activity_healthy_task_guide, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching the result to anything.
   */
  @Deprecated
  @NonNull
  public static ActivityHealthyTaskGuideBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<ActivityHealthyTaskGuideBinding>inflateInternal(inflater, R.layout.activity_healthy_task_guide, null, false, component);
  }

  /**
   * The two-argument bind casts its result, so the view must come from
   * activity_healthy_task_guide.
   */
  public static ActivityHealthyTaskGuideBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHealthyTaskGuideBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (ActivityHealthyTaskGuideBinding)bind(component, view, R.layout.activity_healthy_task_guide);
  }
}
