/*
 * Registers the wear group's four routes into the caller's atlas: three activities and one
 * provider entry. Each key is a mixed-case path, and the stored path is that path lowercased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.landanex.device.massager.devices.activity.DeviceSearchPlusActivity;
import com.landanex.device.massager.provider.DevicesProvide;
import com.landanex.device.newStructure.activity.wear.watch.FindPhoneActivity;
import com.landanex.device.newStructure.activity.wear.watch.WatchConnectionPairingActivity;

import java.util.Map;

/**
 * The device module's root map registers this class under the group name wear.
 */
public class ARouter$$Group$$wear implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/wear/DeviceSearchPlus", RouteMeta.build(RouteType.ACTIVITY, DeviceSearchPlusActivity.class, "/wear/devicesearchplus", "wear", null, -1, -2147483648));
    atlas.put("/wear/FindPhone", RouteMeta.build(RouteType.ACTIVITY, FindPhoneActivity.class, "/wear/findphone", "wear", null, -1, -2147483648));
    // DevicesProvide also appears in the device module's provider map under its interface name,
    // where its path /wear/Main keeps the capital letter instead of being lowercased.
    atlas.put("/wear/Main", RouteMeta.build(RouteType.PROVIDER, DevicesProvide.class, "/wear/main", "wear", null, -1, -2147483648));
    atlas.put("/wear/WatchConnectionPairing", RouteMeta.build(RouteType.ACTIVITY, WatchConnectionPairingActivity.class, "/wear/watchconnectionpairing", "wear", null, -1, -2147483648));
  }
}
