package com.landanex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.home.R;

/**
 * Binding for fragment_healthy_use_guide3: the views that carry an id.
 */
public abstract class FragmentHealthyUseGuide3Binding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvSkip;

  protected FragmentHealthyUseGuide3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static FragmentHealthyUseGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentHealthyUseGuide3Binding>inflateInternal(inflater, R.layout.fragment_healthy_use_guide3, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHealthyUseGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentHealthyUseGuide3Binding>inflateInternal(inflater, R.layout.fragment_healthy_use_guide3, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHealthyUseGuide3Binding bind(@NonNull View view) {
    return (FragmentHealthyUseGuide3Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_healthy_use_guide3);
  }
}
