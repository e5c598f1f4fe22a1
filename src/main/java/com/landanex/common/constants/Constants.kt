/*
 * Gathers app-wide fixed values in the single object Constants: preference and cache keys,
 * intent-extra names, event keys, tab indices, paging sizes and device name strings. Most values
 * are compile-time constants or plain vals. The cache directory paths in CachePathExtra are built
 * on first read, either from the app's internal files path or from the log path that LogReport
 * reports. A few vars (customerServiceEntryMode, isInitX5, nowScanDeviceRssiForUser) hold mutable
 * state that the whole process shares.
 */
package com.landanex.common.constants

import com.blankj.utilcode.util.PathUtils
import com.landanex.common.widget.log.report.LogReport
import java.io.File

object Constants {
    const val SYSYTEM_LANGUAGES: String = "sysytem_language"

    //是否第一次开启引导页
    const val KEY_GUIDE_PAGE: String = "key_first_guide_page_v1"

    //初始化任务标识
    val ACTION_REFRESH: Int = 0x00000001

    /**
     * Refresh is 1 and load-more is 2. Each is a single distinct bit, so the two actions can be
     * told apart by equality or by a bit mask.
     */
    val ACTION_LOADMORE: Int = 0x00000002

    /**
     * 第一页记录
     */
    val PAGEFIRSTINDEX: Int = 1

    /**
     * 页面大小
     */
    val PAGESIZE: Int = 10


    val TOKEN_EXPIRED_ERROR: String = "token_expired_error"

    /**
     * 进入客服的入口（页面来源）
     */
    var customerServiceEntryMode: String = ""

    /**
     * 一些参数对应的标记
     */
    interface ActivityExtra {
        /**
         * The members live in the companion object, so callers read them as
         * Constants.ActivityExtra.STATE without implementing the interface. All are const, so they
         * can be used in annotations and in when branches.
         */
        companion object {
            const val STATE = "state"
            const val TYPE = "type"
            const val POSITION = "position"
            const val TITLE = "title"
            const val NAME = "name"
            const val ID = "id"
            const val PHONE = "phone"
            const val EMAIL = "email"
            const val DISABLE_KEY_BACK = "key_back_operation_type"
            const val KEY_USERNAME = "key_username"
            const val H5_URL = "h5Url"
            const val PLAYER_URL = "playerUrl"
            const val ENTITY = "entity"
            const val PARAM = "param"

            //默认文件路径
            const val DEFAULT_DIR = "SKG/"

            const val KEY_IS_DEVICE = "key_is_device"

            const val SKG = "skg"
        }
    }

    /**
     * 一些app缓存文件的地址信息
     */
    interface CachePathExtra {
        /**
         * Every path here is a lazy val. Kotlin's default synchronized lazy computes it once, on
         * first read, and reuses that result afterwards. Most of the paths end in a slash, so a
         * file name can be appended directly.
         */
        companion object {
            /**
             * 音乐缓存目录
             */
            val MUSIC_CACHE_PATH: String by lazy {
                // PathUtils.getInternalAppFilesPath() is called once, on first access, and the result is kept for the life of
                // the process.
                PathUtils.getInternalAppFilesPath() + "/music/"
            }

            /**
             * 食谱缓存目录
             */
            val RECIPE_CACHE_PATH: String by lazy {
                PathUtils.getInternalAppFilesPath() + "/recipe/"
            }

            //蓝牙配置缓存
            val BLE_CONFIG_CACHE_PATH: String by lazy {
                PathUtils.getInternalAppFilesPath() + "/ble/config/"
            }
            //log 缓存
            val LOG_FILE_PATH: String by lazy {
                // LogReport's log file path is read the first time this value is needed, so
                // LogReport.getInstance() must be able to supply it by then. The result has no
                // trailing separator.
                LogReport.getInstance().getLogFilePath() + File.separator + "Log"
            }
            /**
             * Built from the same LogReport base as LOG_FILE_PATH, and it also has no trailing
             * separator.
             */
            val LOG_ZIP_FILE_PATH: String by lazy {
                LogReport.getInstance().getLogFilePath() + File.separator + "AlreadyUploadLog"
            }

            //课程缓存目录
            val COURSE_CACHE_PATH: String by lazy {
                PathUtils.getInternalAppFilesPath() + "/course/"
            }

            //S7 ota wear 缓存
            val S7_WATCH_FILE_PATH: String by lazy {
                // Uses File.separator instead of the leading slash in MUSIC_CACHE_PATH. On Android
                // both give the same single slash between the base and the subpath.
                PathUtils.getInternalAppFilesPath() + File.separator + "OTA/Wear/Watch/S7/"
            }

            //S7 手表设备日志
            val S7_WATCH_DEVICE_LOG_PATH: String by lazy {
                // Reading this value first also forces LOG_FILE_PATH to initialise. Because that
                // path has no trailing separator, one is added here, giving for example
                // base/Log/deviceLog/Wear/Watch/S7/.
                LOG_FILE_PATH + File.separator + "deviceLog/Wear/Watch/S7/"
            }

            //手表表盘
            val WATCH_DIAL_FILE_PATH: String by lazy {
                PathUtils.getInternalAppFilesPath() + File.separator + "DIAL/Wear/Watch/"
            }

            //腰带 OTA 文件目录，%s 为占位参数
            val PAIN_OTA_FILE_PATH: String by lazy {
                // The %s must be filled before use. For example, String.format(PAIN_OTA_FILE_PATH,
                // "abc") gives base/OTA/Pain/abc/. Used unformatted, the directory name would be a
                // literal %s.
                PathUtils.getInternalAppFilesPath() + File.separator + "OTA/Pain/%s/"
            }
        }
    }

