/*
 * Declares the binding type for the love-friend layout, exposing its send button, text input,
 * text-size label and title as non-null fields. The static inflate overloads without a component
 * pass DataBindingUtil's default component on, then inflate activity_love_friend. bind attaches to
 * a view already inflated from that layout. The concrete subclass supplies the four views in
 * constructor order.
 */
package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.user.R;

public abstract class ActivityLoveFriendBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvTextSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the mapped views in this order; tvTextSize and tvTitle are both TextView,
   * so swapping them would still compile but bind the wrong views.
   */
  protected ActivityLoveFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend, EditText etContent, TextView tvTextSize, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etContent = etContent;
    this.tvTextSize = tvTextSize;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLoveFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoveFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is optional; when attachToRoot is false it only lends layout params.
    return ViewDataBinding.<ActivityLoveFriendBinding>inflateInternal(inflater, R.layout.activity_love_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoveFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoveFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches to nothing.
    return ViewDataBinding.<ActivityLoveFriendBinding>inflateInternal(inflater, R.layout.activity_love_friend, null, false, component);
  }

  public static ActivityLoveFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoveFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_love_friend layout for the cast to hold.
    return (ActivityLoveFriendBinding)bind(component, view, R.layout.activity_love_friend);
  }
}
