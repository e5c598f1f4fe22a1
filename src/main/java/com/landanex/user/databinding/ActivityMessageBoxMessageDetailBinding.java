package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.landanex.user.R;

public abstract class ActivityMessageBoxMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout groupNoMessage;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityMessageBoxMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout groupNoMessage, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupNoMessage = groupNoMessage;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityMessageBoxMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageBoxMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageBoxMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageBoxMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_box_message_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMessageBoxMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageBoxMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_box_message_detail, null, false, component);
  }

  public static ActivityMessageBoxMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageBoxMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMessageBoxMessageDetailBinding)bind(component, view, R.layout.activity_message_box_message_detail);
  }
}
