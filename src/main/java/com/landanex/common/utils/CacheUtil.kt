/*
 * Exposes app-wide flags and cached data as properties and functions of a single object, each
 * reading and writing one fixed key through MmkvUtil.getParam and setParam. Each getter passes a
 * fallback value of its own type and casts the result with as, so a ClassCastException follows if
 * MmkvUtil returns a value of another type. Ten of the thirteen Boolean reads use true as the
 * fallback. clear rewrites only the agreement flag and the two bow-head strings, while
 * clearAllCache hands the whole store to MmkvUtil.
 */
package com.landanex.common.utils

/**
 * 缓存工具类
 */
object CacheUtil {

    /**
     * 新功能使用引导
     */
    @get:JvmName("getIsNewFunctionUseGuide")
    var isNewFunctionUseGuide: Boolean
        get() = MmkvUtil.getParam("is_function_use_guide_v1", false) as Boolean
        set(value) {
            // Only the getter is renamed by JvmName, so Java callers still use the default setter
            // name setNewFunctionUseGuide.
            MmkvUtil.setParam("is_function_use_guide_v1", value)
        }


    /**
     * 个性化推荐开关
     */
    var personalizedRecommendationsSwitch: String
        get() = MmkvUtil.getParam("key_personalized_recommendations_switch", "") as String
        set(value) {
            // This is text rather than a Boolean, with an empty-string fallback, so the stored
            // value is whatever string callers write.
            MmkvUtil.setParam("key_personalized_recommendations_switch", value)
        }

    /**
     * 首次点击开始测量按钮，弹出提示框
     */
    var firstDetectionTipFlag: Boolean
        get() = MmkvUtil.getParam("show_first_detection_tip", true) as Boolean
        set(value) {
            MmkvUtil.setParam("show_first_detection_tip", value)
        }

    /**
     * 引导页状态
     */
    @get:JvmName("getIsFirstGuide")
    @set:JvmName("setIsFirstGuide")
    var isFirstGuide: Boolean
        get() = MmkvUtil.getParam("key_first_guide_page_v1", true) as Boolean
        set(value) {
            // Both accessors are pinned for Java as getIsFirstGuide and setIsFirstGuide, so
            // renaming the Kotlin property leaves Java call sites unchanged.
            MmkvUtil.setParam("key_first_guide_page_v1", value)
        }

    /**
     * 第一次登录操作状态
     */
    var firstUsersOperateState: Boolean
        get() = MmkvUtil.getParam("key_first_users_operate_state", false) as Boolean
        set(value) {
            MmkvUtil.setParam("key_first_users_operate_state", value)
        }

    /**
     * 是否需要显示启动协议
     */
    @get:JvmName("getIsStartAgreement")
    @set:JvmName("setIsStartAgreement")
    var isStartAgreement: Boolean
        get() = MmkvUtil.getParam("is_start_agreement", true) as Boolean
        set(value) {
            MmkvUtil.setParam("is_start_agreement", value)
        }

    /**
     * 协议最新版本
     */
    var agreementVersion: Int
        get() = MmkvUtil.getParam("agreement_latest_version", 0) as Int
        set(value) {
            MmkvUtil.setParam("agreement_latest_version", value)
        }

    /**
     * 蓝牙配置文件列表缓存
     */
    var bluetoothConfigsInfoList: String
        get() = MmkvUtil.getParam("key_bluetooth_configs_info_list", "") as String
        set(value) {
            MmkvUtil.setParam("key_bluetooth_configs_info_list", value)
        }

    /**
     * 蓝牙配置文件缓存的版本
     */
    var bluetoothConfigsVersion: Int
        get() = MmkvUtil.getParam("key_bluetooth_configs_info_list_version", 0) as Int
        set(value) {
            // The list, version and version name use three separate keys, and nothing here updates
            // them together; each changes only when its own setter is called.
            MmkvUtil.setParam("key_bluetooth_configs_info_list_version", value)
        }

    /**
     * 蓝牙配置文件缓存的版本名
     */
    var bluetoothConfigsVersionName: String
        get() = MmkvUtil.getParam("key_bluetooth_configs_info_version_name", "") as String
        set(value) {
            MmkvUtil.setParam("key_bluetooth_configs_info_version_name", value)
        }


