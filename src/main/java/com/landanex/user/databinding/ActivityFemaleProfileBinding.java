package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.landanex.common.widget.button.ButtonView;
import com.landanex.user.R;

public abstract class ActivityFemaleProfileBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityFemaleProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonView btConfirm, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityFemaleProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFemaleProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFemaleProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFemaleProfileBinding>inflateInternal(inflater, R.layout.activity_female_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFemaleProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFemaleProfileBinding>inflateInternal(inflater, R.layout.activity_female_profile, null, false, component);
  }

  public static ActivityFemaleProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFemaleProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFemaleProfileBinding)bind(component, view, R.layout.activity_female_profile);
  }
}
