package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.landanex.common.widget.XEditText;
import com.landanex.user.R;

public abstract class ActivityModifyuserInfoBinding extends ViewDataBinding {
  @NonNull
  public final XEditText etContent;

  protected ActivityModifyuserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, XEditText etContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
  }

  @NonNull
  public static ActivityModifyuserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModifyuserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyuserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyuserInfoBinding>inflateInternal(inflater, R.layout.activity_modifyuser_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityModifyuserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyuserInfoBinding>inflateInternal(inflater, R.layout.activity_modifyuser_info, null, false, component);
  }

  public static ActivityModifyuserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyuserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModifyuserInfoBinding)bind(component, view, R.layout.activity_modifyuser_info);
  }
}
