/*
 * An abstract view binding for the activity_community layout that exposes one FrameLayout
 * container and offers static inflate and bind factories. Each factory reaches ViewDataBinding
 * with R.layout.activity_community. The shorter forms add DataBindingUtil's default component.
 */
package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.user.R;

public abstract class ActivityCommunityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * flContainer is assigned once, from the view the subclass found in the layout.
   */
  protected ActivityCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true, and root may be null only when not
    // attaching.
    return ViewDataBinding.<ActivityCommunityBinding>inflateInternal(inflater, R.layout.activity_community, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and its layout params are not applied.
    return ViewDataBinding.<ActivityCommunityBinding>inflateInternal(inflater, R.layout.activity_community, null, false, component);
  }

  public static ActivityCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (ActivityCommunityBinding)bind(component, view, R.layout.activity_community);
  }
}
