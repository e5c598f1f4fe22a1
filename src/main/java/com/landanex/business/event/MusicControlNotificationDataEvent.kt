package com.landanex.business.event

import com.landanex.business.bean.NotificationMediaBean

// 音乐推送 事件
class MusicControlNotificationDataEvent(var bean: NotificationMediaBean)
