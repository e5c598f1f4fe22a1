package com.landanex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.landanex.common.widget.button.ButtonView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.home.R;

/**
 * Binding for fragment_healthy_use_guide4: the views that carry an id.
 */
public abstract class FragmentHealthyUseGuide4Binding extends ViewDataBinding {
  @NonNull
  public final ButtonView btnOk1;

  @NonNull
  public final ButtonView btnOk2;

  @NonNull
  public final LinearLayout llTip1;

  @NonNull
  public final RelativeLayout llTip2;

  @NonNull
  public final TextView tvSkip;

  protected FragmentHealthyUseGuide4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonView btnOk1, ButtonView btnOk2, LinearLayout llTip1, RelativeLayout llTip2, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk1 = btnOk1;
    this.btnOk2 = btnOk2;
    this.llTip1 = llTip1;
    this.llTip2 = llTip2;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static FragmentHealthyUseGuide4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentHealthyUseGuide4Binding>inflateInternal(inflater, R.layout.fragment_healthy_use_guide4, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHealthyUseGuide4Binding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentHealthyUseGuide4Binding>inflateInternal(inflater, R.layout.fragment_healthy_use_guide4, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHealthyUseGuide4Binding bind(@NonNull View view) {
    return (FragmentHealthyUseGuide4Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_healthy_use_guide4);
  }
}
