/*
 * Holds a sensor collection mode and frequency (default 500), plus a success flag, a message and a
 * failure code.
 */
package com.landanex.device.massager.bean

import com.king.bluetooth.protocol.neck.util.CmdUtils

data class SensorCollectControlBean(
    var mode: Int = 0,
    var frequency: Int = 500,
    var isSuccess: Boolean = false,
    var msg: String? = null,
    var code: CmdUtils.FailCode? = null
)
