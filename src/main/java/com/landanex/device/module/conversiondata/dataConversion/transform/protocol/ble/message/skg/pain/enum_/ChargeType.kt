/*
 * Maps a charge status byte to its constant by linear search over values().
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

enum class ChargeType(val code:Byte,val des:String) {
    UNKNOWN_TYPE(-1,"未知"),
    CHARGING_TYPE(1,"充电中"),
    CHARGE_COMPLETE_TYPE(2,"充电完成");

    companion object{
        fun getEnum(code:Byte): ChargeType{
            for (current in values()){
                if (code == current.code){
                    return current
                }
            }
            // A code such as 0 or 3 falls through to UNKNOWN_TYPE, the same result as -1.
            return UNKNOWN_TYPE
        }
    }
}
