package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.landanex.user.activity.CompletePersonalHealthInfoActivity;
import com.landanex.user.activity.EmailLoginActivity;
import com.landanex.user.activity.HealthIssueProfileActivity;
import com.landanex.user.activity.HelpAndFeedbackActivity;
import com.landanex.user.activity.LoginActivity;
import com.landanex.user.activity.LoginSplashActivity;

import java.util.Map;

/**
 * Every path here starts with /user, matching both the group name passed to each entry and the key
 * registered in ARouter$$Root$$module_user.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/Login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/login", "user", null, -1, -2147483648));
    atlas.put("/user/Splash", RouteMeta.build(RouteType.ACTIVITY, LoginSplashActivity.class, "/user/splash", "user", null, -1, -2147483648));
    atlas.put("/user/completePersonalHealthInfo", RouteMeta.build(RouteType.ACTIVITY, CompletePersonalHealthInfoActivity.class, "/user/completepersonalhealthinfo", "user", null, -1, -2147483648));
    atlas.put("/user/emailLogin", RouteMeta.build(RouteType.ACTIVITY, EmailLoginActivity.class, "/user/emaillogin", "user", null, -1, -2147483648));
    atlas.put("/user/healthIssueProfile", RouteMeta.build(RouteType.ACTIVITY, HealthIssueProfileActivity.class, "/user/healthissueprofile", "user", null, -1, -2147483648));
    // This is the only route here that declares an injected extra, feedbackTypeName, with type
    // code 8. Priority -1 and extra -2147483648 (Integer.MIN_VALUE) match every other entry.
    atlas.put("/user/userFeedBack", RouteMeta.build(RouteType.ACTIVITY, HelpAndFeedbackActivity.class, "/user/userfeedback", "user", new java.util.HashMap<String, Integer>(){{put("feedbackTypeName", 8); }}, -1, -2147483648));
  }
}
