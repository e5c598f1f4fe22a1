/*
 * Holds typed references to the views of the fragment_dervice_health_science layout, plus static
 * entry points that inflate that layout or attach to a view already inflated from it. Every
 * inflate overload funnels into ViewDataBinding.inflateInternal and both bind overloads into
 * ViewDataBinding.bind. Each passes this layout's resource id and uses DataBindingUtil's default
 * component when the caller gives none. The class is abstract, so what comes back is a concrete
 * subclass built by the data binding runtime. This class only stores the views its constructor
 * receives and never looks anything up by id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landanex.business.view.NoChildClickLinearLayout;
import com.landanex.home.R;
import com.youth.banner.Banner;

public abstract class FragmentDerviceHealthScienceBinding extends ViewDataBinding {
  /**
   * Every field is final and non-null and is set once in the constructor from the inflated layout.
   * A view dropped from the XML must also be dropped here and from the constructor's parameter
   * list.
   */
  @NonNull
  public final Banner assessmentBanner;

  @NonNull
  public final ConstraintLayout clTopEnd;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivAddDeviceSticky;

  @NonNull
  public final ImageView ivEmptyHead;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivNoticeSticky;

  @NonNull
  public final ImageView ivPlusSign;

  @NonNull
  public final RoundedImageView ivUserPhotos;

  /**
   * This is a separate view object from ivUserPhotos, so updating one does not change the other;
   * the same holds for each Sticky field and its unsuffixed partner.
   */
  @NonNull
  public final RoundedImageView ivUserPhotosSticky;

  @NonNull
  public final LinearLayout llAssessment;

  /**
   * Typed as NoChildClickLinearLayout rather than LinearLayout, so that class's own methods are
   * reachable without a cast.
   */
  @NonNull
  public final NoChildClickLinearLayout llDailyActivity;

  @NonNull
  public final LinearLayout llFriends;

  /**
   * Typed as RelativeLayout despite the ll prefix, as is llRecord, so casting either one to
   * LinearLayout throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llFriendsEmpty;

  @NonNull
  public final LinearLayout llFriendsHealth;

  @NonNull
  public final LinearLayout llHealthAssessment;

  @NonNull
  public final LinearLayout llHealthRecommend;

  @NonNull
  public final LinearLayout llHealthRecord;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final RelativeLayout llRecord;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvDailyActivity;

  @NonNull
  public final RecyclerView rvFriendsHealth;

  @NonNull
  public final RecyclerView rvHealthPlan;

  @NonNull
  public final RecyclerView rvHealthRecommend;

  @NonNull
  public final RecyclerView rvHealthRecord;

  /**
   * This is the AppCompat Toolbar, which is the type AppCompatActivity.setSupportActionBar
   * accepts; android.widget.Toolbar would not fit there.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAssessmentMoreName;

  @NonNull
  public final TextView tvAssessmentName;

  @NonNull
  public final TextView tvDailyTime;

  @NonNull
  public final TextView tvFriendsMoreName;

  @NonNull
  public final TextView tvFriendsName;

  @NonNull
  public final TextView tvHealthProgressHint;

  @NonNull
  public final TextView tvNoticeNumber;

  @NonNull
  public final TextView tvNoticeNumberSticky;

  @NonNull
  public final TextView tvRecommendMoreName;

  @NonNull
  public final TextView tvRecommendName;

  @NonNull
  public final TextView tvRecordMoreName;

  @NonNull
  public final TextView tvRecordName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameSticky;

  /**
   * Parameters follow the alphabetical field order, not the order of views in the layout, and a
   * subclass must pass views in exactly this sequence. Many neighbours share a type, such as the
   * fourteen TextViews at the end, so a swap still compiles but wires the wrong view.
   */
  protected FragmentDerviceHealthScienceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner assessmentBanner, ConstraintLayout clTopEnd,
      ImageView ivAddDevice, ImageView ivAddDeviceSticky, ImageView ivEmptyHead,
      ImageView ivNotice, ImageView ivNoticeSticky, ImageView ivPlusSign,
      RoundedImageView ivUserPhotos, RoundedImageView ivUserPhotosSticky,
      LinearLayout llAssessment, NoChildClickLinearLayout llDailyActivity, LinearLayout llFriends,
      RelativeLayout llFriendsEmpty, LinearLayout llFriendsHealth, LinearLayout llHealthAssessment,
      LinearLayout llHealthRecommend, LinearLayout llHealthRecord, LinearLayout llRecommend,
      RelativeLayout llRecord, NestedScrollView nestedScrollView, RecyclerView rvDailyActivity,
      RecyclerView rvFriendsHealth, RecyclerView rvHealthPlan, RecyclerView rvHealthRecommend,
      RecyclerView rvHealthRecord, Toolbar toolbar, TextView tvAssessmentMoreName,
      TextView tvAssessmentName, TextView tvDailyTime, TextView tvFriendsMoreName,
      TextView tvFriendsName, TextView tvHealthProgressHint, TextView tvNoticeNumber,
      TextView tvNoticeNumberSticky, TextView tvRecommendMoreName, TextView tvRecommendName,
      TextView tvRecordMoreName, TextView tvRecordName, TextView tvUserName,
      TextView tvUserNameSticky) {
    // The count tells the base class how many observable fields to track;
    // FragmentDerviceHealthScienceBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentBanner = assessmentBanner;
    this.clTopEnd = clTopEnd;
    this.ivAddDevice = ivAddDevice;
    this.ivAddDeviceSticky = ivAddDeviceSticky;
    this.ivEmptyHead = ivEmptyHead;
    this.ivNotice = ivNotice;
    this.ivNoticeSticky = ivNoticeSticky;
    this.ivPlusSign = ivPlusSign;
    this.ivUserPhotos = ivUserPhotos;
    this.ivUserPhotosSticky = ivUserPhotosSticky;
    this.llAssessment = llAssessment;
    this.llDailyActivity = llDailyActivity;
    this.llFriends = llFriends;
    this.llFriendsEmpty = llFriendsEmpty;
    this.llFriendsHealth = llFriendsHealth;
    this.llHealthAssessment = llHealthAssessment;
    this.llHealthRecommend = llHealthRecommend;
    this.llHealthRecord = llHealthRecord;
    this.llRecommend = llRecommend;
    this.llRecord = llRecord;
    this.nestedScrollView = nestedScrollView;
    this.rvDailyActivity = rvDailyActivity;
    this.rvFriendsHealth = rvFriendsHealth;
    this.rvHealthPlan = rvHealthPlan;
    this.rvHealthRecommend = rvHealthRecommend;
    this.rvHealthRecord = rvHealthRecord;
    this.toolbar = toolbar;
    this.tvAssessmentMoreName = tvAssessmentMoreName;
    this.tvAssessmentName = tvAssessmentName;
    this.tvDailyTime = tvDailyTime;
    this.tvFriendsMoreName = tvFriendsMoreName;
    this.tvFriendsName = tvFriendsName;
    this.tvHealthProgressHint = tvHealthProgressHint;
    this.tvNoticeNumber = tvNoticeNumber;
    this.tvNoticeNumberSticky = tvNoticeNumberSticky;
    this.tvRecommendMoreName = tvRecommendMoreName;
    this.tvRecommendName = tvRecommendName;
    this.tvRecordMoreName = tvRecordMoreName;
    this.tvRecordName = tvRecordName;
    this.tvUserName = tvUserName;
    this.tvUserNameSticky = tvUserNameSticky;
  }

  @NonNull
  public static FragmentDerviceHealthScienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and defers to the two-argument overload, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDerviceHealthScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root only lends its layout params unless attachToRoot is true. Attaching here and
    // then adding the view to a parent again later throws, because a view can have only one
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDerviceHealthScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // End point of the three-argument path: inflateInternal inflates this layout and returns its
    // binding already typed to this class.
    return ViewDataBinding.<FragmentDerviceHealthScienceBinding>inflateInternal(inflater, R.layout.fragment_dervice_health_science, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDerviceHealthScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the view has no parent layout params
    // until the caller adds it somewhere.
    return ViewDataBinding.<FragmentDerviceHealthScienceBinding>inflateInternal(inflater, R.layout.fragment_dervice_health_science, null, false, component);
  }

  public static FragmentDerviceHealthScienceBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one, again with
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDerviceHealthScienceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the runtime pick the binding for this layout. The cast is needed because
    // the base bind returns a plain ViewDataBinding.
    return (FragmentDerviceHealthScienceBinding)bind(component, view, R.layout.fragment_dervice_health_science);
  }
}
