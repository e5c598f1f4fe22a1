/*
 * Declares the binding for the view_help_feedback_head layout, with typed fields for its two
 * FrameLayouts and static factories that either inflate the layout or wrap an existing view. Every
 * inflate overload ends in inflateInternal with R.layout.view_help_feedback_head, and the bind
 * overloads pass the same layout id. Callers therefore get whatever concrete subclass the data
 * binding mappers build for that layout. Overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.landanex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.main.R;

public abstract class ViewHelpFeedbackHeadBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout llStickyTopTitle;

  @NonNull
  public final FrameLayout llTopTitle;

  protected ViewHelpFeedbackHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout llStickyTopTitle, FrameLayout llTopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStickyTopTitle = llStickyTopTitle;
    this.llTopTitle = llTopTitle;
  }

  @NonNull
  public static ViewHelpFeedbackHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHelpFeedbackHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHelpFeedbackHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHelpFeedbackHeadBinding>inflateInternal(inflater, R.layout.view_help_feedback_head, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHelpFeedbackHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, so the layout takes no params
    // from a parent.
    return ViewDataBinding.<ViewHelpFeedbackHeadBinding>inflateInternal(inflater, R.layout.view_help_feedback_head, null, false, component);
  }

  public static ViewHelpFeedbackHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHelpFeedbackHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding class to build for this view before the result
    // is cast to this type.
    return (ViewHelpFeedbackHeadBinding)bind(component, view, R.layout.view_help_feedback_head);
  }
}
