/*
 * Wraps one mutable MyBluetoothStatus value in a data class, which gives it equality and copy.
 */
package com.landanex.common.bean

import com.landanex.common.enums.MyBluetoothStatus

data class BluetoothStatusBean(
    //蓝牙状态
    var bleStatus:MyBluetoothStatus
)
