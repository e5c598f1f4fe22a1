/*
 * Open base for device result events, holding a success flag, nullable fail code, message and mac,
 * all defaulted so subclasses can call it with no arguments.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

open class BaseDeviceEvent(
    open var isSuccess: Boolean = false,
    open var code: CmdUtils.FailCode? = null,
    open var message: String = "",
    open var mac: String = "",
)
