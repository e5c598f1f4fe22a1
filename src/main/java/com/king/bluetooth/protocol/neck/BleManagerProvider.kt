/*
 * A function object that returns BleManager.getInstance() on each call.
 */
package com.king.bluetooth.protocol.neck

import com.king.bluetooth.fastble.BleManager

internal object BleManagerProvider : () -> BleManager {
    override fun invoke(): BleManager {
        return BleManager.getInstance()
    }
}
