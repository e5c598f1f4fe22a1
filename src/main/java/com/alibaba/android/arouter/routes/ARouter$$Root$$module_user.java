/*
 * Maps the personal and user group names to their route group classes; neither class is
 * instantiated here, and only its Class object is stored.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_user implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("personal", ARouter$$Group$$personal.class);
    routes.put("user", ARouter$$Group$$user.class);
  }
}
