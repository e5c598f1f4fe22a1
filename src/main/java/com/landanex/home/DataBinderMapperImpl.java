/*
 * Maps this module's layout resources to the binding classes that the Android data binding library
 * asks for, and hands back the mappers of the other packages it builds on. A layout resource id is
 * first turned into a small local id from 1 to 30 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then switches on that id, checks the root view's tag against the expected "layout/<name>_0"
 * string and builds the matching binding. getLayoutId goes the other way, from a tag string to a
 * resource id, through InnerLayoutIdLookup. All tables are static, filled once in static
 * initializers and only read after that, so every instance shares them.
 */
package com.landanex.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landanex.home.databinding.ActivityFamilyFriendsHealthDetailsBindingImpl;
import com.landanex.home.databinding.ActivityHealthyTaskGuideBindingImpl;
import com.landanex.home.databinding.ActivityJkyyVideoPlayBindingImpl;
import com.landanex.home.databinding.ActivityRecordBloodPressureBindingImpl;
import com.landanex.home.databinding.ActivityRecordBloodSugarBindingImpl;
import com.landanex.home.databinding.FragmentDerviceHealthScienceBindingImpl;
import com.landanex.home.databinding.FragmentHealthyUseGuide1BindingImpl;
import com.landanex.home.databinding.FragmentHealthyUseGuide2BindingImpl;
import com.landanex.home.databinding.FragmentHealthyUseGuide3BindingImpl;
import com.landanex.home.databinding.FragmentHealthyUseGuide4BindingImpl;
import com.landanex.home.databinding.IncludeRelativesFriendsEmptyBindingImpl;
import com.landanex.home.databinding.ItemAddFriendsBindingImpl;
import com.landanex.home.databinding.ItemCalendarBindingImpl;
import com.landanex.home.databinding.ItemCustomizedHealthPlanBindingImpl;
import com.landanex.home.databinding.ItemFamilyFriendsBindingImpl;
import com.landanex.home.databinding.ItemHealthImprovementPlanBindingImpl;
import com.landanex.home.databinding.ItemHealthImprovementPlanSingleBindingImpl;
import com.landanex.home.databinding.ItemHealthPlanPendingBindingImpl;
import com.landanex.home.databinding.ItemHealthPlanProgressBindingImpl;
import com.landanex.home.databinding.ItemHealthRecordsBindingImpl;
import com.landanex.home.databinding.ItemHealthTaskBindingImpl;
import com.landanex.home.databinding.ItemHealthTodayTaskBindingImpl;
import com.landanex.home.databinding.ItemHealthTodayTaskSingleBindingImpl;
import com.landanex.home.databinding.ItemHealthWeekReportBindingImpl;
import com.landanex.home.databinding.ItemHealthyPlanCompleteBindingImpl;
import com.landanex.home.databinding.ItemHealthyRecommendBindingImpl;
import com.landanex.home.databinding.ItemMoreImprovementPlanBindingImpl;
import com.landanex.home.databinding.ItemRecommendBindingImpl;
import com.landanex.home.databinding.ItemRelativesHealthyBindingImpl;
import com.landanex.home.databinding.ItemRelativesHealthyDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, a row of
 * INTERNAL_LAYOUT_ID_LOOKUP, a case of the single-view getDataBinder and a row of
 * InnerLayoutIdLookup. Adding or renaming a layout means changing all four, or lookups for it fall
 * through to null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 30 with no gaps. 0 is kept free because SparseIntArray.get returns 0
   * for a missing key, and getDataBinder treats any value that is not positive as a layout this
   * mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYFAMILYFRIENDSHEALTHDETAILS = 1;

  private static final int LAYOUT_ACTIVITYHEALTHYTASKGUIDE = 2;

  private static final int LAYOUT_ACTIVITYJKYYVIDEOPLAY = 3;

  private static final int LAYOUT_ACTIVITYRECORDBLOODPRESSURE = 4;

  private static final int LAYOUT_ACTIVITYRECORDBLOODSUGAR = 5;

  private static final int LAYOUT_FRAGMENTDERVICEHEALTHSCIENCE = 6;

  private static final int LAYOUT_FRAGMENTHEALTHYUSEGUIDE1 = 7;

  private static final int LAYOUT_FRAGMENTHEALTHYUSEGUIDE2 = 8;

  private static final int LAYOUT_FRAGMENTHEALTHYUSEGUIDE3 = 9;

  private static final int LAYOUT_FRAGMENTHEALTHYUSEGUIDE4 = 10;

  private static final int LAYOUT_INCLUDERELATIVESFRIENDSEMPTY = 11;

  private static final int LAYOUT_ITEMADDFRIENDS = 12;

  private static final int LAYOUT_ITEMCALENDAR = 13;

  private static final int LAYOUT_ITEMCUSTOMIZEDHEALTHPLAN = 14;

  private static final int LAYOUT_ITEMFAMILYFRIENDS = 15;

  private static final int LAYOUT_ITEMHEALTHIMPROVEMENTPLAN = 16;

  private static final int LAYOUT_ITEMHEALTHIMPROVEMENTPLANSINGLE = 17;

  private static final int LAYOUT_ITEMHEALTHPLANPENDING = 18;

  private static final int LAYOUT_ITEMHEALTHPLANPROGRESS = 19;

  private static final int LAYOUT_ITEMHEALTHRECORDS = 20;

  private static final int LAYOUT_ITEMHEALTHTASK = 21;

  private static final int LAYOUT_ITEMHEALTHTODAYTASK = 22;

  private static final int LAYOUT_ITEMHEALTHTODAYTASKSINGLE = 23;

  private static final int LAYOUT_ITEMHEALTHWEEKREPORT = 24;

  private static final int LAYOUT_ITEMHEALTHYPLANCOMPLETE = 25;

  private static final int LAYOUT_ITEMHEALTHYRECOMMEND = 26;

  private static final int LAYOUT_ITEMMOREIMPROVEMENTPLAN = 27;

  private static final int LAYOUT_ITEMRECOMMEND = 28;

  private static final int LAYOUT_ITEMRELATIVESHEALTHY = 29;

  /**
   * The last local id; it equals the number of layouts handled here, which is also the capacity
   * given to both lookup tables.
   */
  private static final int LAYOUT_ITEMRELATIVESHEALTHYDATA = 30;

  /**
   * Keyed by R.layout resource id, valued by the local LAYOUT_ constant that the switch in
   * getDataBinder tests; the initial capacity of 30 holds every entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Runs once when the class is initialized, so the table is complete before any getDataBinder
    // call reads it; each layout resource has its own id, so no put overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_friends_health_details, LAYOUT_ACTIVITYFAMILYFRIENDSHEALTHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_healthy_task_guide, LAYOUT_ACTIVITYHEALTHYTASKGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jkyy_video_play, LAYOUT_ACTIVITYJKYYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_blood_pressure, LAYOUT_ACTIVITYRECORDBLOODPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_blood_sugar, LAYOUT_ACTIVITYRECORDBLOODSUGAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dervice_health_science, LAYOUT_FRAGMENTDERVICEHEALTHSCIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_healthy_use_guide1, LAYOUT_FRAGMENTHEALTHYUSEGUIDE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_healthy_use_guide2, LAYOUT_FRAGMENTHEALTHYUSEGUIDE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_healthy_use_guide3, LAYOUT_FRAGMENTHEALTHYUSEGUIDE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_healthy_use_guide4, LAYOUT_FRAGMENTHEALTHYUSEGUIDE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_relatives_friends_empty, LAYOUT_INCLUDERELATIVESFRIENDSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_friends, LAYOUT_ITEMADDFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar, LAYOUT_ITEMCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customized_health_plan, LAYOUT_ITEMCUSTOMIZEDHEALTHPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family_friends, LAYOUT_ITEMFAMILYFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_improvement_plan, LAYOUT_ITEMHEALTHIMPROVEMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_improvement_plan_single, LAYOUT_ITEMHEALTHIMPROVEMENTPLANSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_plan_pending, LAYOUT_ITEMHEALTHPLANPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_plan_progress, LAYOUT_ITEMHEALTHPLANPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_records, LAYOUT_ITEMHEALTHRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_task, LAYOUT_ITEMHEALTHTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_today_task, LAYOUT_ITEMHEALTHTODAYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_today_task_single, LAYOUT_ITEMHEALTHTODAYTASKSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_week_report, LAYOUT_ITEMHEALTHWEEKREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_healthy_plan_complete, LAYOUT_ITEMHEALTHYPLANCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_healthy_recommend, LAYOUT_ITEMHEALTHYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_improvement_plan, LAYOUT_ITEMMOREIMPROVEMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend, LAYOUT_ITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_relatives_healthy, LAYOUT_ITEMRELATIVESHEALTHY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_relatives_healthy_data, LAYOUT_ITEMRELATIVESHEALTHYDATA);
  }

  /**
   * Returns the mappers of the packages this one builds on, so that a layout or variable id
   * missing from these tables can be answered by one of them. A new list of new instances is built
   * on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The data binding library's own base adapters mapper comes first; the other five come from
    // other packages on the classpath.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.landanex.business.DataBinderMapperImpl());
    result.add(new com.landanex.common.DataBinderMapperImpl());
    result.add(new com.landanex.device.DataBinderMapperImpl());
    result.add(new com.landanex.exdevice.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding-variable id back into its name through InnerBrLookup: id 0 gives "_all", and
   * every other id is absent, so SparseArray.get returns null for it.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: for R.layout.item_calendar this yields 13, and the switch builds an
    // ItemCalendarBindingImpl. For a resource id this mapper does not know, the lookup misses,
    // returns 0, and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only check that the view belongs to the layout id given; with no tag there
      // is nothing to compare, so a RuntimeException is thrown instead of building a binding that
      // may not fit the view.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns or throws, so none falls through into the next. Calling equals on
      // the string literal means a tag of another type, or a tag for a different layout, fails the
      // comparison and ends in an IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFAMILYFRIENDSHEALTHDETAILS: {
          // Example: a view tagged "layout/activity_family_friends_health_details_0" passes. A
          // view tagged "layout/item_calendar_0" but passed with this layout id throws, because
          // its tag names a different layout.
          if ("layout/activity_family_friends_health_details_0".equals(tag)) {
            return new ActivityFamilyFriendsHealthDetailsBindingImpl(bindingComponent, view);
          }
          // The message names both the expected layout and the tag actually received, so a
          // mismatch can be traced to the view that carried it.
          throw new IllegalArgumentException("The tag for activity_family_friends_health_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTHYTASKGUIDE: {
          if ("layout/activity_healthy_task_guide_0".equals(tag)) {
            return new ActivityHealthyTaskGuideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_healthy_task_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJKYYVIDEOPLAY: {
          if ("layout/activity_jkyy_video_play_0".equals(tag)) {
            return new ActivityJkyyVideoPlayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_jkyy_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDBLOODPRESSURE: {
          if ("layout/activity_record_blood_pressure_0".equals(tag)) {
            return new ActivityRecordBloodPressureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_blood_pressure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDBLOODSUGAR: {
          if ("layout/activity_record_blood_sugar_0".equals(tag)) {
            return new ActivityRecordBloodSugarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_blood_sugar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDERVICEHEALTHSCIENCE: {
          if ("layout/fragment_dervice_health_science_0".equals(tag)) {
            return new FragmentDerviceHealthScienceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dervice_health_science is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEALTHYUSEGUIDE1: {
          if ("layout/fragment_healthy_use_guide1_0".equals(tag)) {
            return new FragmentHealthyUseGuide1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_healthy_use_guide1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEALTHYUSEGUIDE2: {
          if ("layout/fragment_healthy_use_guide2_0".equals(tag)) {
            return new FragmentHealthyUseGuide2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_healthy_use_guide2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEALTHYUSEGUIDE3: {
          if ("layout/fragment_healthy_use_guide3_0".equals(tag)) {
            return new FragmentHealthyUseGuide3BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_healthy_use_guide3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEALTHYUSEGUIDE4: {
          if ("layout/fragment_healthy_use_guide4_0".equals(tag)) {
            return new FragmentHealthyUseGuide4BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_healthy_use_guide4 is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDERELATIVESFRIENDSEMPTY: {
          if ("layout/include_relatives_friends_empty_0".equals(tag)) {
            return new IncludeRelativesFriendsEmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_relatives_friends_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDFRIENDS: {
          if ("layout/item_add_friends_0".equals(tag)) {
            return new ItemAddFriendsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALENDAR: {
          if ("layout/item_calendar_0".equals(tag)) {
            return new ItemCalendarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMIZEDHEALTHPLAN: {
          if ("layout/item_customized_health_plan_0".equals(tag)) {
            return new ItemCustomizedHealthPlanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_customized_health_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYFRIENDS: {
          if ("layout/item_family_friends_0".equals(tag)) {
            return new ItemFamilyFriendsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_family_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEALTHIMPROVEMENTPLAN: {
          if ("layout/item_health_improvement_plan_0".equals(tag)) {
            return new ItemHealthImprovementPlanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_health_improvement_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEALTHIMPROVEMENTPLANSINGLE: {
          if ("layout/item_health_improvement_plan_single_0".equals(tag)) {
            return new ItemHealthImprovementPlanSingleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_health_improvement_plan_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEALTHPLANPENDING: {
          if ("layout/item_health_plan_pending_0".equals(tag)) {
            return new ItemHealthPlanPendingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_health_plan_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEALTHPLANPROGRESS: {
          if ("layout/item_health_plan_progress_0".equals(tag)) {
            return new ItemHealthPlanProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_health_plan_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEALTHRECORDS: {
          if ("layout/item_health_records_0".equals(tag)) {
            return new ItemHealthRecordsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_health_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEALTHTASK: {
          if ("layout/item_health_task_0".equals(tag)) {
            return new ItemHealthTaskBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_health_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEALTHTODAYTASK: {
          if ("layout/item_health_today_task_0".equals(tag)) {
            return new ItemHealthTodayTaskBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_health_today_task is invalid. Received: " + tag);
        }
        // Kept apart from LAYOUT_ITEMHEALTHTODAYTASK: the two tags differ only by the "_single"
        // part, and equals compares whole strings, so neither case accepts the other's view.
        case  LAYOUT_ITEMHEALTHTODAYTASKSINGLE: {
          if ("layout/item_health_today_task_single_0".equals(tag)) {
            return new ItemHealthTodayTaskSingleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_health_today_task_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEALTHWEEKREPORT: {
          if ("layout/item_health_week_report_0".equals(tag)) {
            return new ItemHealthWeekReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_health_week_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEALTHYPLANCOMPLETE: {
          if ("layout/item_healthy_plan_complete_0".equals(tag)) {
            return new ItemHealthyPlanCompleteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_healthy_plan_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEALTHYRECOMMEND: {
          if ("layout/item_healthy_recommend_0".equals(tag)) {
            return new ItemHealthyRecommendBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_healthy_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOREIMPROVEMENTPLAN: {
          if ("layout/item_more_improvement_plan_0".equals(tag)) {
            return new ItemMoreImprovementPlanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_more_improvement_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMEND: {
          if ("layout/item_recommend_0".equals(tag)) {
            return new ItemRecommendBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELATIVESHEALTHY: {
          if ("layout/item_relatives_healthy_0".equals(tag)) {
            return new ItemRelativesHealthyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_relatives_healthy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELATIVESHEALTHYDATA: {
          if ("layout/item_relatives_healthy_data_0".equals(tag)) {
            return new ItemRelativesHealthyDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_relatives_healthy_data is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the 30 handled here. Returning null rather
    // than throwing signals that this mapper has no binding for that layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag cannot name a layout, so 0 is returned. This is the same value as for an unknown
    // tag below, so callers see a single "not found" result.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_recommend_0" yields R.layout.item_recommend, while a tag with any
    // other suffix or layout name is absent and gives 0. The Integer is unboxed only after the
    // null check, so a miss cannot throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a binding built over several root views. For a known layout it only requires that
   * the first view carries a tag; apart from that exception, every path returns null, so no layout
   * here is bound through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views are not looked at, and the
      // tag's value is not compared with anything.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the binding-variable names used by convertBrIdToString. As a nested class, its static
   * block runs on the first use of sKeys, not when the outer class is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1, matching the single entry: id 0 mapped to "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of the switch in getDataBinder: maps a tag string to its R.layout resource id for
   * getLayoutId. Like InnerBrLookup, it is filled on its first use rather than when the outer
   * class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Thirty entries, one for each LAYOUT_ constant; keys are whole tag strings, so lookups are
     * exact and case-sensitive.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each key must be identical to the string tested in the matching switch case of
      // getDataBinder. Otherwise getLayoutId would report a layout that getDataBinder then rejects
      // with an IllegalArgumentException, or the reverse.
      sKeys.put("layout/activity_family_friends_health_details_0", R.layout.activity_family_friends_health_details);
      sKeys.put("layout/activity_healthy_task_guide_0", R.layout.activity_healthy_task_guide);
      sKeys.put("layout/activity_jkyy_video_play_0", R.layout.activity_jkyy_video_play);
      sKeys.put("layout/activity_record_blood_pressure_0", R.layout.activity_record_blood_pressure);
      sKeys.put("layout/activity_record_blood_sugar_0", R.layout.activity_record_blood_sugar);
      sKeys.put("layout/fragment_dervice_health_science_0", R.layout.fragment_dervice_health_science);
      sKeys.put("layout/fragment_healthy_use_guide1_0", R.layout.fragment_healthy_use_guide1);
      sKeys.put("layout/fragment_healthy_use_guide2_0", R.layout.fragment_healthy_use_guide2);
      sKeys.put("layout/fragment_healthy_use_guide3_0", R.layout.fragment_healthy_use_guide3);
      sKeys.put("layout/fragment_healthy_use_guide4_0", R.layout.fragment_healthy_use_guide4);
      sKeys.put("layout/include_relatives_friends_empty_0", R.layout.include_relatives_friends_empty);
      sKeys.put("layout/item_add_friends_0", R.layout.item_add_friends);
      sKeys.put("layout/item_calendar_0", R.layout.item_calendar);
      sKeys.put("layout/item_customized_health_plan_0", R.layout.item_customized_health_plan);
      sKeys.put("layout/item_family_friends_0", R.layout.item_family_friends);
      sKeys.put("layout/item_health_improvement_plan_0", R.layout.item_health_improvement_plan);
      sKeys.put("layout/item_health_improvement_plan_single_0", R.layout.item_health_improvement_plan_single);
      sKeys.put("layout/item_health_plan_pending_0", R.layout.item_health_plan_pending);
      sKeys.put("layout/item_health_plan_progress_0", R.layout.item_health_plan_progress);
      sKeys.put("layout/item_health_records_0", R.layout.item_health_records);
      sKeys.put("layout/item_health_task_0", R.layout.item_health_task);
      sKeys.put("layout/item_health_today_task_0", R.layout.item_health_today_task);
      sKeys.put("layout/item_health_today_task_single_0", R.layout.item_health_today_task_single);
      sKeys.put("layout/item_health_week_report_0", R.layout.item_health_week_report);
      sKeys.put("layout/item_healthy_plan_complete_0", R.layout.item_healthy_plan_complete);
      sKeys.put("layout/item_healthy_recommend_0", R.layout.item_healthy_recommend);
      sKeys.put("layout/item_more_improvement_plan_0", R.layout.item_more_improvement_plan);
      sKeys.put("layout/item_recommend_0", R.layout.item_recommend);
      sKeys.put("layout/item_relatives_healthy_0", R.layout.item_relatives_healthy);
      sKeys.put("layout/item_relatives_healthy_data_0", R.layout.item_relatives_healthy_data);
    }
  }
}
