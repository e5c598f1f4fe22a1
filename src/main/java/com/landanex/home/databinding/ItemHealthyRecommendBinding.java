/*
 * Gives typed, non-null references to the four identified views of the item_healthy_recommend
 * layout, and static entry points that either inflate that layout or attach to a copy of it that
 * is already inflated. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and delegates to its deprecated twin, which passes the
 * layout id to ViewDataBinding. The concrete subclass finds the views; this abstract type only
 * stores them in final fields, set once in the constructor.
 */
package com.landanex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landanex.home.R;

public abstract class ItemHealthyRecommendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHealthRecommend;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvMoreName;

  @NonNull
  public final TextView tvRecommendName;

  /**
   * Takes views the subclass has already resolved; _localFieldCount goes to the base constructor
   * as the number of observable fields the binding watches.
   */
  protected ItemHealthyRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHealthRecommend, RecyclerView rvRecommend, TextView tvMoreName,
      TextView tvRecommendName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHealthRecommend = llHealthRecommend;
    this.rvRecommend = rvRecommend;
    this.tvMoreName = tvMoreName;
    this.tvRecommendName = tvRecommendName;
  }

  @NonNull
  public static ItemHealthyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a RecyclerView parent, pass attachToRoot false: the item still gets layout params built
    // from the parent, and RecyclerView adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHealthyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHealthyRecommendBinding>inflateInternal(inflater, R.layout.item_healthy_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHealthyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater does not turn the root's layout_ attributes into layout
    // params, so sizing can differ from an inflate into a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHealthyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHealthyRecommendBinding>inflateInternal(inflater, R.layout.item_healthy_recommend, null, false, component);
  }

  public static ItemHealthyRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHealthyRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_healthy_recommend layout; the base bind
    // returns a general ViewDataBinding, hence the cast.
    return (ItemHealthyRecommendBinding)bind(component, view, R.layout.item_healthy_recommend);
  }
}
