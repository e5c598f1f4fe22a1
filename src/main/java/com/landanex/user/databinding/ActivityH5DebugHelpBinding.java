package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.landanex.user.R;

public abstract class ActivityH5DebugHelpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit1;

  @NonNull
  public final Button btnCommit2;

  @NonNull
  public final Button btnCommit3;

  @NonNull
  public final Button btnCommit4;

  @NonNull
  public final Button btnCommit5;

  @NonNull
  public final EditText etContent1;

  @NonNull
  public final EditText etContent2;

  @NonNull
  public final EditText etContent3;

  @NonNull
  public final EditText etContent4;

  @NonNull
  public final EditText etContent5;

  protected ActivityH5DebugHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCommit1, Button btnCommit2, Button btnCommit3, Button btnCommit4, Button btnCommit5, EditText etContent1, EditText etContent2, EditText etContent3, EditText etContent4, EditText etContent5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit1 = btnCommit1;
    this.btnCommit2 = btnCommit2;
    this.btnCommit3 = btnCommit3;
    this.btnCommit4 = btnCommit4;
    this.btnCommit5 = btnCommit5;
    this.etContent1 = etContent1;
    this.etContent2 = etContent2;
    this.etContent3 = etContent3;
    this.etContent4 = etContent4;
    this.etContent5 = etContent5;
  }

  @NonNull
  public static ActivityH5DebugHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityH5DebugHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityH5DebugHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityH5DebugHelpBinding>inflateInternal(inflater, R.layout.activity_h5_debug_help, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityH5DebugHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityH5DebugHelpBinding>inflateInternal(inflater, R.layout.activity_h5_debug_help, null, false, component);
  }

  public static ActivityH5DebugHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityH5DebugHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityH5DebugHelpBinding)bind(component, view, R.layout.activity_h5_debug_help);
  }
}
