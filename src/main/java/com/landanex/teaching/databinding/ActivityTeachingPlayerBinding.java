package com.landanex.teaching.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.teaching.R;

/**
 * Binding for activity_teaching_player: the views that carry an id.
 */
public abstract class ActivityTeachingPlayerBinding extends ViewDataBinding {
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  protected ActivityTeachingPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StandardGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ActivityTeachingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityTeachingPlayerBinding>inflateInternal(inflater, R.layout.activity_teaching_player, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeachingPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityTeachingPlayerBinding>inflateInternal(inflater, R.layout.activity_teaching_player, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTeachingPlayerBinding bind(@NonNull View view) {
    return (ActivityTeachingPlayerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_teaching_player);
  }
}
