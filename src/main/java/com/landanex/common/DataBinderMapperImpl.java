/*
 * Maps Android layout resource ids to the data-binding classes of thirteen layouts. getDataBinder
 * converts a resource id through INTERNAL_LAYOUT_ID_LOOKUP into a small local constant. It then
 * checks the root view's tag against the expected "layout/<name>_0" string before it builds the
 * matching BindingImpl. getLayoutId runs the other way, turning a tag string into a resource id
 * through InnerLayoutIdLookup, and convertBrIdToString turns BR ids into variable names through
 * InnerBrLookup. Both tables must list the same layouts: one missing from the first makes
 * getDataBinder return null, and one missing from the second makes getLayoutId return 0.
 */
package com.landanex.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landanex.common.databinding.ActivityBaseBrowserBindingImpl;
import com.landanex.common.databinding.DialogListBindingImpl;
import com.landanex.common.databinding.DialogListDeviceBindingImpl;
import com.landanex.common.databinding.DialogListDeviceItemBindingImpl;
import com.landanex.common.databinding.DialogListItemBindingImpl;
import com.landanex.common.databinding.DialogLoveMultiFriendsBindingImpl;
import com.landanex.common.databinding.DialogLoveMultiFriendsItemBindingImpl;
import com.landanex.common.databinding.DialogLoveRemindBindingImpl;
import com.landanex.common.databinding.DialogShareListItemBindingImpl;
import com.landanex.common.databinding.LayoutCommonRefreshBindingImpl;
import com.landanex.common.databinding.LayoutNoRefreshListBindingImpl;
import com.landanex.common.databinding.LayoutRefreshListBindingImpl;
import com.landanex.common.databinding.ToolbarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, and every lookup goes through static tables built when the classes
 * load.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYBASEBROWSER = 1;

  private static final int LAYOUT_DIALOGLIST = 2;

  private static final int LAYOUT_DIALOGLISTDEVICE = 3;

  private static final int LAYOUT_DIALOGLISTDEVICEITEM = 4;

  private static final int LAYOUT_DIALOGLISTITEM = 5;

  private static final int LAYOUT_DIALOGLOVEMULTIFRIENDS = 6;

  private static final int LAYOUT_DIALOGLOVEMULTIFRIENDSITEM = 7;

  private static final int LAYOUT_DIALOGLOVEREMIND = 8;

  private static final int LAYOUT_DIALOGSHARELISTITEM = 9;

  private static final int LAYOUT_LAYOUTCOMMONREFRESH = 10;

  private static final int LAYOUT_LAYOUTNOREFRESHLIST = 11;

  private static final int LAYOUT_LAYOUTREFRESHLIST = 12;

  private static final int LAYOUT_TOOLBARLAYOUT = 13;

  /**
   * The capacity of 13 matches the thirteen put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each key is the app-wide R.layout id and each value is the dense local constant the switch
    // in getDataBinder uses.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.common.R.layout.activity_base_browser, LAYOUT_ACTIVITYBASEBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.common.R.layout.dialog_list, LAYOUT_DIALOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.common.R.layout.dialog_list_device, LAYOUT_DIALOGLISTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.common.R.layout.dialog_list_device_item, LAYOUT_DIALOGLISTDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.common.R.layout.dialog_list_item, LAYOUT_DIALOGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.common.R.layout.dialog_love_multi_friends, LAYOUT_DIALOGLOVEMULTIFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.common.R.layout.dialog_love_multi_friends_item, LAYOUT_DIALOGLOVEMULTIFRIENDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.common.R.layout.dialog_love_remind, LAYOUT_DIALOGLOVEREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.common.R.layout.dialog_share_list_item, LAYOUT_DIALOGSHARELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.common.R.layout.layout_common_refresh, LAYOUT_LAYOUTCOMMONREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.common.R.layout.layout_no_refresh_list, LAYOUT_LAYOUTNOREFRESHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.common.R.layout.layout_refresh_list, LAYOUT_LAYOUTREFRESHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.common.R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
  }

  /**
   * Lists the base-adapters mapper as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module is not in the table, so get returns 0, the if below is skipped,
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root of a data-binding layout carries a tag of the form "layout/<name>_0", so a null
      // tag means the view did not come from such a layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. For example, a dialog_list root passed with the
      // toolbar_layout id reaches the LAYOUT_TOOLBARLAYOUT case, fails the equals check and throws
      // IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASEBROWSER: {
          // equals is called on the constant string, so a non-String tag simply fails the match
          // and does not throw a ClassCastException.
          if("layout/activity_base_browser_0".equals(tag)) {
            return new ActivityBaseBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIST: {
          if("layout/dialog_list_0".equals(tag)) {
            return new DialogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLISTDEVICE: {
          if("layout/dialog_list_device_0".equals(tag)) {
            return new DialogListDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLISTDEVICEITEM: {
          if("layout/dialog_list_device_item_0".equals(tag)) {
            return new DialogListDeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list_device_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLISTITEM: {
          if("layout/dialog_list_item_0".equals(tag)) {
            return new DialogListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOVEMULTIFRIENDS: {
          if("layout/dialog_love_multi_friends_0".equals(tag)) {
            return new DialogLoveMultiFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_love_multi_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOVEMULTIFRIENDSITEM: {
          if("layout/dialog_love_multi_friends_item_0".equals(tag)) {
            return new DialogLoveMultiFriendsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_love_multi_friends_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOVEREMIND: {
          if("layout/dialog_love_remind_0".equals(tag)) {
            return new DialogLoveRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_love_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARELISTITEM: {
          if("layout/dialog_share_list_item_0".equals(tag)) {
            return new DialogShareListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONREFRESH: {
          if("layout/layout_common_refresh_0".equals(tag)) {
            return new LayoutCommonRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOREFRESHLIST: {
          if("layout/layout_no_refresh_list_0".equals(tag)) {
            return new LayoutNoRefreshListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_refresh_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREFRESHLIST: {
          if("layout/layout_refresh_list_0".equals(tag)) {
            return new LayoutRefreshListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_refresh_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARLAYOUT: {
          if("layout/toolbar_layout_0".equals(tag)) {
            return new ToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the thirteen mapped here; a known id either
    // returns a binding or throws.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout resource id, with 0 meaning unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same answer, 0, as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and unboxing that null would throw
    // NullPointerException, so the ternary turns it into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * For a known layout id this only checks that the first root view has a tag, and it returns null
   * for every layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 (_all), 1 (BR.data) and 2 (BR.viewmodel) are in the table. Any other id makes
    // SparseArray.get return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Being a static nested holder, this class and its table are only set up the first time
   * convertBrIdToString reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three entries, _all, data and viewmodel.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // The keys must equal the constants in BR, so a variable added there needs a matching entry
      // here.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "viewmodel");
    }
  }

  /**
   * Also a lazily loaded holder. It is keyed by tag string with resource ids as values, the
   * inverse of INTERNAL_LAYOUT_ID_LOOKUP's key side.
   */
  private static class InnerLayoutIdLookup {
    /**
     * These thirteen entries must cover the same layouts as INTERNAL_LAYOUT_ID_LOOKUP, and each
     * tag string must equal the one its switch case in getDataBinder checks.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_base_browser_0", com.landanex.common.R.layout.activity_base_browser);
      sKeys.put("layout/dialog_list_0", com.landanex.common.R.layout.dialog_list);
      sKeys.put("layout/dialog_list_device_0", com.landanex.common.R.layout.dialog_list_device);
      sKeys.put("layout/dialog_list_device_item_0", com.landanex.common.R.layout.dialog_list_device_item);
      sKeys.put("layout/dialog_list_item_0", com.landanex.common.R.layout.dialog_list_item);
      sKeys.put("layout/dialog_love_multi_friends_0", com.landanex.common.R.layout.dialog_love_multi_friends);
      sKeys.put("layout/dialog_love_multi_friends_item_0", com.landanex.common.R.layout.dialog_love_multi_friends_item);
      sKeys.put("layout/dialog_love_remind_0", com.landanex.common.R.layout.dialog_love_remind);
      sKeys.put("layout/dialog_share_list_item_0", com.landanex.common.R.layout.dialog_share_list_item);
      sKeys.put("layout/layout_common_refresh_0", com.landanex.common.R.layout.layout_common_refresh);
      sKeys.put("layout/layout_no_refresh_list_0", com.landanex.common.R.layout.layout_no_refresh_list);
      sKeys.put("layout/layout_refresh_list_0", com.landanex.common.R.layout.layout_refresh_list);
      sKeys.put("layout/toolbar_layout_0", com.landanex.common.R.layout.toolbar_layout);
    }
  }
}
