/*
 * Registers the one activity route of the main group into the caller's atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.landanex.main.activity.MainProgramActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares one injectable extra, tabPressStr, with type code 8; the stored path is the key
    // lowercased.
    atlas.put("/main/Main", RouteMeta.build(RouteType.ACTIVITY, MainProgramActivity.class, "/main/main", "main", new java.util.HashMap<String, Integer>(){{put("tabPressStr", 8); }}, -1, -2147483648));
  }
}
