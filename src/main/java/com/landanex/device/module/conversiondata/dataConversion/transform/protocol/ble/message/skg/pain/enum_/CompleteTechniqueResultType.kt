/*
 * Converts a result byte to its constant by scanning values(), falling back to UNKNOWN_TYPE.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

enum class CompleteTechniqueResultType(val type: Byte,val des: String) {
    UNKNOWN_TYPE(-1,"未知"),
    SUCCESS_TYPE(0,"成功"),
    FAIL_CHECK_TYPE(1,"校验失败"),
    FAIL_SIZE_TYPE(2,"大小错误");

    companion object{
        fun getEnum(type: Byte): CompleteTechniqueResultType{
            for (current in values()){
                if (type == current.type){
                    return current
                }
            }
            // Any byte other than 0, 1 or 2 ends here, for example 3.
            return UNKNOWN_TYPE
        }
    }
}
