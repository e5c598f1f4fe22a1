package com.landanex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.home.R;

/**
 * Binding for item_family_friends: the views that carry an id.
 */
public abstract class ItemFamilyFriendsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLineHead;

  protected ItemFamilyFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhoto, ImageView ivSelect, TextView tvName, View vLineHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.vLineHead = vLineHead;
  }

  @NonNull
  public static ItemFamilyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemFamilyFriendsBinding>inflateInternal(inflater, R.layout.item_family_friends, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFamilyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemFamilyFriendsBinding>inflateInternal(inflater, R.layout.item_family_friends, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFamilyFriendsBinding bind(@NonNull View view) {
    return (ItemFamilyFriendsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_family_friends);
  }
}
