package com.landanex.device.massager.bean

/**
 * @Description: 活动
 */
data class ActivityAmountInfoBean(
    var switchState: Boolean = false,
    var time: Int = 1,
    var activityValue: Int = 65535,
    var total: Int? = null//总额度
)
