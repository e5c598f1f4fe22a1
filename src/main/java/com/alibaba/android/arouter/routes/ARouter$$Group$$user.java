/*
 * Fills the caller's atlas with the thirteen activity routes of the user group, one put per route.
 * Each key keeps the route path's original mixed case, while the path handed to RouteMeta.build is
 * that string lowercased. Map.put replaces any entry already stored under the same key, so another
 * group putting one of these paths into the same atlas would displace it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.landanex.user.activity.CompletePersonalHealthInfoActivity;
import com.landanex.user.activity.EmailLoginActivity;
import com.landanex.user.activity.HealthGoldCoinActivity;
import com.landanex.user.activity.HealthIssueProfileActivity;
import com.landanex.user.activity.HelpAndFeedbackActivity;
import com.landanex.user.activity.LoginActivity;
import com.landanex.user.activity.LoginSplashActivity;
import com.landanex.user.activity.MessageBoxTypeActivity;
import com.landanex.user.activity.OneKeyLoginActivity;
import com.landanex.user.activity.friends.AddFriendsConfirmActivity;
import com.landanex.user.activity.friends.LoveFriendActivity;
import com.landanex.user.activity.friends.MyFriendsHomeActivity;
import com.landanex.user.activity.friends.SelectLoveFriendsActivity;

import java.util.Map;

/**
 * Every entry names user as its group, which matches the key this class is registered under in the
 * user module's root map.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries without extras pass null for the params map; only healthGoldCoin and userFeedBack
    // declare one.
    atlas.put("/user/AddFriendConfirm", RouteMeta.build(RouteType.ACTIVITY, AddFriendsConfirmActivity.class, "/user/addfriendconfirm", "user", null, -1, -2147483648));
    atlas.put("/user/Login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/login", "user", null, -1, -2147483648));
    atlas.put("/user/LoveFriend", RouteMeta.build(RouteType.ACTIVITY, LoveFriendActivity.class, "/user/lovefriend", "user", null, -1, -2147483648));
    atlas.put("/user/MyFriend", RouteMeta.build(RouteType.ACTIVITY, MyFriendsHomeActivity.class, "/user/myfriend", "user", null, -1, -2147483648));
    atlas.put("/user/Splash", RouteMeta.build(RouteType.ACTIVITY, LoginSplashActivity.class, "/user/splash", "user", null, -1, -2147483648));
    // Keys mix capitalized names such as Login with camel-case names such as
    // completePersonalHealthInfo; each key keeps its case as written, and only the stored path is
    // lowercased.
    atlas.put("/user/completePersonalHealthInfo", RouteMeta.build(RouteType.ACTIVITY, CompletePersonalHealthInfoActivity.class, "/user/completepersonalhealthinfo", "user", null, -1, -2147483648));
    atlas.put("/user/emailLogin", RouteMeta.build(RouteType.ACTIVITY, EmailLoginActivity.class, "/user/emaillogin", "user", null, -1, -2147483648));
    // The anonymous HashMap subclass's initializer block puts h5Url with type code 8, which gives
    // a one-entry params map.
    atlas.put("/user/healthGoldCoin", RouteMeta.build(RouteType.ACTIVITY, HealthGoldCoinActivity.class, "/user/healthgoldcoin", "user", new java.util.HashMap<String, Integer>(){{put("h5Url", 8); }}, -1, -2147483648));
    atlas.put("/user/healthIssueProfile", RouteMeta.build(RouteType.ACTIVITY, HealthIssueProfileActivity.class, "/user/healthissueprofile", "user", null, -1, -2147483648));
    atlas.put("/user/messageBox", RouteMeta.build(RouteType.ACTIVITY, MessageBoxTypeActivity.class, "/user/messagebox", "user", null, -1, -2147483648));
    atlas.put("/user/oneKeyLogin", RouteMeta.build(RouteType.ACTIVITY, OneKeyLoginActivity.class, "/user/onekeylogin", "user", null, -1, -2147483648));
    atlas.put("/user/selectLoveFriend", RouteMeta.build(RouteType.ACTIVITY, SelectLoveFriendsActivity.class, "/user/selectlovefriend", "user", null, -1, -2147483648));
    // This route declares an injected extra, feedbackTypeName, with type
    // code 8. Priority -1 and extra -2147483648 (Integer.MIN_VALUE) match every other entry.
    atlas.put("/user/userFeedBack", RouteMeta.build(RouteType.ACTIVITY, HelpAndFeedbackActivity.class, "/user/userfeedback", "user", new java.util.HashMap<String, Integer>(){{put("feedbackTypeName", 8); }}, -1, -2147483648));
  }
}
