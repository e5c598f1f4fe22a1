/*
 * An MTU callback whose two handlers only log through BleLog.e, recording the new MTU on success
 * and the exception on failure. It changes no state.
 */
package com.king.bluetooth.protocol.neck

import com.king.bluetooth.fastble.callback.BleMtuChangedCallback
import com.king.bluetooth.fastble.exception.BleException
import com.king.bluetooth.fastble.utils.BleLog

class BleNeckMtuCallback internal constructor() : BleMtuChangedCallback() {
    override fun onMtuChanged(mtu: Int) {
        BleLog.e("onMtuChanged: $mtu")
    }

    override fun onSetMTUFailure(exception: BleException) {
        BleLog.e("onsetMTUFailure$exception")
    }
}
