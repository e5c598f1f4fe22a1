package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.landanex.teaching.activity.TeachingPlayerActivity;
import com.landanex.teaching.provider.CommunityProvide;
import com.landanex.teaching.provider.TeachingProvide;

import java.util.Map;

public class ARouter$$Group$$teaching implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/teaching/Community", RouteMeta.build(RouteType.PROVIDER, CommunityProvide.class, "/teaching/community", "teaching", null, -1, -2147483648));
    atlas.put("/teaching/Main", RouteMeta.build(RouteType.PROVIDER, TeachingProvide.class, "/teaching/main", "teaching", null, -1, -2147483648));
    atlas.put("/teaching/TeachingPlayer", RouteMeta.build(RouteType.ACTIVITY, TeachingPlayerActivity.class, "/teaching/teachingplayer", "teaching", new java.util.HashMap<String, Integer>(){{put("playerUrl", 8); put("title", 8); put("PLAY_VIDEO_ORIENTATION", 3); }}, -1, -2147483648));
  }
}
