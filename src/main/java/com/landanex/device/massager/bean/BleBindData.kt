package com.landanex.device.massager.bean

/**
 *    desc:蓝牙绑定结果
 */
data class BleBindData(
    var result: Boolean = false,
    var message: String = "",
    var bluetoothName: String = "",
    var mac: String = "",
)
