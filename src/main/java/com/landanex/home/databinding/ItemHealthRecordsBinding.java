package com.landanex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.home.R;

/**
 * Binding for item_health_records: the views that carry an id.
 */
public abstract class ItemHealthRecordsBinding extends ViewDataBinding {
  protected ItemHealthRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHealthRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemHealthRecordsBinding>inflateInternal(inflater, R.layout.item_health_records, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHealthRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemHealthRecordsBinding>inflateInternal(inflater, R.layout.item_health_records, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHealthRecordsBinding bind(@NonNull View view) {
    return (ItemHealthRecordsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_health_records);
  }
}
