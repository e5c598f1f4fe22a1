/*
 * Names the install mode byte for a technique: 0 for a permanent download and 1 for a provisional
 * trial, as the des strings give them.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * 安装技法类型枚举
 */
enum class InstallTechniqueType(val type: Byte,
                                  val des: String
) {
    UNKNOWN_TYPE(-1, "未知"),
    PERMANENT_TYPE(0, "正式下载"),
    PROVISIONAL_TYPE(1, "临时体验"),

    ;
    companion object {
        /**
         * Any byte other than 0 or 1 resolves to UNKNOWN_TYPE, the same entry that -1 matches.
         */
        fun getEnum(code: Byte): InstallTechniqueType {
            for (value in InstallTechniqueType.values()) {
                if (code == value.type) {
                    return value
                }
            }
            return UNKNOWN_TYPE
        }
    }
}
