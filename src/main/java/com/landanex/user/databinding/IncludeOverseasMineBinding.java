/*
 * Exposes eight views of the include_overseas_mine layout through final fields: the LinearLayout
 * root, a RoundedImageView from the makeramen library, a TextView and five RelativeLayouts. It
 * also provides inflate and bind factories keyed on R.layout.include_overseas_mine. The
 * non-deprecated overloads add the default binding component and forward to the deprecated ones,
 * which reach ViewDataBinding. The concrete subclass of ViewDataBinding then passes the found
 * views back through the protected constructor.
 */
package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landanex.user.R;

public abstract class IncludeOverseasMineBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView civAvatarEn;

  @NonNull
  public final LinearLayout llOvrseasMine;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlConnectUs;

  @NonNull
  public final RelativeLayout rlEnAbout;

  @NonNull
  public final RelativeLayout rlExclusiveServices;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final TextView tvPhoneNuberEn;

  protected IncludeOverseasMineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView civAvatarEn, LinearLayout llOvrseasMine,
      RelativeLayout rlAvatar, RelativeLayout rlConnectUs, RelativeLayout rlEnAbout,
      RelativeLayout rlExclusiveServices, RelativeLayout rlSetting, TextView tvPhoneNuberEn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatarEn = civAvatarEn;
    this.llOvrseasMine = llOvrseasMine;
    this.rlAvatar = rlAvatar;
    this.rlConnectUs = rlConnectUs;
    this.rlEnAbout = rlEnAbout;
    this.rlExclusiveServices = rlExclusiveServices;
    this.rlSetting = rlSetting;
    this.tvPhoneNuberEn = tvPhoneNuberEn;
  }

  @NonNull
  public static IncludeOverseasMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chains to the four-argument overload with DataBindingUtil's default component, which is null
    // unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeOverseasMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is left unattached and gets no container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeOverseasMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<IncludeOverseasMineBinding>inflateInternal(inflater, R.layout.include_overseas_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeOverseasMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeOverseasMineBinding>inflateInternal(inflater, R.layout.include_overseas_mine, null, false, component);
  }

  public static IncludeOverseasMineBinding bind(@NonNull View view) {
    // Binds a tree that was already inflated, such as one from an include tag, instead of creating
    // a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeOverseasMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeOverseasMineBinding)bind(component, view, R.layout.include_overseas_mine);
  }
}
