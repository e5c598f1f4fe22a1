package com.landanex.teaching.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SlidingTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.teaching.R;

/**
 * Binding for fragment_teaching: the views that carry an id.
 */
public abstract class FragmentTeachingBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout stlProduct;

  @NonNull
  public final ViewPager2 viewPager;

  protected FragmentTeachingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout stlProduct, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stlProduct = stlProduct;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTeachingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentTeachingBinding>inflateInternal(inflater, R.layout.fragment_teaching, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeachingBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentTeachingBinding>inflateInternal(inflater, R.layout.fragment_teaching, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTeachingBinding bind(@NonNull View view) {
    return (FragmentTeachingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_teaching);
  }
}
