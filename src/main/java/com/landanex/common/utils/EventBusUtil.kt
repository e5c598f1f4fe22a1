package com.landanex.common.utils

import com.landanex.common.bean.MessageEvent
import org.greenrobot.eventbus.EventBus

/**
 * register calls v only when o(subscriber) is false, and unregister calls A only when it is true,
 * so both decide on the same check.
 */
object EventBusUtil {
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().o(subscriber)) {
            EventBus.getDefault().v(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().o(subscriber)) {
            EventBus.getDefault().A(subscriber)
        }
    }

    /**
     * 发送消息通知
     */
    fun sendEvent(event: MessageEvent) {
        EventBus.getDefault().q(event)
    }

    /**
     * 发送粘性消息通知
     */
    fun sendStickyEvent(event: MessageEvent) {
        EventBus.getDefault().t(event)
    }

    /**
     * 删除事件
     */
    fun removeStickyEvent(event: MessageEvent) {
        EventBus.getDefault().y(event)
    }
    /**
     * 删除所有事件
     */
    fun removeStickyAllEvent() {
        EventBus.getDefault().w()
    }
}
