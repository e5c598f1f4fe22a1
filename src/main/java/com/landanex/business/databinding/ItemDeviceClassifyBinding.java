package com.landanex.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.business.R;

/**
 * Binding for item_device_classify: the views that carry an id.
 */
public abstract class ItemDeviceClassifyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flClassify;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CardView vLine;

  protected ItemDeviceClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flClassify, TextView tvName, CardView vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flClassify = flClassify;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @NonNull
  public static ItemDeviceClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemDeviceClassifyBinding>inflateInternal(inflater, R.layout.item_device_classify, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeviceClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemDeviceClassifyBinding>inflateInternal(inflater, R.layout.item_device_classify, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDeviceClassifyBinding bind(@NonNull View view) {
    return (ItemDeviceClassifyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_device_classify);
  }
}
