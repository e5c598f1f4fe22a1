/*
 * Thin wrapper over the default EventBus instance that registers subscribers and posts or clears
 * normal and sticky MessageEvent notifications.
 */
package com.landanex.common.utils

import com.landanex.common.bean.MessageEvent
import org.greenrobot.eventbus.EventBus

object EventBusUtil {
    fun register(subscriber: Any) {
        // Checking first makes repeat calls harmless, since EventBus throws when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    /**
     * 发送消息通知
     */
    fun sendEvent(event: MessageEvent) {
        EventBus.getDefault().post(event)
    }

    /**
     * 发送粘性消息通知
     */
    fun sendStickyEvent(event: MessageEvent) {
        // The event is also kept as the latest sticky event of its type and delivered to
        // subscribers that register later, until it is removed below.
        EventBus.getDefault().postSticky(event)
    }

    /**
     * 删除事件
     */
    fun removeStickyEvent(event: MessageEvent) {
        EventBus.getDefault().removeStickyEvent(event)
    }
    /**
     * 删除所有事件
     */
    fun removeStickyAllEvent() {
        EventBus.getDefault().removeAllStickyEvents()
    }
}
