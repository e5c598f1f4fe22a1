/*
 * Groups navigation helpers: each function builds an ARouter request for a fixed route path,
 * attaches its arguments as intent extras under fixed keys, and calls navigation() to open the
 * target screen. The object holds no state, so the helpers can be called in any order. The key
 * strings must match what the receiving screens read, so renaming a key on one side alone silently
 * loses the value. Some login and main-page helpers pick intent flags from a Boolean or string
 * argument, which decides whether the existing back stack is kept.
 */
package com.landanex.common.aroute

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.landanex.common.bean.ComSchemeBean
import com.landanex.common.bean.JkyyVideoPlayParamBean
import com.landanex.common.bean.QrCodeInfoBean
import com.landanex.common.utils.StringUtils

/**
 * description：路由工具类
 */
object RouteUtil {
    /**
     * 去登录
     * @param clearTask 是否清除之前的栈
     */
    fun toLogin(clearTask: Boolean = false) {
        // With clearTask true, NEW_TASK together with CLEAR_TASK finishes every activity in the
        // task before login starts, so Back cannot return to earlier screens; false keeps the
        // stack and puts login on top.
        if (clearTask) {
            ARouter.getInstance().build("/user/Login").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation()
        } else {
            ARouter.getInstance().build("/user/Login").navigation()
        }
    }
    /**
     * 去原有的欢迎页
     * @param clearTask 是否清除之前的栈
     */
    fun toLoginSplash(clearTask: Boolean = false) {
        if (clearTask) {
            ARouter.getInstance().build("/user/Splash").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation()
        } else {
            ARouter.getInstance().build("/user/Splash").navigation()
        }
    }

