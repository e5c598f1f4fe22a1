package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.landanex.teaching.provider.CommunityProvide;
import com.landanex.teaching.provider.TeachingProvide;

import java.util.Map;

public class ARouter$$Providers$$module_teaching implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.landanex.common.aroute.provider.ICommunityProvide", RouteMeta.build(RouteType.PROVIDER, CommunityProvide.class, "/teaching/Community", "teaching", null, -1, -2147483648));
    providers.put("com.landanex.common.aroute.provider.ITeachingProvide", RouteMeta.build(RouteType.PROVIDER, TeachingProvide.class, "/teaching/Main", "teaching", null, -1, -2147483648));
  }
}
