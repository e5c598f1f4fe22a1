/*
 * Lookup table from command byte to constant. getEnum scans values() in declaration order and
 * returns the first constant whose code is equal, otherwise UNKNOWN_CODE. Bytes 12, 14, 15 and
 * anything above 17 match no constant.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * @description 指令编码id
 */
enum class CmdCodeType (val code: Byte,val des: String){
    // 指令编码
    UNKNOWN_CODE(-1,"未知指令"),
    DEVICE_SYSTEM_CODE(0,"设备系统指令"),
    DEVICE_FUNCTION_CONTROL(1,"设备功能控制"),
    DEVICE_STATUS_REPORT(2,"设备状态上报"),
    MODULE_CONFIG_CODE(5,"模组配置指令"),
    DEVICE_OTA_CODE(6,"设备OTA指令"),
    DEVICE_TECHNIQUE_CODE(7,"设备手法指令"),
    DEVICE_OFFLINE_DATA(8,"设备离线数据"),
    SUB_DEVICE_CONTROL_CODE(9,"子设备控制指令"),
    SUB_DEVICE_REPORT_CODE(10,"子设备上报指令"),
    DEVICE_FACTORY_TEST_CODE(11,"设备产测指令"),
    MODULE_COMMUNICATION_CODE(13,"蓝牙模组通讯指令"),
    DEVICE_JSON_CODE(16,"设备Json指令"),
    DEVICE_CUSTOM_CODE(17,"设备自定义指令"),
    /**
     * Declared after code 17, yet lookup compares codes, so this still matches byte 3. Declaration
     * order only affects values() and ordinal.
     */
    DEVICE_MULTI_FUNCTION_CONTROL(3,"设备多功能控制，预留"),
    DEVICE_MULTI_FUNCTION_REPORT(4,"设备多功能上报，预留");

    companion object {
        fun getEnum(code: Byte): CmdCodeType{
            for (cmd in values()){
                if (code == cmd.code){
                    return cmd
                }
            }
            return UNKNOWN_CODE
        }
    }
}
