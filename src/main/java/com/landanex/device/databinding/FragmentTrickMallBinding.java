/*
 * Exposes the rvTechnique RecyclerView of the trick mall layout. It offers static ways to inflate
 * R.layout.fragment_trick_mall or to bind an existing view to this type. Overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent and pass on to the deprecated
 * versions, which call ViewDataBinding with the layout id.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landanex.device.R;

public abstract class FragmentTrickMallBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTechnique;

  /**
   * The RecyclerView is passed in by a subclass after lookup; the field is final and never
   * reassigned.
   */
  protected FragmentTrickMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTechnique) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTechnique = rvTechnique;
  }

  @NonNull
  public static FragmentTrickMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTrickMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTrickMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTrickMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is inflated under root and attached only when attachToRoot is true.
    return ViewDataBinding.<FragmentTrickMallBinding>inflateInternal(inflater, R.layout.fragment_trick_mall, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTrickMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the binding's root is left unattached for the caller
    // to place.
    return ViewDataBinding.<FragmentTrickMallBinding>inflateInternal(inflater, R.layout.fragment_trick_mall, null, false, component);
  }

  @Deprecated
  public static FragmentTrickMallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_trick_mall.
    return (FragmentTrickMallBinding)bind(component, view, R.layout.fragment_trick_mall);
  }
}
