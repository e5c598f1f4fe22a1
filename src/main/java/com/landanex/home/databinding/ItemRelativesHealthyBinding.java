/*
 * Exposes typed references to ten identified views of the item_relatives_healthy layout, with
 * static factories that inflate the layout or attach to an existing copy. The references include
 * an image, a rounded image, a RecyclerView, three text views and four container views. Every
 * field is final and non-null, set once by the protected constructor from views a concrete
 * subclass resolves. Overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated variants, which pass this layout's id to ViewDataBinding.
 */
package com.landanex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landanex.home.R;

public abstract class ItemRelativesHealthyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmptyHead;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout llHealthRecords;

  /**
   * Declared as RelativeLayout, so LinearLayout-specific calls on it do not compile without a type
   * change in both the XML and this field.
   */
  @NonNull
  public final RelativeLayout llRelativesEmpty;

  /**
   * Typed as CardView, so card properties such as elevation or corner radius can be set directly
   * on it.
   */
  @NonNull
  public final CardView llRelativesHealthyData;

  @NonNull
  public final LinearLayout llRelativesHealthyEmpty;

  @NonNull
  public final RecyclerView rvRelativesHealthy;

  @NonNull
  public final TextView tvMoreName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecordsName;

  /**
   * Parameters follow alphabetical field order; a subclass must supply its mapped views in this
   * sequence, and swapping two views of the same type, such as the text views, compiles but binds
   * the wrong view.
   */
  protected ItemRelativesHealthyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmptyHead, RoundedImageView ivHead, LinearLayout llHealthRecords,
      RelativeLayout llRelativesEmpty, CardView llRelativesHealthyData,
      LinearLayout llRelativesHealthyEmpty, RecyclerView rvRelativesHealthy, TextView tvMoreName,
      TextView tvName, TextView tvRecordsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyHead = ivEmptyHead;
    this.ivHead = ivHead;
    this.llHealthRecords = llHealthRecords;
    this.llRelativesEmpty = llRelativesEmpty;
    this.llRelativesHealthyData = llRelativesHealthyData;
    this.llRelativesHealthyEmpty = llRelativesHealthyEmpty;
    this.rvRelativesHealthy = rvRelativesHealthy;
    this.tvMoreName = tvMoreName;
    this.tvName = tvName;
    this.tvRecordsName = tvRecordsName;
  }

  @NonNull
  public static ItemRelativesHealthyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For RecyclerView rows pass attachToRoot false so the adapter attaches the view while the
    // parent still supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRelativesHealthyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRelativesHealthyBinding>inflateInternal(inflater, R.layout.item_relatives_healthy, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRelativesHealthyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied until the view is placed in
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRelativesHealthyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRelativesHealthyBinding>inflateInternal(inflater, R.layout.item_relatives_healthy, null, false, component);
  }

  public static ItemRelativesHealthyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRelativesHealthyBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws unless the view is the root of an inflated item_relatives_healthy layout; the cast
    // narrows the general ViewDataBinding result.
    return (ItemRelativesHealthyBinding)bind(component, view, R.layout.item_relatives_healthy);
  }
}
