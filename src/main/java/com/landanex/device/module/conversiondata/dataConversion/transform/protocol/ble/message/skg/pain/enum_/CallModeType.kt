/*
 * Maps integer call-mode values to constants by scanning values(). Any integer that matches no
 * constant gets UNKNOWN_CALL_MODE, the same as -1.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * @description 调用模式枚举
 */
enum class CallModeType(val type: Int,val des: String) {

    UNKNOWN_CALL_MODE(-1,"未知"),
    ASYNCHRONOUS_CALL_MODE(0,"异步调用"),
    SYNCHRONOUS_CALL_MODE(1,"同步调用");

    companion object {
        fun getEnum(type:Int): CallModeType{
            for(status in values()){
                if (type == status.type){
                    return status
                }
            }
            // For example, 2 or 5 land here.
            return UNKNOWN_CALL_MODE
        }
    }
}
