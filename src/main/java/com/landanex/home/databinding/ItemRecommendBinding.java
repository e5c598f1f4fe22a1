/*
 * Exposes typed references to the nineteen identified views of the item_recommend layout, covering
 * the header, post text, counters, cover image and divider, together with static factories that
 * inflate the layout or attach to an existing copy. All nineteen fields are final and non-null,
 * set once by the protected constructor from views that the concrete subclass finds. Inflate and
 * bind overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated variants, which pass this layout's id to ViewDataBinding.
 */
package com.landanex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landanex.home.R;

public abstract class ItemRecommendBinding extends ViewDataBinding {
  /**
   * RoundedImageView comes from the makeramen library, so image loaders must target that type or
   * ImageView, not a plain ImageView subclass from elsewhere.
   */
  @NonNull
  public final RoundedImageView civAvatar;

  @NonNull
  public final CardView cvPainFeels;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivOfficial;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final RelativeLayout rlPosts;

  /**
   * Field names follow the view ids as written, including the Nmu spelling; renaming an id in XML
   * renames this field and breaks every caller.
   */
  @NonNull
  public final TextView tvEvaluateNmu;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraiseNmu;

  @NonNull
  public final TextView tvReadTotal;

  @NonNull
  public final TextView tvRepresent;

  @NonNull
  public final TextView tvUserDesc;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as a plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Parameters are in alphabetical field order, not layout order, so the subclass must pass array
   * slots in this exact sequence; swapping two TextView arguments compiles but binds the wrong
   * views.
   */
  protected ItemRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView civAvatar, CardView cvPainFeels, FrameLayout flCover,
      RoundedImageView ivCover, ImageView ivOfficial, ImageView ivPlay, LinearLayout llComments,
      LinearLayout llHead, LinearLayout llOperation, LinearLayout llPraise, RelativeLayout rlPosts,
      TextView tvEvaluateNmu, TextView tvName, TextView tvPraiseNmu, TextView tvReadTotal,
      TextView tvRepresent, TextView tvUserDesc, TextView tvUserName, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatar = civAvatar;
    this.cvPainFeels = cvPainFeels;
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.ivOfficial = ivOfficial;
    this.ivPlay = ivPlay;
    this.llComments = llComments;
    this.llHead = llHead;
    this.llOperation = llOperation;
    this.llPraise = llPraise;
    this.rlPosts = rlPosts;
    this.tvEvaluateNmu = tvEvaluateNmu;
    this.tvName = tvName;
    this.tvPraiseNmu = tvPraiseNmu;
    this.tvReadTotal = tvReadTotal;
    this.tvRepresent = tvRepresent;
    this.tvUserDesc = tvUserDesc;
    this.tvUserName = tvUserName;
    this.vLine = vLine;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use attachToRoot false inside a RecyclerView adapter; the parent still supplies layout
    // params for the root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendBinding>inflateInternal(inflater, R.layout.item_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout_ attributes are dropped until the view is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendBinding>inflateInternal(inflater, R.layout.item_recommend, null, false, component);
  }

  public static ItemRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_recommend layout; the base bind returns
    // ViewDataBinding and is narrowed here.
    return (ItemRecommendBinding)bind(component, view, R.layout.item_recommend);
  }
}
