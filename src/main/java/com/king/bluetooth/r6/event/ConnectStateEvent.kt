/*
 * Reports a connection state code with optional watch details. deviceState defaults to 0, which
 * equals CALLBACK_TYPE_CONNECT_FAIL, so an unset state reads as a failed connection.
 */
package com.king.bluetooth.r6.event

import com.king.bluetooth.r6.bean.R6DeviceBean

class ConnectStateEvent(
    // 连接状态
    val deviceState: Int = 0,
    // 手表信息
    val deviceBean: R6DeviceBean? = null
) {

    companion object {
        const val CALLBACK_TYPE_CONNECT_SUCCESS = 0x01
        const val CALLBACK_TYPE_CONNECT_FAIL = 0x00
        const val CALLBACK_TYPE_DISCONNECT_DEVICE = 0x02
        const val CALLBACK_TYPE_UNBIND_DEVICE = 0x03
        const val KEY_CONNECT_STATE = "connect_r6_state"
    }
}
