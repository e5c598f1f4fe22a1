package com.landanex.teaching.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.teaching.R;

/**
 * Binding for activity_my_answer: the views that carry an id.
 */
public abstract class ActivityMyAnswerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final RecyclerView rvQuestionDetail;

  @NonNull
  public final TextView tvAnswerNum;

  @NonNull
  public final TextView tvBrowseNum;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  protected ActivityMyAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLike, RecyclerView rvAnswer, RecyclerView rvQuestionDetail, TextView tvAnswerNum, TextView tvBrowseNum, TextView tvLikeNum, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLike = ivLike;
    this.rvAnswer = rvAnswer;
    this.rvQuestionDetail = rvQuestionDetail;
    this.tvAnswerNum = tvAnswerNum;
    this.tvBrowseNum = tvBrowseNum;
    this.tvLikeNum = tvLikeNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityMyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityMyAnswerBinding>inflateInternal(inflater, R.layout.activity_my_answer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityMyAnswerBinding>inflateInternal(inflater, R.layout.activity_my_answer, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyAnswerBinding bind(@NonNull View view) {
    return (ActivityMyAnswerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_my_answer);
  }
}
