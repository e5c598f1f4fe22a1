/*
 * A function object that returns a new, empty map of String to BleDeviceInfoExBean on each call,
 * with nothing cached.
 */
package com.king.bluetooth.protocol.neck

import com.king.bluetooth.protocol.neck.bean.BleDeviceInfoExBean

internal object BleDeviceInfoMapProvider : () -> HashMap<String, BleDeviceInfoExBean> {
    override fun invoke(): HashMap<String, BleDeviceInfoExBean> {
       return HashMap<String, BleDeviceInfoExBean>()
    }
}