    /**
     * 各设备活动状态缓存
     */
    var g7DeviceActivity: Boolean
        get() = MmkvUtil.getParam("G7_device_activity", true) as Boolean
        set(value) {
            MmkvUtil.setParam("G7_device_activity", value)
        }


    var g7ProDeviceActivity: Boolean
        get() = MmkvUtil.getParam("G7Pro_device_activity", true) as Boolean
        set(value) {
            MmkvUtil.setParam("G7Pro_device_activity", value)
        }


    var t5DeviceActivity: Boolean
        get() = MmkvUtil.getParam("T5_device_activity", true) as Boolean
        set(value) {
            MmkvUtil.setParam("T5_device_activity", value)
        }

    /**
     * Java sees this getter as getT5CustomizedDeviceactivity, with a lowercase a, while the setter
     * keeps the default setT5CustomizedDeviceActivity.
     */
    @get:JvmName("getT5CustomizedDeviceactivity")
    var t5CustomizedDeviceActivity: Boolean
        get() = MmkvUtil.getParam("T5Customized_device_activity", true) as Boolean
        set(value) {
            MmkvUtil.setParam("T5Customized_device_activity", value)
        }


    var k52DeviceActivity: Boolean
        get() = MmkvUtil.getParam("K5_2_device_activity", true) as Boolean
        set(value) {
            MmkvUtil.setParam("K5_2_device_activity", value)
        }

    var k52wDeviceActivity: Boolean
        get() = MmkvUtil.getParam("K5_2W_device_activity", true) as Boolean
        set(value) {
            MmkvUtil.setParam("K5_2W_device_activity", value)
        }

    /**
     * 重置协议状态及低头挑战相关缓存
     */
    fun clear() {
        // These assignments go through the property setters, so each one calls MmkvUtil.setParam;
        // all other flags and device keys stay as stored.
        isStartAgreement = true
        userBowHeadReportData = ""
        userBowHeadChallengeSuccessInfoData = ""
    }

    /**
     * 清除所有缓存
     */
    fun clearAllCache() {
        // Unlike clear, which rewrites three keys, this delegates to MmkvUtil's two clear calls in
        // this order.
        MmkvUtil.clearAll()
        MmkvUtil.clearOldAll()
    }

    /**
     * 低频电疗功能使用提示框
     */
    fun getTensUseTipsNeedShow(userId:String): Boolean {
        // The key is per user: userId 42 reads cache_key_need_tens_uses_tips_42, so each account
        // keeps its own flag, with true as the fallback.
        return MmkvUtil.getParam("cache_key_need_tens_uses_tips_" + userId, true) as Boolean
    }

    /**
     * This must get the same userId string as the getter, since any difference targets another
     * key.
     */
    fun setTensUseTipsNeedShow(userId:String,value:Boolean) {
        MmkvUtil.setParam("cache_key_need_tens_uses_tips_" + userId,value)
    }

    /**
     * 低头挑战记录
     */

    var userBowHeadReportData: String
        get() = MmkvUtil.getParam("bow_head_challenge_info", "") as String
        set(value) {
            MmkvUtil.setParam("bow_head_challenge_info", value)
        }

    /**
     * 低头挑战成功信息
     */
    var userBowHeadChallengeSuccessInfoData: String
        get() = MmkvUtil.getParam("bow_head_challenge_success_info", "") as String
        set(value) {
            MmkvUtil.setParam("bow_head_challenge_success_info", value)
        }

    /**
     * 设备结束使用报告数据
     */

    var deviceEndUseReportData: String
        get() = MmkvUtil.getParam("device_end_use_report_data", "") as String
        set(value) {
            MmkvUtil.setParam("device_end_use_report_data", value)
        }


    /**
     * App 使用时长待上报数据
     */
    var appEndUseReportData: String
        get() = MmkvUtil.getParam("app_end_use_report_data", "") as String
        set(value) {
            MmkvUtil.setParam("app_end_use_report_data", value)
        }

    /**
     * 健康任务新手引导是否已看过
     */
    fun getIsHealthyUseGuide(): Boolean = MmkvUtil.getParam("key_healthy_use_guide", false) as Boolean

    /**
     * The setter name drops the Is of getIsHealthyUseGuide; both use key_healthy_use_guide, with
     * false as the read fallback.
     */
    fun setHealthyUseGuide(value: Boolean) {
        MmkvUtil.setParam("key_healthy_use_guide", value)
    }

}
