package com.landanex.business.event

import com.landanex.common.bean.NotificationBarBean

// 通话数据
class CallStateDataEvent(var bean: NotificationBarBean)
