/*
 * Maps integer Bluetooth connection-state keys to enum constants; getEnum returns the constant
 * whose key matches, or DEVICE_CODE_UNKNOWN_TYPE otherwise.
 */
package com.landanex.device.module.conversiondata.dataConversion.enums

/**
 * 蓝牙设备连接状态
 */
enum class DeviceConnectStateCode constructor(    val key: Int,    val value: String) {
    DEVICE_CODE_UNKNOWN_TYPE(0,"未知类型"),
    DEVICE_CODE_CONNECTING(1,"设备连接中"),
    DEVICE_CODE_CONNECTED(2,"设备已连接"),
    DEVICE_CODE_DISCONNECTED(3,"设备已断开"),
    DEVICE_CODE_CONNECT_STATE_ERROR(7,"失败");

    companion object {

       fun getEnum(key:Int):DeviceConnectStateCode{
           values().forEach {
               if (key == it.key){
                   // forEach is inline, so this return leaves getEnum itself, not just the lambda;
                   // keys 4 to 6 never match.
                   return it
               }
           }
           return DEVICE_CODE_UNKNOWN_TYPE
       }
    }
}
