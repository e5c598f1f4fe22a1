/*
 * Exposes the video playback layout's loading row, progress bar, message text and VideoPlayView as
 * typed fields, plus static methods that inflate activity_jkyy_video_play or wrap a view already
 * inflated from it. Overloads without a component fetch DataBindingUtil's default component and
 * forward, so only inflateInternal and bind name the layout.
 */
package com.landanex.home.databinding;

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

import com.health.videoplaysdk.ui.VideoPlayView;
import com.landanex.home.R;

public abstract class ActivityJkyyVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLoad;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final VideoPlayView videoPlayView;

  /**
   * The four views are stored unchanged. videoPlayView's type comes from the
   * com.health.videoplaysdk package rather than from the Android framework.
   */
  protected ActivityJkyyVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLoad, ProgressBar progress, TextView tvMsg, VideoPlayView videoPlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLoad = llLoad;
    this.progress = progress;
    this.tvMsg = tvMsg;
    this.videoPlayView = videoPlayView;
  }

  @NonNull
  public static ActivityJkyyVideoPlayBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root only supplies layout params unless attachToRoot is true, in which case LayoutInflater
   * also adds the inflated view to it.
   */
  @NonNull
  public static ActivityJkyyVideoPlayBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJkyyVideoPlayBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<ActivityJkyyVideoPlayBinding>inflateInternal(inflater, R.layout.activity_jkyy_video_play, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityJkyyVideoPlayBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<ActivityJkyyVideoPlayBinding>inflateInternal(inflater, R.layout.activity_jkyy_video_play, null, false, component);
  }

  /**
   * The two-argument bind casts its result, so the view must belong to this layout.
   */
  public static ActivityJkyyVideoPlayBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJkyyVideoPlayBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (ActivityJkyyVideoPlayBinding)bind(component, view, R.layout.activity_jkyy_video_play);
  }
}
