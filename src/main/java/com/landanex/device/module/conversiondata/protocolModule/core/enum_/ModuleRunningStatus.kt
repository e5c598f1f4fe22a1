/*
 * Maps integer device status codes to running states, each with a Chinese description, and falls
 * back to the default state for unknown codes.
 */
package com.landanex.device.module.conversiondata.protocolModule.core.enum_

//----------------------设备状态--------------
enum class ModuleRunningStatus (val type:Int,val des:String){

    DEFAULT_TYPE(-1,"默认状态"),
    CHARGE_TYPE(0,"充电中"),//设备在充电
    UPGRADE_TYPE(1,"升级中"),//设备升级
    DATA_SYNC_TYPE(2,"数据同步中");//设备在同步数据
    companion object{
        fun getEnum(type:Int):ModuleRunningStatus{
            for(value in values()){
                if (type == value.type){
                    return value
                }
            }
            // Reached when no constant's type matches, so getEnum(7) returns the same DEFAULT_TYPE
            // as getEnum(-1).
            return DEFAULT_TYPE
        }
    }
}
