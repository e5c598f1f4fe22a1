/*
 * Holds a single typed CardView reference for the item_more_improvement_plan layout, plus static
 * factories that inflate that layout or attach to an existing copy. Overloads without a component
 * fetch DataBindingUtil's default one and delegate to the deprecated variants, which pass this
 * layout's id to ViewDataBinding.
 */
package com.landanex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.home.R;

public abstract class ItemMoreImprovementPlanBinding extends ViewDataBinding {
  /**
   * The only view this type exposes; other views of the layout carry no id mapping.
   */
  @NonNull
  public final CardView btnToCustomize;

  /**
   * The subclass resolves the card from the mapped views and passes it in; the field is final and
   * set only here.
   */
  protected ItemMoreImprovementPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView btnToCustomize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToCustomize = btnToCustomize;
  }

  @NonNull
  public static ItemMoreImprovementPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass attachToRoot false for RecyclerView items so that the adapter, not the inflater, adds
    // the view to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreImprovementPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoreImprovementPlanBinding>inflateInternal(inflater, R.layout.item_more_improvement_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoreImprovementPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreImprovementPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMoreImprovementPlanBinding>inflateInternal(inflater, R.layout.item_more_improvement_plan, null, false, component);
  }

  public static ItemMoreImprovementPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreImprovementPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless the view is the root of an inflated item_more_improvement_plan layout; the cast
    // narrows the base result.
    return (ItemMoreImprovementPlanBinding)bind(component, view, R.layout.item_more_improvement_plan);
  }
}
