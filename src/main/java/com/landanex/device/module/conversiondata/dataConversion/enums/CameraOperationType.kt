/*
 * Maps one-byte camera operation codes to enum constants with Chinese descriptions; getEnum scans
 * every constant and returns UNKNOWN when none matches.
 */
package com.landanex.device.module.conversiondata.dataConversion.enums

// 相机操作
enum class CameraOperationType  (    val code: Byte,    val des: String) {
    UNKNOWN(0x00, "未知"),
    START_CAMERA(0x01, "进入相机"),
    EXIT_CAMERA(0x02, "退出相机"),
    SINGLE_SHOT(0x03, "单拍"),
    CONTINUOUS_SHOT(0x04, "连拍")

    ;

    companion object {
        /**
         * 通过key获取来对应的枚举类
         */
        fun getEnum(code: Byte): CameraOperationType {
            for (e in values()) {
                if (code == e.code) {
                    return e
                }
            }
            // Reached for any byte not listed above, for example 0x05 or a negative value.
            return UNKNOWN
        }
    }
}
