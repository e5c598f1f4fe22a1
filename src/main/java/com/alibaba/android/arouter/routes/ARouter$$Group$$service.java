package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.landanex.service.activity.HealthRecordActivity;
import com.landanex.service.activity.HealthTodayTaskActivity;

import java.util.Map;

public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/service/HealthRecord", RouteMeta.build(RouteType.ACTIVITY, HealthRecordActivity.class, "/service/healthrecord", "service", null, -1, -2147483648));
    atlas.put("/service/HealthTodayTask", RouteMeta.build(RouteType.ACTIVITY, HealthTodayTaskActivity.class, "/service/healthtodaytask", "service", null, -1, -2147483648));
  }
}
