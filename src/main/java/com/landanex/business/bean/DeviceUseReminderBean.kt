package com.landanex.business.bean

//设备使用提醒弹窗
data class DeviceUseReminderBean(
    var isShowReminder: Boolean = true,              //是否显示提醒    默认是true
    var daysDisplayed: Int = 0,                      //已显示天数 0
    var createTime: Long = System.currentTimeMillis(),                      //首次创建时间
    var lastDisplayedTime: Long = 0,                 //最后一次显示时间 0
    var isUserClick:Boolean=false                    //用户是否点击了不再提醒 默认 false未点击
)
