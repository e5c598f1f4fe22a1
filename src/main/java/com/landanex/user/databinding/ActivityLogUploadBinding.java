package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.landanex.common.widget.button.ButtonView;
import com.landanex.user.R;

public abstract class ActivityLogUploadBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btnUpload;

  @NonNull
  public final LinearLayout llProgressContent;

  @NonNull
  public final ProgressBar pbLogUpload;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrompt;

  protected ActivityLogUploadBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonView btnUpload, LinearLayout llProgressContent, ProgressBar pbLogUpload, TextView tvContent, TextView tvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.llProgressContent = llProgressContent;
    this.pbLogUpload = pbLogUpload;
    this.tvContent = tvContent;
    this.tvPrompt = tvPrompt;
  }

  @NonNull
  public static ActivityLogUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLogUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogUploadBinding>inflateInternal(inflater, R.layout.activity_log_upload, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLogUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogUploadBinding>inflateInternal(inflater, R.layout.activity_log_upload, null, false, component);
  }

  public static ActivityLogUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogUploadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLogUploadBinding)bind(component, view, R.layout.activity_log_upload);
  }
}
