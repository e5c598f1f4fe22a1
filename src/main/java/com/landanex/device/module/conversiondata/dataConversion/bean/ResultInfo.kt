/*
 * Holds a state code, defaulting to -1, and a state message.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

data class ResultInfo(
    var stateCode: Int = -1,
    var stateMsg: String = ""
) {
    /**
     * Puts stateMsg in single quotes so that leading or trailing spaces stay visible in the
     * output.
     */
    override fun toString(): String {
        return "ResultInfo(stateCode=$stateCode, stateMsg='$stateMsg')"
    }
}
