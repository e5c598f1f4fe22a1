/*
 * Registers the personal group's single route, a provider entry, into the caller's atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.landanex.user.provider.PersonalProvide;

import java.util.Map;

public class ARouter$$Group$$personal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null params map means this provider declares no injectable extras.
    atlas.put("/personal/Main", RouteMeta.build(RouteType.PROVIDER, PersonalProvide.class, "/personal/main", "personal", null, -1, -2147483648));
  }
}
