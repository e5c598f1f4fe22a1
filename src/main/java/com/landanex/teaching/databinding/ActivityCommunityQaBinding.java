package com.landanex.teaching.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.teaching.R;

/**
 * Binding for activity_community_qa: the views that carry an id.
 */
public abstract class ActivityCommunityQaBinding extends ViewDataBinding {
  protected ActivityCommunityQaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCommunityQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityCommunityQaBinding>inflateInternal(inflater, R.layout.activity_community_qa, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommunityQaBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityCommunityQaBinding>inflateInternal(inflater, R.layout.activity_community_qa, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCommunityQaBinding bind(@NonNull View view) {
    return (ActivityCommunityQaBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_community_qa);
  }
}
