/*
 * Holds typed references to the views of the family and friends health details layout, plus static
 * methods that either inflate that layout or wrap a view already inflated from it. Each inflate or
 * bind overload without a component argument fetches DataBindingUtil's default component and
 * forwards to the overload that takes one, so only inflateInternal and bind name the layout
 * resource. The protected constructor only stores the views it is given, so a subclass must find
 * them in the inflated hierarchy and pass them in the declared order.
 */
package com.landanex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landanex.common.widget.HorizontalRecyclerView;
import com.landanex.home.R;

public abstract class ActivityFamilyFriendsHealthDetailsBinding extends ViewDataBinding {
  /**
   * The view fields are final and set only by the constructor, so a binding keeps referring to the
   * hierarchy it was built from; wrapping a different view needs a new binding object.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivCaring;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmptyFriendsHealthRecord;

  @NonNull
  public final LinearLayout llHealthRecord;

  @NonNull
  public final LinearLayout llHealthReport;

  @NonNull
  public final LinearLayout llReport;

  /**
   * Two lists are typed as the project's HorizontalRecyclerView rather than the plain RecyclerView
   * used for the other three, so callers reach that subtype without a cast.
   */
  @NonNull
  public final HorizontalRecyclerView rvCalendar;

  @NonNull
  public final HorizontalRecyclerView rvFamilyFriends;

  @NonNull
  public final RecyclerView rvFamilyFriendsHealthRecord;

  @NonNull
  public final RecyclerView rvHealthRecord;

  @NonNull
  public final RecyclerView rvHealthWeekReport;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFriendsName;

  @NonNull
  public final TextView tvHealthReportMoreName;

  @NonNull
  public final TextView tvHealthReportName;

  @NonNull
  public final TextView tvRecordDate;

  @NonNull
  public final TextView tvRecordMoreName;

  @NonNull
  public final TextView tvRecordName;

  protected ActivityFamilyFriendsHealthDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, ImageView ivCaring, LinearLayout llContent,
      LinearLayout llEmptyFriendsHealthRecord, LinearLayout llHealthRecord,
      LinearLayout llHealthReport, LinearLayout llReport, HorizontalRecyclerView rvCalendar,
      HorizontalRecyclerView rvFamilyFriends, RecyclerView rvFamilyFriendsHealthRecord,
      RecyclerView rvHealthRecord, RecyclerView rvHealthWeekReport, TextView tvDesc,
      TextView tvFriendsName, TextView tvHealthReportMoreName, TextView tvHealthReportName,
      TextView tvRecordDate, TextView tvRecordMoreName, TextView tvRecordName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivCaring = ivCaring;
    this.llContent = llContent;
    this.llEmptyFriendsHealthRecord = llEmptyFriendsHealthRecord;
    this.llHealthRecord = llHealthRecord;
    this.llHealthReport = llHealthReport;
    this.llReport = llReport;
    this.rvCalendar = rvCalendar;
    this.rvFamilyFriends = rvFamilyFriends;
    this.rvFamilyFriendsHealthRecord = rvFamilyFriendsHealthRecord;
    this.rvHealthRecord = rvHealthRecord;
    this.rvHealthWeekReport = rvHealthWeekReport;
    this.tvDesc = tvDesc;
    this.tvFriendsName = tvFriendsName;
    this.tvHealthReportMoreName = tvHealthReportMoreName;
    this.tvHealthReportName = tvHealthReportName;
    this.tvRecordDate = tvRecordDate;
    this.tvRecordMoreName = tvRecordMoreName;
    this.tvRecordName = tvRecordName;
  }

  /**
   * Inflates with no parent and without attaching, through the component-taking overload using the
   * default component.
   */
  @NonNull
  public static ActivityFamilyFriendsHealthDetailsBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, LayoutInflater uses root only to build layout
   * params for the top view and does not add the view to it.
   */
  @NonNull
  public static ActivityFamilyFriendsHealthDetailsBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyFriendsHealthDetailsBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    return ViewDataBinding.<ActivityFamilyFriendsHealthDetailsBinding>inflateInternal(inflater, R.layout.activity_family_friends_health_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyFriendsHealthDetailsBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    return ViewDataBinding.<ActivityFamilyFriendsHealthDetailsBinding>inflateInternal(inflater, R.layout.activity_family_friends_health_details, null, false, component);
  }

  /**
   * The two-argument bind casts its result, so the view must have been inflated from
   * activity_family_friends_health_details.
   */
  public static ActivityFamilyFriendsHealthDetailsBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyFriendsHealthDetailsBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (ActivityFamilyFriendsHealthDetailsBinding)bind(component, view, R.layout.activity_family_friends_health_details);
  }
}
