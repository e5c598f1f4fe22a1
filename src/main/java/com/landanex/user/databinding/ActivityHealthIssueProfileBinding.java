package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.landanex.common.widget.button.ButtonView;
import com.landanex.user.R;

public abstract class ActivityHealthIssueProfileBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMaxSelectedCount;

  protected ActivityHealthIssueProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonView btConfirm, RecyclerView recyclerView, TextView tvMaxSelectedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.recyclerView = recyclerView;
    this.tvMaxSelectedCount = tvMaxSelectedCount;
  }

  @NonNull
  public static ActivityHealthIssueProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHealthIssueProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHealthIssueProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHealthIssueProfileBinding>inflateInternal(inflater, R.layout.activity_health_issue_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHealthIssueProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHealthIssueProfileBinding>inflateInternal(inflater, R.layout.activity_health_issue_profile, null, false, component);
  }

  public static ActivityHealthIssueProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHealthIssueProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHealthIssueProfileBinding)bind(component, view, R.layout.activity_health_issue_profile);
  }
}
