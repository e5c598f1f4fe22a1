package com.landanex.teaching;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landanex.teaching.databinding.ActivityCommunityQaBindingImpl;
import com.landanex.teaching.databinding.ActivityMyAnswerBindingImpl;
import com.landanex.teaching.databinding.ActivityTeachingPlayerBindingImpl;
import com.landanex.teaching.databinding.FragmentCommunityBindingImpl;
import com.landanex.teaching.databinding.FragmentTeachingBindingImpl;
import com.landanex.teaching.databinding.LayoutFlingRefreshBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCOMMUNITYQA = 1;

  private static final int LAYOUT_ACTIVITYMYANSWER = 2;

  private static final int LAYOUT_ACTIVITYTEACHINGPLAYER = 3;

  private static final int LAYOUT_FRAGMENTCOMMUNITY = 4;

  private static final int LAYOUT_FRAGMENTTEACHING = 5;

  private static final int LAYOUT_LAYOUTFLINGREFRESH = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.teaching.R.layout.activity_community_qa, LAYOUT_ACTIVITYCOMMUNITYQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.teaching.R.layout.activity_my_answer, LAYOUT_ACTIVITYMYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.teaching.R.layout.activity_teaching_player, LAYOUT_ACTIVITYTEACHINGPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.teaching.R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.teaching.R.layout.fragment_teaching, LAYOUT_FRAGMENTTEACHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.teaching.R.layout.layout_fling_refresh, LAYOUT_LAYOUTFLINGREFRESH);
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
        case  LAYOUT_ACTIVITYCOMMUNITYQA: {
          if("layout/activity_community_qa_0".equals(tag)) {
            return new ActivityCommunityQaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_qa is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYANSWER: {
          if("layout/activity_my_answer_0".equals(tag)) {
            return new ActivityMyAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHINGPLAYER: {
          if("layout/activity_teaching_player_0".equals(tag)) {
            return new ActivityTeachingPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teaching_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITY: {
          if("layout/fragment_community_0".equals(tag)) {
            return new FragmentCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACHING: {
          if("layout/fragment_teaching_0".equals(tag)) {
            return new FragmentTeachingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teaching is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLINGREFRESH: {
          if("layout/layout_fling_refresh_0".equals(tag)) {
            return new LayoutFlingRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fling_refresh is invalid. Received: " + tag);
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
      sKeys.put("layout/activity_community_qa_0", com.landanex.teaching.R.layout.activity_community_qa);
      sKeys.put("layout/activity_my_answer_0", com.landanex.teaching.R.layout.activity_my_answer);
      sKeys.put("layout/activity_teaching_player_0", com.landanex.teaching.R.layout.activity_teaching_player);
      sKeys.put("layout/fragment_community_0", com.landanex.teaching.R.layout.fragment_community);
      sKeys.put("layout/fragment_teaching_0", com.landanex.teaching.R.layout.fragment_teaching);
      sKeys.put("layout/layout_fling_refresh_0", com.landanex.teaching.R.layout.layout_fling_refresh);
    }
  }
}
