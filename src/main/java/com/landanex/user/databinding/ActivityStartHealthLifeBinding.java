package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.landanex.user.R;

public abstract class ActivityStartHealthLifeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddDevice;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityStartHealthLifeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clAddDevice, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddDevice = clAddDevice;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityStartHealthLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStartHealthLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStartHealthLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStartHealthLifeBinding>inflateInternal(inflater, R.layout.activity_start_health_life, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityStartHealthLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStartHealthLifeBinding>inflateInternal(inflater, R.layout.activity_start_health_life, null, false, component);
  }

  public static ActivityStartHealthLifeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartHealthLifeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStartHealthLifeBinding)bind(component, view, R.layout.activity_start_health_life);
  }
}
