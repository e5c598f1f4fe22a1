package com.landanex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.landanex.common.widget.HorizontalRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.home.R;

/**
 * Binding for include_relatives_friends_empty: the views that carry an id.
 */
public abstract class IncludeRelativesFriendsEmptyBinding extends ViewDataBinding {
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

  protected IncludeRelativesFriendsEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCaring, LinearLayout llContent, LinearLayout llEmptyFriendsHealthRecord, LinearLayout llHealthRecord, LinearLayout llHealthReport, LinearLayout llReport, HorizontalRecyclerView rvCalendar, HorizontalRecyclerView rvFamilyFriends, RecyclerView rvFamilyFriendsHealthRecord, RecyclerView rvHealthRecord, RecyclerView rvHealthWeekReport, TextView tvDesc, TextView tvFriendsName, TextView tvHealthReportMoreName, TextView tvHealthReportName, TextView tvRecordDate, TextView tvRecordMoreName, TextView tvRecordName) {
    super(_bindingComponent, _root, _localFieldCount);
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

  @NonNull
  public static IncludeRelativesFriendsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<IncludeRelativesFriendsEmptyBinding>inflateInternal(inflater, R.layout.include_relatives_friends_empty, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeRelativesFriendsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<IncludeRelativesFriendsEmptyBinding>inflateInternal(inflater, R.layout.include_relatives_friends_empty, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeRelativesFriendsEmptyBinding bind(@NonNull View view) {
    return (IncludeRelativesFriendsEmptyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_relatives_friends_empty);
  }
}
