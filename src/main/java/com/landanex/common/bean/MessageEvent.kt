package com.landanex.common.bean

/**
 * EventBus 消息：code 取自 MessageEventCode，data 为随消息带的数据
 */
class MessageEvent(var code: Int, var data: Any? = null)
