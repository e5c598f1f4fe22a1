/*
 * Models one message passed between the native app and its web pages, and carries it between
 * Android components as a Parcelable. @Parcelize generates the Parcel code, including the CREATOR,
 * from the constructor properties, so the ParcelCreator lint warning is suppressed. The type
 * property carries an action name, and the companion object lists those names as string constants.
 * All other properties are optional payload with defaults, so a bean can be built with only the
 * fields one action needs. Three defaults are not empty or zero: orientation 1, errCode "-1" and
 * isEnabled true. It is a plain class, not a data class, so two beans compare by identity, not by
 * content.
 */
package com.landanex.common.bean

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**web传递数据模型*/
@SuppressLint("ParcelCreator")
@Parcelize
class ComWebViewBean(
    //请求类型 详见伴生对象
    var type: String = "",
    //操作类型
    var operationType: Int = 0,
    //跳转链接
    var url: String = "",
    //图片链接
    var pic: String = "",
    //标题
    var title: String = "",
    //状态
    var state: String = "",
    //其他数据
    var data: String = "",
    //主题
    var theme: Int = 0,
    //屏幕方向
    var orientation: Int = 1,
    //跳转界面
    var subTag: String = "",
    //错误内容
    var errMsg: String = "",
    //错误码
    var errCode: String = "-1",
    //错误内容展示
    var errDetail: String = "",
    /*页面身份来源*/
    var level: Int = 0,
    /*可选服务列表*/
    var services: List<String> = arrayListOf(),
    /*是否启用侧滑返回手势*/
    var isEnabled: Boolean = true
) : Parcelable {

    /**
     * Each constant's value is the exact, case-sensitive string used on the wire, so it must match
     * the web side letter for letter. A constant can be renamed freely, but its value cannot be
     * changed on one side alone.
     */
    companion object{
        //app到h5(使用postMessage包装，统一到type = appToH5)
        const val APP_TO_H5 = "appToH5"
        //app到h5-播放语音/音乐相关====>>>
        const val APP_TO_H5_AUDIO_PROGRESS = "appToH5_audio_progress"
        /**
         * Volume exists in both directions: this value goes from the app to the page, while
         * H5_TO_APP_AUDIO_VOLUME_SET and H5_TO_APP_AUDIO_VOLUME_GET come from the page.
         */
        const val APP_TO_H5_AUDIO_VOLUME = "appToH5_audio_volume"
        /**
         * Every audio name in this group starts with appToH5_audio_, which sets these names apart
         * from the h5ToApp_audio_ names below.
         */
        const val APP_TO_H5_AUDIO_STATE = "appToH5_audio_state"
        /**
         * Its value differs from H5_TO_APP_AUDIO_INFO only in the appToH5 versus h5ToApp prefix.
         * The prefix alone tells the two directions apart.
         */
        const val APP_TO_H5_AUDIO_INFO = "appToH5_audio_info"
        /**
         * Pairs with H5_TO_APP_AUDIO_SET_TIMEOUT, the page-side name for setting the no-activity
         * timeout.
         */
        const val APP_TO_H5_AUDIO_TIMEOUT = "appToH5_audio_timeout"
        /*网络状态切换*/
        const val APP_TO_H5_NETWORK_STATE = "appToH5_netState"
        /*通知页面刷新*/
        const val APP_TO_H5_NOTICE_PAGE_REFRESH = "appToH5_notice_page_refresh"
        //<<<====

        //h5到app(使用postMessage包装，统一到type = h5ToApp)
        const val H5_TO_APP = "h5ToApp"
        //h5到app切换声音/振动
        const val H5_TO_APP_SWITCH_VOICE_VIBRATE = "h5ToApp_switch_voice_vibrate"
        //h5到app切换振动模式
        const val H5_TO_APP_CHANGE_VIBRATION_MODEL = "h5ToApp_change_VibrationModel"
        //h5到app切换红外
        const val H5_TO_APP_CHANGE_INFRARED = "h5ToApp_change_Infrared"
        //h5到app切换温度
        const val H5_TO_APP_CHANGE_TEMPERATURE = "h5ToApp_change_Temperature"
        //h5到app切换脉冲档位
        const val H5_TO_APP_CHANGE_PULSE_GEARS = "h5ToApp_change_pulse_gears"
        //h5到app切换脉冲模式
        const val H5_TO_APP_CHANGE_PULSE_MODEL = "h5ToApp_change_pulse_model"
        // h5到app音频相关===>>>
        //播放
        const val H5_TO_APP_AUDIO_PLAY = "h5ToApp_audio_play"
        //暂停
        const val H5_TO_APP_AUDIO_PAUSE = "h5ToApp_audio_pause"
        //停止
        const val H5_TO_APP_AUDIO_STOP = "h5ToApp_audio_stop"
        //快进/快退
        const val H5_TO_APP_AUDIO_SEEK = "h5ToApp_audio_seek"
        //音量调节
        const val H5_TO_APP_AUDIO_VOLUME_SET = "h5ToApp_audio_volume_set"
        //获取音量
        const val H5_TO_APP_AUDIO_VOLUME_GET = "h5ToApp_audio_volume_get"
        //上一首
        const val H5_TO_APP_AUDIO_PREV = "h5ToApp_audio_prev"
        //下一首
        const val H5_TO_APP_AUDIO_NEXT = "h5ToApp_audio_next"
        //播放模式(单曲循环/列表循环)
        const val H5_TO_APP_AUDIO_REPEAT_MODE = "h5ToApp_audio_repeatMode"
        //设置播放列表
        const val H5_TO_APP_AUDIO_SET_PLAYLIST= "h5ToApp_audio_setPlayList"
        //获取播放列表
        const val H5_TO_APP_AUDIO_GET_PLAYLIST = "h5ToApp_audio_getPlayList"
        //修改播放链接
        const val H5_TO_APP_AUDIO_REFRESH_URL = "h5ToApp_audio_refreshUrl"
        //额外数据设置
        const val H5_TO_APP_AUDIO_EXT = "h5ToApp_audio_ext"
        //设置播放无操作超时
        const val H5_TO_APP_AUDIO_SET_TIMEOUT = "h5ToApp_audio_setTimeout"
        //获取正在播放列表信息
        const val H5_TO_APP_AUDIO_INFO = "h5ToApp_audio_info"
        //获取当前是否自动播放过
        const val H5_TO_APP_AUDIO_IS_AUTO_PLAY = "h5ToApp_audio_isAutoPlay"
        //销毁播放器
        const val H5_TO_APP_AUDIO_DESTROY = "h5ToApp_audio_destroy"
        //<<<====

        const val KEEP_ALIVE = "keepAlive"
        //h5跳转外部浏览器打开
        const val GOTO_MOBILE_BROWSER = "gotoMobileBrowser"
        //h5跳转至启动一个新webview
        const val TO_NEW_WEBVIEW = "gotoWebview"
        //跳转到设备控制页面
        const val TO_CONTROL_PAGE = "gotoControlPage"
        //跳转到手法商城页面
        const val TO_TECHNIQUE_MALL_PAGE = "gotoTechniqueMall"
        //跳转至home主界面
        const val GO_HOME_PAGE = "gotoHomePage"
        /**
         * Has no comment of its own, like KEEP_ALIVE above. Its value is the plain camel-case
         * string throwError, with no direction prefix.
         */
        const val THROW_ERROR = "throwError"
        //支持启动一个新的webview
        const val START_WEBVIEW = "startWebView"
        //与设备通讯
        const val POST_MESSAGE = "postMessage"
        //打开课程界面
        const val TO_COURSE_PAGE = "gotoCoursePage"
        //打开服务界面
        const val TO_SERVICES_PAGE = "gotoServicesPage"
        //打开社区界面
        const val TO_COMMUNITY_PAGE = "gotoCommunityPage"
        //视频播放页面
        const val TO_PLAYVIDEO_PAGE = "gotoPlayVideo"
        //联系客服页面
        const val TO_CUSTOMER_SERVICE_PAGE = "contactCustomerService"
        //跳转到设备连接界面
        const val TO_CONNECT_PAGE = "gotoConnectPage"
        //检测再测页面
        const val TO_AGAIN_TEST_PAGE = "gotoAgainTestPage"
        //其他检测页面
        const val TO_OTHER_TEST_PAGE = "gotoOthersTestPage"
        //健康报告页面
        const val TO_HEALTH_REPORT_PAGE = "gotoHealthReportPage"
        //设置计划提示时间
        const val SET_PLAN_REMIND_TIME = "setPlanRemindTime"
        //原生处理完后，告知网页新的键盘高度
        const val KEY_BOARD_HEIGHT_DID_CHANGE = "keyboardHeightDidChange"
        //分享到第三方平台
        const val TO_SHARE_THIRD_PLATFORM = "shareToThirdPlatform"
        //设置是否启用滑动返回手势
        const val SET_ENABLED_GO_BACK = "setEnabledGoBack"
        //调起外部应用
        const val GOTO_LTPD_APP = "callLtpdApp"
        //改变状态栏的显示风格
        const val CHANGE_STATUS_BAR = "changeStatusBar"
        //获取设备信息
        const val GET_USER_DEVICE_INFO = "getUserDeviceInfo"
        /**
         * Reply name for GET_USER_DEVICE_INFO, built as the request value plus a Callback suffix.
         * The same pattern gives the authorization status, location, download and module-id reply
         * names.
         */
        const val GET_USER_DEVICE_INFO_CALL_BACK = "getUserDeviceInfoCallback"
        //更新用户资料
        const val UPDATE_USER_PROFILE = "updateUserProfile"
        //跳转启动course和open界面
        const val START_COURSE_ACTION_PAGE = "startCourseActionPage"
        /**
         * Shares the comment above with START_COURSE_ACTION_PAGE but is a separate name. The two
         * values differ only in the leading verb, goto versus start.
         */
        const val GOTO_COURSE_ACTION = "gotoCourseActionPage"
        //根据功能码触发事件
        const val TRIGGER_EVENT_WITH_FUNCTION_CODE = "triggerEventWithFunctionCode"
        //获取系统服务授权状态
        const val GET_SYSTEM_SERVICES_AUTHORIZATION_STATUS = "getSystemServicesAuthorizationStatus"
        /**
         * Reply name for GET_SYSTEM_SERVICES_AUTHORIZATION_STATUS, its value with Callback
         * appended.
         */
        const val GET_SYSTEM_SERVICES_AUTHORIZATION_STATUS_CALLBACK = "getSystemServicesAuthorizationStatusCallback"
        //获取Location信息
        const val GET_LOCATION_INTO = "getLocation"
        /**
         * Reply name for the location request: getLocation with Callback appended.
         */
        const val GET_LOCATION_INTO_CALLBACK = "getLocationCallback"
        //进入我的页面
        const val GO_MINE_PAGE = "gotoMinePage"

        //下载数据
        const val DOWNLOAD_DATA = "downloadData"
        /**
         * Reply name for DOWNLOAD_DATA: downloadData with Callback appended.
         */
        const val DOWNLOAD_DATA_CALLBACK = "downloadDataCallback"
        //获取用户基础数据
        const val GET_USER_BASIC_DATA = "getUserBasicData"
        //获取网络状态
        const val GET_NETWORK_INFORMATION = "getNetworkInformation"
        //保存日志
        const val SAVE_LOG = "saveLog"
        //截图
        const val SCREENSHOTS = "screenshots"
        //控制台日志钩子
        const val CONSOLE_LOG_HOOK = "consoleLogHook"
        //痛感评分界面
        const val GO_PAIN_SCORE = "gotoPainScore"
        //跳转设备列表页面
        const val GOTO_DEVICE_LIST = "gotoDeviceList"
        /**
         * A separate name from GOTO_DEVICE_LIST although both sit under the same comment. Its
         * value is gotoMoreDevicePage, not gotoDeviceList.
         */
        const val GOTO_MORE_DEVICE_PAGE = "gotoMoreDevicePage"
        //跳转用户反馈页面
        const val GOTO_USER_FEED_BACK_PAGE = "gotoUserFeedBackPage"
        //跳转到慢性病管理记录页面
        const val GO_HRONIC_DISEASE_RECORD = "gotoChronicDiseaseRecord"
        //根据modelId重新请求
        const val GOTO_REFRESH_HELP_PAGE = "needRequestWithModelId"
        //跳转S7手表推送消息权限页面
        const val GO_TO_S7WATCH_PUSH_MESSAGE_AUTHORITY_PAGE="goToS7WatchPushMessageAuthorityPage"
        //获取设备的moduleId
        const val GET_DEVICE_MODULE_IDS="getDeviceModuleIDs"
        /**
         * Reply name for GET_DEVICE_MODULE_IDS, using the same Callback suffix and keeping the
         * upper-case IDs.
         */
        const val GET_DEVICE_MODULE_IDS_CALLBACK="getDeviceModuleIDsCallback"
        //打卡提醒
        const val CHECK_IN_REMINDER="checkInReminder"
        //刷新社群页面
        const val REFRESH_COMMUNITY_PAGE="refreshCommunityPage"
        //购买水凝胶
        const val HYDROGEL_BUY = "hydrogelBuy"
        //取消授权
        const val AUTHOR_MANAGE_CANCEL_AUTHORIZATION = "deauthorization"
    }

    /**
     * Prints only type, url, pic, title, state, data, theme and orientation. The output leaves out
     * operationType, subTag, errMsg, errCode, errDetail, level, services and isEnabled. For
     * example, a bean built with only errCode = "500" prints errCode nowhere.
     */
    override fun toString(): String {
        return "ComWebViewBean(type='$type', url='$url', pic='$pic', title='$title', state='$state', data='$data', theme=$theme, orientation=$orientation)"
    }
}
