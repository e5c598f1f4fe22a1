/*
 * Gives typed access to the views of the activity_trick_mall layout: the root, a header scroll
 * view, a card with a text label, a sticky container, a tab RecyclerView and a ViewPager2. A
 * concrete subclass resolves these and hands them to the protected constructor, so each public
 * field is set once. The static methods inflate the layout or bind an existing root. The plain
 * overloads add DataBindingUtil's default component and delegate to the deprecated ones, which
 * call ViewDataBinding.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.landanex.common.widget.stickyLayout.HeaderScrollView;
import com.landanex.common.widget.stickyLayout.StickyLinearLayout;
import com.landanex.device.R;

public abstract class ActivityTrickMallBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout coordinator;

  @NonNull
  public final StickyLinearLayout llTechnique;

  @NonNull
  public final CardView myMassageTechnique;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final HeaderScrollView svHead;

  @NonNull
  public final TextView tvMyTechnique;

  @NonNull
  public final ViewPager2 vpMethod;

  /**
   * Stores seven views in alphabetical field order. coordinator is the root of the layout, since
   * the subclass passes it from slot 0.
   */
  protected ActivityTrickMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout coordinator, StickyLinearLayout llTechnique, CardView myMassageTechnique,
      RecyclerView rvTab, HeaderScrollView svHead, TextView tvMyTechnique, ViewPager2 vpMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.llTechnique = llTechnique;
    this.myMassageTechnique = myMassageTechnique;
    this.rvTab = rvTab;
    this.svHead = svHead;
    this.tvMyTechnique = tvMyTechnique;
    this.vpMethod = vpMethod;
  }

  /**
   * A non-null root lets LayoutInflater apply the layout's root parameters, and attachToRoot
   * decides whether the tree is also added to it.
   */
  @NonNull
  public static ActivityTrickMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrickMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrickMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityTrickMallBinding>inflateInternal(inflater, R.layout.activity_trick_mall, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityTrickMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityTrickMallBinding>inflateInternal(inflater, R.layout.activity_trick_mall, null, false, bindingComponent);
  }

  /**
   * The view must come from activity_trick_mall, because the lookup keys on that layout id and the
   * result is cast to this type.
   */
  public static ActivityTrickMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrickMallBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityTrickMallBinding)bind(bindingComponent, view, R.layout.activity_trick_mall);
  }
}
