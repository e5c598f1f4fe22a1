/*
 * Carries the key-lock switch state of one device, true meaning on, with the base result fields.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/*
* 改變按鍵鎖定狀態
*        switchState: true 開啓 false 關閉
*
* */
class ChangeKeyLockBusinessEvent(
    var switchState: Boolean = false,
    override var isSuccess: Boolean,
    override var message: String,
    override var mac: String
) : BaseDeviceBusinessEvent() {
    companion object {
        /**
         * Being const, this string is inlined into each caller at compile time, so changing it
         * needs every reader recompiled.
         */
        const val KEY_CHANGE_KEY_LOCK_SWITCH = "change_key_lock_switch_business"
    }
}
