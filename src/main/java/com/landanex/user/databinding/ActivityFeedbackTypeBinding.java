package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.landanex.user.R;

public abstract class ActivityFeedbackTypeBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView elvFeedbackType;

  protected ActivityFeedbackTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandableListView elvFeedbackType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elvFeedbackType = elvFeedbackType;
  }

  @NonNull
  public static ActivityFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackTypeBinding>inflateInternal(inflater, R.layout.activity_feedback_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackTypeBinding>inflateInternal(inflater, R.layout.activity_feedback_type, null, false, component);
  }

  public static ActivityFeedbackTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedbackTypeBinding)bind(component, view, R.layout.activity_feedback_type);
  }
}
