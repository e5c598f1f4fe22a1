package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.landanex.user.R;

public abstract class ActivityHelpAndFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final AppCompatCheckBox cbAppLog;

  @NonNull
  public final EditText etContactWay;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final CardView flDeviceType;

  @NonNull
  public final CardView flFeedType;

  @NonNull
  public final RecyclerView rvFeedback;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFeedType;

  @NonNull
  public final TextView tvFeedTypeName;

  protected ActivityHelpAndFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCommit, AppCompatCheckBox cbAppLog, EditText etContactWay, EditText etContent, CardView flDeviceType, CardView flFeedType, RecyclerView rvFeedback, TextView tvDeviceName, TextView tvFeedType, TextView tvFeedTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.cbAppLog = cbAppLog;
    this.etContactWay = etContactWay;
    this.etContent = etContent;
    this.flDeviceType = flDeviceType;
    this.flFeedType = flFeedType;
    this.rvFeedback = rvFeedback;
    this.tvDeviceName = tvDeviceName;
    this.tvFeedType = tvFeedType;
    this.tvFeedTypeName = tvFeedTypeName;
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpAndFeedbackBinding>inflateInternal(inflater, R.layout.activity_help_and_feedback, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpAndFeedbackBinding>inflateInternal(inflater, R.layout.activity_help_and_feedback, null, false, component);
  }

  public static ActivityHelpAndFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpAndFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHelpAndFeedbackBinding)bind(component, view, R.layout.activity_help_and_feedback);
  }
}
