/*
 * Carries one device's activity-amount setting (switch, duration, amount) with the base result
 * fields; the three settings default to false and 0, so callers that omit them must pass
 * isSuccess, message and mac by name.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/*
* 保健操内容
*
* */
class ChangeActivityAmountInfoBusinessEvent(
    var switchState: Boolean = false,  //开关
    var time: Int = 0,                 //活态时长
    var activityValue: Int = 0,        //活态量
    override var isSuccess: Boolean,
    override var message: String,
    override var mac: String
) : BaseDeviceBusinessEvent() {
    companion object {
        const val KEY_CHANGE_ACTIVITY_AMOUNT_INFO = "change_activity_amount_info_business"
    }
}
