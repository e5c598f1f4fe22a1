package com.landanex.common.enum_

import com.landanex.common.utils.AppUtils

enum class NotificationType(val key: String, val desc: String) {
    //本应用的通知,包名可不同
    NOTIFICATION_SKG(AppUtils.getAppPackageName(),"示例应用"),
    //qq
    NOTIFICATION_QQ("com.tencent.mobileqq", "QQ"),
    //微信
    NOTIFICATION_WECHAT("com.tencent.mm", "微信"),
    //短信
    NOTIFICATION_SMS("com.android.mms", "短信"),
    //来电话
    CALL_STATE_RINGING("call_state_ringing", "来电话"),
    //挂电话
    CALL_STATE_IDLE("call_state_idle", "挂电话");

    companion object {
        /**
         * Returns the desc of the first constant whose key matches; an unknown key yields an empty
         * string, never null.
         */
        fun getValue(key:String): String {
            for (c in values()) {
                if (c.key == key) {
                    return c.desc
                }
            }
            return ""
        }
    }

}
