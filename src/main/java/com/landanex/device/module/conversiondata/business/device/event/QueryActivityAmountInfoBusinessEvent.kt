/*
 * Holds the queried activity settings for one mac. Every payload field has a default, so a failed
 * result needs only isSuccess, message and mac.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * 查询活动计量
 */
class QueryActivityAmountInfoBusinessEvent(
    var switchState: Boolean = false,//true=已开启，false=未开启
    var time: Int = 0,//久坐提醒时长(min),ff=该功能未启用
    var activityValue: Int = 0,//活动量范围(cal),0xff=该功能未启用
    var total: Int = 0,//活动量
    override var isSuccess: Boolean,
    override var message: String,
    override var mac: String
) : BaseDeviceBusinessEvent() {
    companion object {
        /**
         * time and activityValue use 0xff (255) to mean the feature is off.
         */
        const val KEY_QUERY_ACTIVITY_AMOUNT_INFO = "query_activity_amount_info_business"
    }
}
