package com.landanex.business;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landanex.business.databinding.ActivityScanBindingImpl;
import com.landanex.business.databinding.FragmentAllDeviceBindingImpl;
import com.landanex.business.databinding.FragmentSexBirthBindingImpl;
import com.landanex.business.databinding.FragmentWeightHeightBindingImpl;
import com.landanex.business.databinding.ItemDeviceClassifyBindingImpl;
import com.landanex.business.databinding.ItemDeviceSeriesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYSCAN = 1;

  private static final int LAYOUT_FRAGMENTALLDEVICE = 2;

  private static final int LAYOUT_FRAGMENTSEXBIRTH = 3;

  private static final int LAYOUT_FRAGMENTWEIGHTHEIGHT = 4;

  private static final int LAYOUT_ITEMDEVICECLASSIFY = 5;

  private static final int LAYOUT_ITEMDEVICESERIES = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.business.R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.business.R.layout.fragment_all_device, LAYOUT_FRAGMENTALLDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.business.R.layout.fragment_sex_birth, LAYOUT_FRAGMENTSEXBIRTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.business.R.layout.fragment_weight_height, LAYOUT_FRAGMENTWEIGHTHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.business.R.layout.item_device_classify, LAYOUT_ITEMDEVICECLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.business.R.layout.item_device_series, LAYOUT_ITEMDEVICESERIES);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.landanex.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSCAN: {
          if("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLDEVICE: {
          if("layout/fragment_all_device_0".equals(tag)) {
            return new FragmentAllDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEXBIRTH: {
          if("layout/fragment_sex_birth_0".equals(tag)) {
            return new FragmentSexBirthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sex_birth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEIGHTHEIGHT: {
          if("layout/fragment_weight_height_0".equals(tag)) {
            return new FragmentWeightHeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weight_height is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICECLASSIFY: {
          if("layout/item_device_classify_0".equals(tag)) {
            return new ItemDeviceClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICESERIES: {
          if("layout/item_device_series_0".equals(tag)) {
            return new ItemDeviceSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_series is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_scan_0", com.landanex.business.R.layout.activity_scan);
      sKeys.put("layout/fragment_all_device_0", com.landanex.business.R.layout.fragment_all_device);
      sKeys.put("layout/fragment_sex_birth_0", com.landanex.business.R.layout.fragment_sex_birth);
      sKeys.put("layout/fragment_weight_height_0", com.landanex.business.R.layout.fragment_weight_height);
      sKeys.put("layout/item_device_classify_0", com.landanex.business.R.layout.item_device_classify);
      sKeys.put("layout/item_device_series_0", com.landanex.business.R.layout.item_device_series);
    }
  }
}
