/*
 * Maps a provider interface's fully qualified name to the RouteMeta of its implementation, so the
 * provider can be found by type rather than by route path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.landanex.device.massager.provider.DevicesProvide;

import java.util.Map;

public class ARouter$$Providers$$module_device implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The group wear matches the group the same class is routed under in the wear atlas.
    providers.put("com.landanex.common.aroute.provider.IDevicesProvide", RouteMeta.build(RouteType.PROVIDER, DevicesProvide.class, "/wear/Main", "wear", null, -1, -2147483648));
  }
}