    /**
     * From here down, each string key has a distinct value, so code that compares keys by value
     * cannot confuse two of them.
     */
    val PLAYER_COMPLETE: String = "playerComplete"

    val COMPLETE_HEALTHY_TASK: String = "completeHealthyTask"

    val REFRESH_COMMUNITY: String = "refreshCommunity"

    /**
     * 社区页头部吸顶状态
     */
    val IS_COMMUNITY_STICKY_HEAD: String = "isCommunityStickyHead"

    val REFRESH_H5_PAGE: String = "refreshH5Page"

    val REFRESH_HOME: String = "refreshHome"

    val REFRESH_HELPFEEDBACK_PAGE: String = "refreshHelpFeedbackPage"

    val HEALTHY_USE_GUIDE: String = "HealthyUseGuide"

    val HEALTHY_USE_GUIDE_COMPLETION: String = "HealthyUseGuideCompletion"

    /**
     * The value is refreshEcgList, not refreshEcgPage as the name suggests. Anything that matches
     * the raw string must use the value.
     */
    val REFRESH_ECG_PAGE: String = "refreshEcgList"

    val MAIN_EVENT_KEY_SHOW_PLUS_SIGN_DIALOG: String = "showMainPlusSignDialog"

    val CARE_FOR_FRIENDS: String = "careFoFriends"

    val UPDATE_USER_PROFILE: String = "updateUserProfile"

    val IS_DEVICE_STICKY_HEAD: String = "isDeviceStickyHead"

    val IS_HELP_STICKY_HEAD: String = "isHelpStickyHead"

    val H5_THROW_ERROR: String = "h5ThrowError"


    val SCREEN_ORIENTATION: String = "screenOrientation"

    val REFRESH_DEVICE_PAGE: String = "refreshDevicePage"//刷新设备页

    val REFRESH_HELP_PAGE: String = "refreshHelpPage"//刷新帮助页

    val LOAD_DEVICE_ERROR: String = "loadDeviceError"//加载设备信息失败

    val SELECT_TAB_MENU: String = "selectTabMenu"//切换tab

    //[添加设备]页面，选中二级TabMenu
    val SELECT_DEVICE_SEARCH_TAB_MENU: String = "selectDeviceSearchTabMenu"

    val AUDIO_DESTROY: String = "audio_destroy"

    const val NOT_FOUND_SCAN_DEVICE: Int = -999

    /**
     * 是否初始化X5
     */
    var isInitX5: Boolean = false

