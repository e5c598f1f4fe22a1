package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/*
* 改變擡頭提醒其狀態
*          switchState = true 開啓   false 關閉
*          isSmart     = true 智能   false 自定義
*          time        = 自定義時間
*          angle       = 自定義深度
* */
class ChangeBowHeadRemindStatusBusinessEvent(
    var switchState: Boolean = false,
    var isSmart: Boolean = false,
    var time: Int = 0,
    var angle: Int = 0,
    override var isSuccess: Boolean,
    override var message: String,
    override var mac: String
) : BaseDeviceBusinessEvent() {
    /**
     * All four settings default to off or 0, so building the event without them requires naming
     * isSuccess, message and mac.
     */
    companion object {
        const val KEY_CHANGE_BOW_HEAD_REMIND_STATUS = "change_bow_head_remind_status_business"
    }
}
