package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.landanex.user.R;
import com.landanex.user.viewmodel.request.FeedbackReplyListViewModel;

public abstract class ActivityFeedListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyView;

  @Bindable
  protected FeedbackReplyListViewModel mViewmodel;

  protected ActivityFeedListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyView = recyView;
  }

  public abstract void setViewmodel(@Nullable FeedbackReplyListViewModel viewmodel);

  @Nullable
  public FeedbackReplyListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityFeedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedListBinding>inflateInternal(inflater, R.layout.activity_feed_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFeedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedListBinding>inflateInternal(inflater, R.layout.activity_feed_list, null, false, component);
  }

  public static ActivityFeedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedListBinding)bind(component, view, R.layout.activity_feed_list);
  }
}
