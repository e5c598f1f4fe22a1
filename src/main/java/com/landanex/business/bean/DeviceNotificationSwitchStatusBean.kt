/*
 * Mutable holder of six notification switch flags, each stored as an Int that defaults to zero;
 * toString prints all six.
 */
package com.landanex.business.bean

/**
 * 设备通知消息开关状态
 */
class DeviceNotificationSwitchStatusBean(
    var isOpenNotification: Int = 0,   //消息通知
    var isOpenSkg: Int = 0,            //著迷健康
    var isOpenTelephone: Int = 0,      //来电提醒
    var isOpenSms: Int = 0,            //短信提醒
    var isOpenWeChat: Int = 0,         //微信
    var isOpenOther: Int = 0,          //其他消息
) {

    /**
     * Written by hand because this is a plain class, not a data class.
     */
    override fun toString(): String {
        return "DeviceNotificationSwitchStatusBean(isOpenNotification=$isOpenNotification, isOpenSkg=$isOpenSkg, isOpenTelephone=$isOpenTelephone, isOpenSms=$isOpenSms, isOpenWeChat=$isOpenWeChat ,isOpenOther=$isOpenOther)"
    }

}
