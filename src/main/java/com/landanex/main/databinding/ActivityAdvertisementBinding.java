package com.landanex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.common.widget.FullScreenVideoView;
import com.landanex.main.R;

public abstract class ActivityAdvertisementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdvertisement;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FullScreenVideoView vdAdvertisement;

  protected ActivityAdvertisementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdvertisement,
      TextView tvTime,
      FullScreenVideoView vdAdvertisement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdvertisement = ivAdvertisement;
    this.tvTime = tvTime;
    this.vdAdvertisement = vdAdvertisement;
  }

  @NonNull
  public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdvertisementBinding>inflateInternal(inflater, R.layout.activity_advertisement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdvertisementBinding>inflateInternal(inflater, R.layout.activity_advertisement, null, false, component);
  }

  public static ActivityAdvertisementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertisementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAdvertisementBinding)bind(component, view, R.layout.activity_advertisement);
  }
}
