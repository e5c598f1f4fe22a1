package com.landanex.business.event

import com.landanex.common.bean.NotificationBarBean

// 消息数据
class MessageNotificationDataEvent(var bean: NotificationBarBean)
