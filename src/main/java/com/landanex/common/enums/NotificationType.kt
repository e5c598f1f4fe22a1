/*
 * Maps notification source keys, mostly Android package names, to display names, along with three
 * call-state keys; getValue returns the name for an exact key match or an empty string.
 */
package com.landanex.common.enums

import com.blankj.utilcode.util.AppUtils

/**
 *desc   : 通知类型枚举
 */
enum class NotificationType (val key: String, val desc: String) {

    /**
     * The key is this app's own package name from AppUtils, read once when the enum class is
     * initialized.
     */
    NOTIFICATION_SKG(
        AppUtils.getAppPackageName(),
        "SKG健康"
    ),

    NOTIFICATION_QQ(
        "com.tencent.mobileqq",
        "QQ"
    ),

    NOTIFICATION_WECHAT(
        "com.tencent.mm",
        "微信"
    ),

    NOTIFICATION_DOUYIN(
        "com.ss.android.ugc.aweme",
        "抖音"
    ),
    NOTIFICATION_KUAISHOU(
        "com.smile.gifmaker",
        "快手"
    ),


    NOTIFICATION_SMS(
        "com.android.mms",
        "短信"
    ),

    /**
     * Shares the label 短信 with NOTIFICATION_SMS, so both packages resolve to the same text.
     */
    NOTIFICATION_SMS_SERVICE(
        "com.android.mms.service",
        "短信"
    ),

    NOTIFICATION_IN_CALL(
        "com.android.incallui",
        "来电话"
    ),

    NOTIFICATION_PHONE_BOOK(
        "com.android.contacts",
        "电话本"
    ),

    /**
     * These keys are call-state strings rather than package names, looked up through the same
     * getValue.
     */
    CALL_STATE_RINGING(
        "call_state_ringing",
        "来电话"
    ),

    CALL_STATE_IDLE(
        "call_state_idle",
        "挂电话"
    ),
    CALL_STATE_OFFHOOK(
        "call_state_offhook",
        "接听电话"
    );

    companion object {
        fun getValue(key: String): String {
            for (typeEnum in values()) {
                if (typeEnum.key == key) {
                    return typeEnum.desc
                }
            }
            return ""
        }
    }
}
