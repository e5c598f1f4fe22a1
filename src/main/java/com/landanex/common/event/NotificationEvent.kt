/*
 * Wraps the latest NotificationBarBean in an event object whose bean can be replaced after
 * construction.
 */
package com.landanex.common.event

import com.landanex.common.bean.NotificationBarBean

/**
 *desc   : 发送最新通知栏数据事件
 */
class NotificationEvent(bean: NotificationBarBean) {

    companion object  {
        const val KEY_NOTIFICATION_DATA = "key_notification_data"
    }

    var bean:NotificationBarBean = bean
}
