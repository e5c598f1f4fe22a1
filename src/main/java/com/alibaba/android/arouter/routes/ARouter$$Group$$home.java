package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.landanex.home.activity.FamilyFriendsHealthDetailsActivity;
import com.landanex.home.activity.HealthPlanWebActivity;
import com.landanex.home.activity.HealthyTaskGuideActivity;
import com.landanex.home.activity.JkyyVideoPlayActivity;
import com.landanex.home.activity.RecordBloodPressureActivity;
import com.landanex.home.activity.RecordBloodSugarActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/FriendsHealthDetails", RouteMeta.build(RouteType.ACTIVITY, FamilyFriendsHealthDetailsActivity.class, "/home/friendshealthdetails", "home", new java.util.HashMap<String, Integer>(){{put("id", 8); }}, -1, -2147483648));
    atlas.put("/home/HealthPlanWeb", RouteMeta.build(RouteType.ACTIVITY, HealthPlanWebActivity.class, "/home/healthplanweb", "home", new java.util.HashMap<String, Integer>(){{put("h5Url", 8); }}, -1, -2147483648));
    atlas.put("/home/HealthyUseGuide", RouteMeta.build(RouteType.ACTIVITY, HealthyTaskGuideActivity.class, "/home/healthyuseguide", "home", new java.util.HashMap<String, Integer>(){{put("pageIndex", 3); }}, -1, -2147483648));
    atlas.put("/home/Main", RouteMeta.build(RouteType.ACTIVITY, JkyyVideoPlayActivity.class, "/home/main", "home", new java.util.HashMap<String, Integer>(){{put("entity", 10); }}, -1, -2147483648));
    atlas.put("/home/RecordBloodPressure", RouteMeta.build(RouteType.ACTIVITY, RecordBloodPressureActivity.class, "/home/recordbloodpressure", "home", null, -1, -2147483648));
    atlas.put("/home/RecordBloodSugar", RouteMeta.build(RouteType.ACTIVITY, RecordBloodSugarActivity.class, "/home/recordbloodsugar", "home", null, -1, -2147483648));
  }
}
