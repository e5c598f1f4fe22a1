package com.landanex.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.landanex.common.widget.RecordRulerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.business.R;

/**
 * Binding for fragment_weight_height: the views that carry an id.
 */
public abstract class FragmentWeightHeightBinding extends ViewDataBinding {
  @NonNull
  public final RecordRulerView rulerHeight;

  @NonNull
  public final RecordRulerView rulerWeight;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvWeight;

  protected FragmentWeightHeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecordRulerView rulerHeight, RecordRulerView rulerWeight, TextView tvHeight, TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rulerHeight = rulerHeight;
    this.rulerWeight = rulerWeight;
    this.tvHeight = tvHeight;
    this.tvWeight = tvWeight;
  }

  @NonNull
  public static FragmentWeightHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentWeightHeightBinding>inflateInternal(inflater, R.layout.fragment_weight_height, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWeightHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentWeightHeightBinding>inflateInternal(inflater, R.layout.fragment_weight_height, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWeightHeightBinding bind(@NonNull View view) {
    return (FragmentWeightHeightBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_weight_height);
  }
}
