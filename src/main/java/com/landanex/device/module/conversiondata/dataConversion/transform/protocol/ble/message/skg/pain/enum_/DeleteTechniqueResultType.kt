/*
 * Turns the result byte of a delete-technique reply into an entry with a description.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * 删除技法动作-回包结果类型枚举
 */
enum class DeleteTechniqueResultType(val type: Byte,
                                     val des: String) {
    UNKNOWN_TYPE(-1, "未知"),
    SUCCESS_TYPE(0, "删除成功"),
    NON_EXIST_TYPE(1, "不存在"),
    FAIL_TYPE(2, "删除失败"),
    ;
    companion object {
        /**
         * Returns the entry whose type equals the byte, so 1 gives NON_EXIST_TYPE. Bytes outside 0
         * to 2, including -1, give UNKNOWN_TYPE.
         */
        fun getEnum(code: Byte): DeleteTechniqueResultType {
            for (value in DeleteTechniqueResultType.values()) {
                if (code == value.type) {
                    return value
                }
            }
            return UNKNOWN_TYPE
        }
    }
}
