/*
 * Maps an integer code to a command source, either app-issued or device-issued.
 */
package com.king.bluetooth.fastble.enums

enum class CmdSourceType private constructor(var type: Int, var des: String) {
    SOURCE_TYPE_APP(0, "App下发指令,设备指令应答"), SOURCE_TYPE_DEVICE(
        1,
        "设备端操作,设备指令应答"
    );

    companion object {
        fun getEnum(code: Int): CmdSourceType {
            for (sourceType in values()) {
                if (code == sourceType.type) {
                    return sourceType
                }
            }
            // Any code that matches neither type, such as 5, falls back to SOURCE_TYPE_DEVICE
            // instead of failing.
            return SOURCE_TYPE_DEVICE
        }
    }
}
