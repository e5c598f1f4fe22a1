package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.landanex.user.R;

public abstract class ActivityLanguagerSwithBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChinese;

  @NonNull
  public final ImageView ivEnglish;

  @NonNull
  public final ImageView ivfollowsystem;

  @NonNull
  public final RelativeLayout rlChinese;

  @NonNull
  public final RelativeLayout rlEnglish;

  @NonNull
  public final RelativeLayout rlfollowsytem;

  protected ActivityLanguagerSwithBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivChinese, ImageView ivEnglish, ImageView ivfollowsystem, RelativeLayout rlChinese, RelativeLayout rlEnglish, RelativeLayout rlfollowsytem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChinese = ivChinese;
    this.ivEnglish = ivEnglish;
    this.ivfollowsystem = ivfollowsystem;
    this.rlChinese = rlChinese;
    this.rlEnglish = rlEnglish;
    this.rlfollowsytem = rlfollowsytem;
  }

  @NonNull
  public static ActivityLanguagerSwithBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLanguagerSwithBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLanguagerSwithBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguagerSwithBinding>inflateInternal(inflater, R.layout.activity_languager_swith, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLanguagerSwithBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguagerSwithBinding>inflateInternal(inflater, R.layout.activity_languager_swith, null, false, component);
  }

  public static ActivityLanguagerSwithBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguagerSwithBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLanguagerSwithBinding)bind(component, view, R.layout.activity_languager_swith);
  }
}
