/*
 * Gives typed access to the ten views of the activity_watch_connection_pairing layout. These are a
 * cover frame and image, a Lottie animation view, a dot label, error text with a reference label
 * and a retry button, and a card holding a network error message and a settings label. A concrete
 * subclass fills the fields once through the protected constructor. Instances come from the static
 * methods, which inflate the layout or bind an existing root. The simple overloads supply
 * DataBindingUtil's default component and pass to the deprecated ones.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.landanex.common.widget.button.ButtonView;
import com.landanex.device.R;

public abstract class ActivityWatchConnectionPairingBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btnRetry;

  @NonNull
  public final CardView cvNetworkError;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LottieAnimationView laAw;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvErrorRefer;

  @NonNull
  public final TextView tvNetworkErrorMsg;

  @NonNull
  public final TextView tvNetworkSetting;

  /**
   * Stores the ten views in the alphabetical order of the field names. A subclass must pass them
   * in exactly this order, since several share the TextView type and a swap would still compile.
   */
  protected ActivityWatchConnectionPairingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonView btnRetry, CardView cvNetworkError, FrameLayout flCover,
      ImageView ivCover, LottieAnimationView laAw, TextView tvDot, TextView tvErrorMsg,
      TextView tvErrorRefer, TextView tvNetworkErrorMsg, TextView tvNetworkSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.cvNetworkError = cvNetworkError;
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.laAw = laAw;
    this.tvDot = tvDot;
    this.tvErrorMsg = tvErrorMsg;
    this.tvErrorRefer = tvErrorRefer;
    this.tvNetworkErrorMsg = tvNetworkErrorMsg;
    this.tvNetworkSetting = tvNetworkSetting;
  }

  /**
   * Supplies the default binding component. A non-null root provides layout parameters, and
   * attachToRoot decides whether the tree joins it.
   */
  @NonNull
  public static ActivityWatchConnectionPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWatchConnectionPairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWatchConnectionPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityWatchConnectionPairingBinding>inflateInternal(inflater, R.layout.activity_watch_connection_pairing, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityWatchConnectionPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityWatchConnectionPairingBinding>inflateInternal(inflater, R.layout.activity_watch_connection_pairing, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from activity_watch_connection_pairing, looked up by that layout
   * id and cast to this type.
   */
  public static ActivityWatchConnectionPairingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchConnectionPairingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityWatchConnectionPairingBinding)bind(bindingComponent, view, R.layout.activity_watch_connection_pairing);
  }
}
