package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.landanex.common.widget.button.ButtonView;
import com.landanex.user.R;

public abstract class ActivityProblemFeedbackOverseasBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rv;

  protected ActivityProblemFeedbackOverseasBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonView btnSubmit, EditText etContent, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.rv = rv;
  }

  @NonNull
  public static ActivityProblemFeedbackOverseasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProblemFeedbackOverseasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProblemFeedbackOverseasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProblemFeedbackOverseasBinding>inflateInternal(inflater, R.layout.activity_problem_feedback_overseas, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProblemFeedbackOverseasBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityProblemFeedbackOverseasBinding>inflateInternal(inflater, R.layout.activity_problem_feedback_overseas, null, false, component);
  }

  public static ActivityProblemFeedbackOverseasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProblemFeedbackOverseasBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProblemFeedbackOverseasBinding)bind(component, view, R.layout.activity_problem_feedback_overseas);
  }
}
