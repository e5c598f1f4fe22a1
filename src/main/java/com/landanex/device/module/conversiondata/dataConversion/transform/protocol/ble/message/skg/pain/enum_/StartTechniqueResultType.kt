/*
 * Decodes the reply to a start request into allowed, insufficient space, ID already exists, or
 * unknown.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * des: 允许启动请求结果枚举
 *
 **/
enum class StartTechniqueResultType(val type: Byte, val des: String) {
    UNKNOWN_TYPE(-1, "未知"),
    ALLOW_TYPE(0, "允许启动"),
    SPACE_FULL_TYPE(1, "空间不足"),
    ID_EXISTS_TYPE(2, "ID已经存在");

    companion object {
        fun getEnum(type: Byte): StartTechniqueResultType {
            StartTechniqueResultType.values().forEach {
                if (type == it.type) {
                    return it
                }
            }
            // Only bytes 0 to 2 match a known result; 3 and -1 both yield UNKNOWN_TYPE.
            return UNKNOWN_TYPE
        }
    }
}
