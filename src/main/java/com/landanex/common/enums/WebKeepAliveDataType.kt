package com.landanex.common.enums

/**
 *触发类型
 * 0x00: 未知
 * 0x01: 同步配置 SYN
 * 0x02: 同步回复 SYN ACK
 * 0x03: 数据 DATA
 * 0x04: 数据确认 DATA ACK
 * 0x05: 定时同步 TIMELY SYN
 * 0x06: 定时同步回复 TIMELY SYN ACK
 * 0x07: 关闭 FIN
 * 0x08: 关闭回复 FIN ACK
 */
enum class WebKeepAliveDataType(val code:Int , val value:String) {
    UNKNOWN_TYPE(0,"未知类型"),
    SYN(1,"SYN"),
    SYN_ACK(2,"SYN_ACK"),
    DATA(3,"DATA"),
    DATA_ACK(4,"DATA_ACK"),
    TIMELY_SYN(5,"TIMELY_SYN"),
    TIMELY_SYN_ACK(6,"TIMELY_SYN_ACK"),
    FIN(7,"FIN"),
    FIN_ACK(8,"FIN_ACK");

    companion object {
        /**
         * Matches on the text value, not the numeric code; unmatched text yields UNKNOWN_TYPE,
         * never null.
         */
        fun getEnum(value: String): WebKeepAliveDataType {
            for (typeEnum in values()) {
                if (value == typeEnum.value) {
                    return typeEnum
                }
            }
            return UNKNOWN_TYPE
        }
    }
}
