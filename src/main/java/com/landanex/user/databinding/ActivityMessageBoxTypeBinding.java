package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.landanex.user.R;

public abstract class ActivityMessageBoxTypeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOpenNotification;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityMessageBoxTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOpenNotification, ConstraintLayout clNotification, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenNotification = btnOpenNotification;
    this.clNotification = clNotification;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityMessageBoxTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageBoxTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageBoxTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageBoxTypeBinding>inflateInternal(inflater, R.layout.activity_message_box_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMessageBoxTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageBoxTypeBinding>inflateInternal(inflater, R.layout.activity_message_box_type, null, false, component);
  }

  public static ActivityMessageBoxTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageBoxTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMessageBoxTypeBinding)bind(component, view, R.layout.activity_message_box_type);
  }
}
