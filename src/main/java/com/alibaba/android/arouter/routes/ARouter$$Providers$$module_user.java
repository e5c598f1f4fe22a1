/*
 * Maps the personal provider interface's name to a RouteMeta for PersonalProvide, so the provider
 * can be looked up by interface type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.landanex.user.provider.PersonalProvide;

import java.util.Map;

public class ARouter$$Providers$$module_user implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path /personal/Main keeps its capital letter here, while the personal group stores it as
    // /personal/main.
    providers.put("com.landanex.common.aroute.provider.IPersonalProvider", RouteMeta.build(RouteType.PROVIDER, PersonalProvide.class, "/personal/Main", "personal", null, -1, -2147483648));
  }
}