    /**
     * Tabs 1 to 5 map to the consecutive indices 0 to 4, so TAB_MENU_n equals n minus 1, and
     * TAB_MENU_3 is 2.
     */
    const val TAB_MENU_1: Int = 0
    const val TAB_MENU_2: Int = 1
    const val TAB_MENU_3: Int = 2
    const val TAB_MENU_4: Int = 3
    const val TAB_MENU_5: Int = 4
    /**
     * 666 lies far outside 0 to 4, so this entry can never equal one of the tab indices above.
     */
    const val TAB_MENU_ADD: Int = 666

    const val CACHE_KEY_BOW_HEAD_CHALLENGE_INFO: String = "bow_head_challenge_info"
    const val CACHE_KEY_BOW_HEAD_CHALLENGE_SUCCESS_INFO: String = "bow_head_challenge_success_info"
    const val CACHE_KEY_NEED_TENS_USES_TIPS: String = "cache_key_need_tens_uses_tips_"

    //client_id、secret
    const val CLIENT_ID: String = "YOUR_CLIENT_ID"
    const val CLIENT_SECRET: String = "YOUR_CLIENT_SECRET"

    /**
     * The two spellings differ only in the case of the second letter. Checking membership in this
     * array covers both without a case-insensitive compare.
     */
    val Hi_G7_22MJZ00: Array<String> = arrayOf("Hi-G7-22MJZ00", "HI-G7-22MJZ00")

    //app 是否第一次开启，如果第一次还没有同意隐私政策
    const val IS_START_AGREEMENT: String = "is_start_agreement"

    //app 新功能使用引导
    const val IS_NEW_FUNCTION_USE_GUIDE: String = "is_function_use_guide_v1"

    //APP 类型标识
    const val APP_TYPE: Int = 0

    //获取用户首次操作设备权限弹框
    const val KEY_FIRST_USERS_OPERATE_STATE: String = "key_first_users_operate_state"

    //微信登录 appid secret
    const val WECHAT_APPID_SECRET_KEY: String = "YOUR_WECHAT_APPID_SECRET_KEY"

    //血糖设备
    const val SKG_WEI_CE_BLOOD_SUGAR: String = "SKG_BK3805"

    //设备页面标识
    const val G7PRO_ACTIVITY: String = "G7Pro_device_activity"
    const val G7_DEVICE_ACTIVITY: String = "G7_device_activity"
    const val T5_CUSTOMIZED_DEVICE_ACTIVITY: String = "T5Customized_device_activity"
    const val T5_DEVICE_ACTIVITY: String = "T5_device_activity"
    const val K5_2_DEVICE_ACTIVITY: String = "K5_2_device_activity"
    const val K5_2W_DEVICE_ACTIVITY: String = "K5_2W_device_activity"

    //首次检测 提示
    const val SHOW_FIRST_DETECTION_TIP: String = "show_first_detection_tip"
    const val SKG_AO_JI_BLOOD_PRESSURE: String = "SKG_AOJ-30B"

    //上报end监听上报key
    const val DEVICE_END_USE_REPORT_DATA: String = "device_end_use_report_data"

    //远端蓝牙配置相关key
    const val KEY_BLUETOOTH_CONFIGS_INFO_LIST: String = "key_bluetooth_configs_info_list"
    const val KEY_BLUETOOTH_CONFIGS_INFO_LIST_VERSION: String = "key_bluetooth_configs_info_list_version"
    const val KEY_BLUETOOTH_CONFIGS_INFO_VERSION_NAME: String = "key_bluetooth_configs_info_version_name"

    //R6 设备
    const val SKG_R6: String = "SKG-R6"

    //当前播放的h5链接
    const val KEY_CURRENT_PLAY_H5_URL: String = "key_current_play_h5_url"

    //个性化推荐权限开关
    const val KEY_PERSONALIZED_RECOMMENDATIONS_SWITCH: String = "key_personalized_recommendations_switch"

    //腰带三代
    const val SKG_K5_3: String = "SKG_K5-3"

    //手表三代
    const val SKG_WATCH_S7: String = "SKG WATCH S7"

    //协议最新版本
    const val AGREEMENT_LATEST_VERSION: String = "agreement_latest_version"

    @JvmField
    var nowScanDeviceRssiForUser: Int = NOT_FOUND_SCAN_DEVICE
}
