/*
 * A function object that returns a new, empty map of String to BleDevice on each call.
 */
package com.king.bluetooth.protocol.neck

import com.king.bluetooth.fastble.data.BleDevice

internal object ScanDataMapProvider : () -> HashMap<String, BleDevice> {
    override fun invoke(): HashMap<String, BleDevice> {
        return HashMap<String, BleDevice>()
    }
}
