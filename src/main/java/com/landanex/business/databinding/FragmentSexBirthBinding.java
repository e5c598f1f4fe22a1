package com.landanex.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.business.R;

/**
 * Binding for fragment_sex_birth: the views that carry an id.
 */
public abstract class FragmentSexBirthBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTimePicker;

  @NonNull
  public final RoundedImageView rivFemale;

  @NonNull
  public final RoundedImageView rivMale;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  protected FragmentSexBirthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTimePicker, RoundedImageView rivFemale, RoundedImageView rivMale, TextView tvFemale, TextView tvMale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTimePicker = flTimePicker;
    this.rivFemale = rivFemale;
    this.rivMale = rivMale;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @NonNull
  public static FragmentSexBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSexBirthBinding>inflateInternal(inflater, R.layout.fragment_sex_birth, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSexBirthBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentSexBirthBinding>inflateInternal(inflater, R.layout.fragment_sex_birth, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSexBirthBinding bind(@NonNull View view) {
    return (FragmentSexBirthBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sex_birth);
  }
}