    /**
     * Email-login route; clearTask chooses the flags the same way as in toLogin.
     */
    fun toLoginOverseas(clearTask: Boolean = false) {
        if (clearTask) {
            ARouter.getInstance().build("/user/emailLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation()
        } else {
            ARouter.getInstance().build("/user/emailLogin").navigation()
        }
    }

    /**
     * 去一键登录欢迎页
     * @param clearTask 是否清除之前的栈
     */
    fun toOneKeyLoginSplash(clearTask: Boolean = false) {
        if (clearTask) {
            ARouter.getInstance().build("/user/oneKeyLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation()
        } else {
            ARouter.getInstance().build("/user/oneKeyLogin").navigation()
        }
    }

    /**
     * 去主页面
     */
    fun toMain(tabPressStr: String = "") {
        // StringUtils.isNotEmpty picks the branch: a non-empty tab name is sent as tabPressStr
        // with only NEW_TASK, while the default empty string adds CLEAR_TOP, so a main screen
        // already in the task is reused and the activities above it are finished.
        if (StringUtils.isNotEmpty(tabPressStr)) {
            ARouter.getInstance().build("/main/Main").withString("tabPressStr", tabPressStr)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
        } else {
            ARouter.getInstance().build("/main/Main").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
        }
    }

    /**
     * 去音乐主页面
     */
    fun toMusicPlayerMain(tabPressStr: String = "",mComScheme: ComSchemeBean) {
        // Like toMain, but mComScheme is always sent as the parcelable "entity". Because
        // tabPressStr has a default yet comes before a required parameter, callers who skip it
        // must pass mComScheme by name.
        if (StringUtils.isNotEmpty(tabPressStr)) {
            ARouter.getInstance().build("/main/Main").withString("tabPressStr", tabPressStr).withParcelable("entity",mComScheme)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
        } else {
            ARouter
                .getInstance().build("/main/Main").withParcelable("entity",mComScheme).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
                .navigation()
        }
    }


    /**
     * 去添加好友确认页面
     */
    fun toAddFriendConfirmPage() {
        ARouter.getInstance().build("/user/AddFriendConfirm").navigation()
    }

    /**
     * 去完善个人信息页面
     */
    fun toCompletePersonalHealthInfoPage(type: Int = -1) {
        ARouter.getInstance().build("/user/completePersonalHealthInfo").withInt("type", type)
            .navigation()
    }

    /**
     * 去课程加载页 (课程训练)
     */
    fun toCourseLoadPage(courseId: String) {
        // Shares the /teaching/LoadCourse route with healthManagePlanEnterCourseLoadPage but sends
        // only courseId, so planId and scheduleId are absent from the intent.
        ARouter.getInstance().build("/teaching/LoadCourse").withString("courseId", courseId).navigation()
    }

    /**
     * 去H5课程加载页 (课程训练)
     */
    fun toCourseTrainWebPage(url: String, title: String = "") {
        // The URL goes under the "h5Url" key, the same key the other web-page helpers use, and
        // title defaults to an empty string rather than null.
        ARouter.getInstance().build("/teaching/CourseTrainWeb").withString("h5Url", url)
            .withString("title", title).navigation()
    }

    /**
     * 去H5音乐训练页面
     */
    fun toMusicWebPage(url: String, type: Int = 0, title: String = "") {
        // This helper and toMusicPlayWebPage send the same three extras and differ only in route
        // path.
        ARouter.getInstance().build("/teaching/MusicWeb").withString("h5Url", url)
            .withInt("type", type).withString("title", title).navigation()
    }

    /**
     * 去H5音乐播放页面
     */
    fun toMusicPlayWebPage(url: String, type: Int = 0, title: String = ""){
        ARouter.getInstance().build("/teaching/MusicPlayWeb").withString("h5Url", url)
            .withInt("type", type).withString("title", title).navigation()
    }

    /**
     * 去H5健康管理功能配方页
     */
    fun toHealthPlanWebPage(url: String, title: String = ""){
        // The health plan page uses a /home route, while the sleep plan page below uses /teaching;
        // both send h5Url and title.
        ARouter.getInstance().build("/home/HealthPlanWeb").withString("h5Url", url)
            .withString("title", title).navigation()
    }

    /**
     * 去H5睡眠功能配方页
     */
    fun toSleepPlanWebPage(url: String, title: String = ""){
        ARouter.getInstance().build("/teaching/SleepPlanWeb").withString("h5Url", url)
            .withString("title", title).navigation()
    }

    /**
     * 去课程训练页 (课程加载)
     */
    fun healthManagePlanEnterCourseLoadPage(
        courseId: String,
        planId: String,
        scheduleId: String
    ) {
        ARouter.getInstance().build("/teaching/LoadCourse").withString("courseId", courseId)
            .withString("planId", planId).withString("scheduleId", scheduleId)
            .navigation()
    }

    /**
     * 去设备扫描页面
     */
    fun toDeviceSearchPlus(position: Int = 0) {
        ARouter.getInstance().build("/wear/DeviceSearchPlus").withInt("position", position).navigation()
    }

    /**
     * 去找手机
     */
    fun toWatchFindPhone(appOnForeground: Boolean = false) {
        // Whether the app is in the foreground is sent under "isAppOnForeground", false by
        // default.
        ARouter.getInstance().build("/wear/FindPhone").withBoolean("isAppOnForeground", appOnForeground)
            .navigation()
    }

    /**
     * 去消息盒子页面
     */
    fun toMessageBox() {
        ARouter.getInstance().build("/user/messageBox").navigation()
    }

    /**
     * 去今日健康任务页面
     */
    fun toHealthTodayTask(title:String) {
        ARouter.getInstance().build("/service/HealthTodayTask").withString("title",title).navigation()
    }

    fun toHealthRecord() {
        ARouter.getInstance().build("/service/HealthRecord").navigation()
    }

    fun toHealthGoldCoin(url:String) {
        // The given url is passed to the gold coin route under the "h5Url" key.
        ARouter.getInstance().build("/user/healthGoldCoin").withString("h5Url",url).navigation()
    }

    fun toHealthIssueProfile(url:String) {
        // Sends toGuide as false on every call.
        ARouter.getInstance().build("/user/healthIssueProfile").withBoolean("toGuide",false).navigation()
    }

    /**
     * 去记录血压页面
     */
    fun toRecordBloodPressurePage(deviceType: String = "") {
        // An empty deviceType is still put into the intent as an empty string, so the receiver
        // finds the extra present.
        ARouter.getInstance().build("/home/RecordBloodPressure").withString("deviceType", deviceType)
            .navigation()
    }

    /**
     * 去记录血糖页面
     */
    fun toRecordBloodSugarPage() {
        ARouter.getInstance().build("/home/RecordBloodSugar").navigation()
    }

    /**
     * 去用户反馈页面
     */
    fun toUserFeedbackPage(feedbackTypeName: String = "") {
        ARouter.getInstance().build("/user/userFeedBack").withString("feedbackTypeName", feedbackTypeName)
            .navigation()
    }

    /**
     * 去新功能使用引导页面
     */
    fun toNewFunctionGuidePage(pageIndex: Int = -1) {
        // withTransition(0, 0) requests no enter or exit animation; pageIndex defaults to -1.
        ARouter.getInstance().build("/main/NewFunctionUseGuide").withInt("pageIndex", pageIndex)
            .withTransition(0, 0).navigation()
    }

    /**
     * 去设置一个爱心好友
     * @param friendUserId 需要设置爱心好友的用户id
     * @param nickNameForFriend 设置爱心好友名称
     * @param nickNameFroMe 对某人的昵称进行编辑
     * @param healthRemind 健康提醒
     */
    fun toLoveFriendPage(
        friendUserId: String = "",
        nickNameForFriend: String = "",
        nickNameFroMe: String = "",
        healthRemind: String = ""
    ) {
        // The four arguments map onto generic keys: friendUserId to "id", nickNameForFriend to
        // "name", nickNameFroMe to "type" and healthRemind to "param", so the receiving screen
        // must read these same keys.
        ARouter.getInstance().build("/user/LoveFriend").withString("id", friendUserId)
            .withString("name", nickNameForFriend).withString("type", nickNameFroMe)
            .withString("param", healthRemind).navigation()
    }

    /**
     * 去选择爱心好友页面
     */
    fun toSelectLoveFriendPage() {
        ARouter.getInstance().build("/user/selectLoveFriend").navigation()
    }

    /**
     * 去我的好友列表页面
     */
    fun toMyFriendPage() {
        ARouter.getInstance().build("/user/MyFriend").navigation()
    }

    /**
     * 去W5控制器Web Activity
     */
    fun toW5ControllerWebPage(url: String, title: String = "") {
        // Uses the same h5Url and title keys as the other web helpers, under an exdevice route.
        ARouter.getInstance().build("/exdevice/WearControllerW5Web").withString("h5Url", url)
            .withString("title", title).navigation()
    }

    /**
     * 家庭好友健康详情
     * @param rfUserId 绑定亲友主健康ID
     */
    fun toFamilyFriendsHealthDetailsPage(rfUserId: String = "") {
        // rfUserId is sent under the generic "id" key, the same key toLoveFriendPage uses for a
        // friend's user id.
        ARouter.getInstance().build("/home/FriendsHealthDetails").withString("id", rfUserId)
            .navigation()
    }

    /**
     * 跳转手表配对页面
     * @param type 配对类型
     * @param bean 二维码信息
     */
    fun toWatchConnectionPairingPage(type: Int, bean: QrCodeInfoBean) {
        // withParcelable requires QrCodeInfoBean to be Parcelable; the pairing type is sent
        // alongside it as an Int.
        ARouter.getInstance().build("/wear/WatchConnectionPairing")
            .withInt("type", type)
            .withParcelable("entity", bean)
            .navigation()
    }


    fun toTeachingPlayer(url: String, title: String, orientation: Int = 1) {
        // orientation defaults to 1 and is stored under "PLAY_VIDEO_ORIENTATION", and the URL goes
        // under "playerUrl" rather than h5Url.
        ARouter.getInstance().build("/teaching/TeachingPlayer").withString("playerUrl", url).withString("title", title).withInt("PLAY_VIDEO_ORIENTATION", orientation).navigation()

    }

    /**
     * 去R6 ECG页面
     */
    fun toR6EcgPage() {
        ARouter.getInstance().build("/wear/r6Ecg").navigation()
    }



    /**
     * 健康有约视频播放页
     */
    fun toJkyyVideoPlayPage(entity: JkyyVideoPlayParamBean) {
        // The parameter bean is sent as the parcelable "entity" extra to the /home/Main route.
        ARouter.getInstance().build("/home/Main").withParcelable("entity", entity).navigation()
    }

    /**
     * 健康任务新手引导页
     */
    fun toHealthyTaskGuidePage() {
        // Sends no extras to the guide screen.
        ARouter.getInstance().build("/home/HealthyUseGuide").navigation()
    }
}
