/*
 * Maps layout resource ids and layout tag strings to this module's binding classes for twelve
 * layouts. Each R.layout id is first turned into a small local number from 1 to 12 through a
 * static table; getDataBinder switches on that number and checks the root view's tag before
 * building the binding. getLayoutId goes the other way, from tag string to R.layout id, and
 * convertBrIdToString names the three binding variables. Layouts unknown here yield null or 0, and
 * collectDependencies supplies the other modules' mappers that the data binding library can also
 * consult.
 */
package com.landanex.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landanex.main.databinding.ActivityAdvertisementBindingImpl;
import com.landanex.main.databinding.ActivityGuideBindingImpl;
import com.landanex.main.databinding.ActivityMainProgramBindingImpl;
import com.landanex.main.databinding.ActivitySplashBindingImpl;
import com.landanex.main.databinding.DialogAddViewBindingImpl;
import com.landanex.main.databinding.DialogFirstUsersOperateBindingImpl;
import com.landanex.main.databinding.DialogHealthCalendarBindingImpl;
import com.landanex.main.databinding.FragmentDeviceHelpBindingImpl;
import com.landanex.main.databinding.FragmentTestBindingImpl;
import com.landanex.main.databinding.ItemAddMenuBindingImpl;
import com.landanex.main.databinding.ItemVpGuideBindingImpl;
import com.landanex.main.databinding.ViewHelpFeedbackHeadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; all tables are static, so every instance shares the same lookups.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 must mean
   * "not one of these layouts"; adding a layout needs an unused number here, an entry in the
   * static block below, a switch case and an InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_ACTIVITYADVERTISEMENT = 1;

  private static final int LAYOUT_ACTIVITYGUIDE = 2;

  private static final int LAYOUT_ACTIVITYMAINPROGRAM = 3;

  private static final int LAYOUT_ACTIVITYSPLASH = 4;

  private static final int LAYOUT_DIALOGADDVIEW = 5;

  private static final int LAYOUT_DIALOGFIRSTUSERSOPERATE = 6;

  private static final int LAYOUT_DIALOGHEALTHCALENDAR = 7;

  private static final int LAYOUT_FRAGMENTDEVICEHELP = 8;

  private static final int LAYOUT_FRAGMENTTEST = 9;

  private static final int LAYOUT_ITEMADDMENU = 10;

  private static final int LAYOUT_ITEMVPGUIDE = 11;

  private static final int LAYOUT_VIEWHELPFEEDBACKHEAD = 12;

  /**
   * Capacity 12, one slot per layout; filled once when the class is initialized, before any
   * lookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advertisement, LAYOUT_ACTIVITYADVERTISEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_program, LAYOUT_ACTIVITYMAINPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_view, LAYOUT_DIALOGADDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_first_users_operate, LAYOUT_DIALOGFIRSTUSERSOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_health_calendar, LAYOUT_DIALOGHEALTHCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_help, LAYOUT_FRAGMENTDEVICEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_menu, LAYOUT_ITEMADDMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vp_guide, LAYOUT_ITEMVPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_help_feedback_head, LAYOUT_VIEWHELPFEEDBACKHEAD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.activity_guide gives 2 and reaches the LAYOUT_ACTIVITYGUIDE case; a
    // layout id from another module gives 0, skips the block and ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a registered layout a missing tag is an error rather than a miss, so it throws instead
      // of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 12 has a case, so for these twelve layouts the method either
      // returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADVERTISEMENT: {
          // The tag must equal this exact string; anything else, such as a tag written for another
          // layout, throws IllegalArgumentException naming the received tag.
          if ("layout/activity_advertisement_0".equals(tag)) {
            return new ActivityAdvertisementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advertisement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINPROGRAM: {
          if ("layout/activity_main_program_0".equals(tag)) {
            return new ActivityMainProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_program is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDVIEW: {
          if ("layout/dialog_add_view_0".equals(tag)) {
            return new DialogAddViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFIRSTUSERSOPERATE: {
          if ("layout/dialog_first_users_operate_0".equals(tag)) {
            return new DialogFirstUsersOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_first_users_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHEALTHCALENDAR: {
          if ("layout/dialog_health_calendar_0".equals(tag)) {
            return new DialogHealthCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_health_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEHELP: {
          if ("layout/fragment_device_help_0".equals(tag)) {
            return new FragmentDeviceHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEST: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDMENU: {
          if ("layout/item_add_menu_0".equals(tag)) {
            return new ItemAddMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVPGUIDE: {
          if ("layout/item_vp_guide_0".equals(tag)) {
            return new ItemVpGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vp_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHELPFEEDBACKHEAD: {
          if ("layout/view_help_feedback_head_0".equals(tag)) {
            return new ViewHelpFeedbackHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_help_feedback_head is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller this
    // mapper has no binding for it.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // Lookup is by exact string, e.g. "layout/fragment_test_0" yields R.layout.fragment_test; the
    // null check guards the unboxing because HashMap.get returns null for a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Variant for a binding built over several views; the tag is read from the first view only.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a registered layout with a tag present returns null after
      // the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 ("_all"), 1 (data) and 2 (viewmodel) from BR are registered; any other id returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below; each call builds fresh instances of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.landanex.business.DataBinderMapperImpl());
    result.add(new com.landanex.common.DataBinderMapperImpl());
    result.add(new com.landanex.device.DataBinderMapperImpl());
    result.add(new com.landanex.device.module.conversiondata.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table of BR ids to names is built only when the class is first initialized,
   * on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "viewmodel");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each key is the tag a layout's root view carries,
   * each value its R.layout id; the twelve keys must stay in step with the switch cases and
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_advertisement_0", R.layout.activity_advertisement);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_main_program_0", R.layout.activity_main_program);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/dialog_add_view_0", R.layout.dialog_add_view);
      sKeys.put("layout/dialog_first_users_operate_0", R.layout.dialog_first_users_operate);
      sKeys.put("layout/dialog_health_calendar_0", R.layout.dialog_health_calendar);
      sKeys.put("layout/fragment_device_help_0", R.layout.fragment_device_help);
      sKeys.put("layout/fragment_test_0", R.layout.fragment_test);
      sKeys.put("layout/item_add_menu_0", R.layout.item_add_menu);
      sKeys.put("layout/item_vp_guide_0", R.layout.item_vp_guide);
      sKeys.put("layout/view_help_feedback_head_0", R.layout.view_help_feedback_head);
    }
  }
}
