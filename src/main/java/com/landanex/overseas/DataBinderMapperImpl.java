/*
 * Serves as the app-level data binding mapper. It owns no layouts, so its own lookups find
 * nothing, and it lists the mappers of the modules that do have layouts. collectDependencies
 * supplies those mappers, and convertBrIdToString turns the three variable ids into names. Both
 * getDataBinder overloads return null and getLayoutId returns 0, so creating bindings falls to the
 * dependencies.
 */
package com.landanex.overseas;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // this module has no own layouts, so the lookup stays empty
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.landanex.business.DataBinderMapperImpl());
    result.add(new com.landanex.common.DataBinderMapperImpl());
    result.add(new com.landanex.device.DataBinderMapperImpl());
    result.add(new com.landanex.home.DataBinderMapperImpl());
    result.add(new com.landanex.main.DataBinderMapperImpl());
    result.add(new com.landanex.teaching.DataBinderMapperImpl());
    result.add(new com.landanex.user.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0, 1 or 2.
    return BrIdLookup.KEYS.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // LAYOUT_IDS is empty, so get returns 0, the check never throws, and every layout id gets
    // null.
    if (LAYOUT_IDS.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    int defaultId = 0;
    // A null tag returns 0 before the map is read. Any other tag also falls back to 0 because the
    // map has no entries.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdLookup.KEYS.get(tag);
    return layoutId != null ? layoutId.intValue() : defaultId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checks for a null or empty array before reading views[0]. The empty table again means the
    // check never throws.
    if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> KEYS = new HashMap<>(0);
  }

  private static class BrIdLookup {
    static final SparseArray<String> KEYS = new SparseArray<>(3);

    static {
      KEYS.put(0, "_all");
      KEYS.put(1, "data");
      KEYS.put(2, "viewmodel");
    }
  }
}
