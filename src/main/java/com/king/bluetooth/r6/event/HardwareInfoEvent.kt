package com.king.bluetooth.r6.event

/**
 * 查询硬件信息
 */
class HardwareInfoEvent(
    var firmwareVersion: String = "", // 固件版本号
    var firmwareAddress: String = "", // 固件Flash Size&TX Address
    var resAddress: String = "", // 资源地址
    var deviceModel: String = "", // 设备型号
    var deviceSn: String = "", // 设备SN
    var deviceMac: String = "", // 设备Mac地址
    var deviceFotaType: Int = 0 // 固件升级的目标位置
) {

    companion object {
        /**
         * Strings default to "" and deviceFotaType to 0, so unset fields look like empty replies.
         */
        const val KEY_R6_HARDWARE_INFO = "key_r6_hardware_info"
    }
}
