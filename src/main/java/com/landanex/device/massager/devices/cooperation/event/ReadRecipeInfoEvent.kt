/*
 * Carries the result of reading recipe information from the device identified by mac: the recipe
 * count, the recipe id and version lists, and the inherited success flag, message and optional
 * failure code.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

class ReadRecipeInfoEvent(
    var recipeSize: Int,
    var recipeIdList: List<Int>,
    var recipeVersionList: List<Long>,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {
    companion object {

        /**
         * 主事件总线入口：查询食谱信息
         */
        const val KEY_READ_RECIPE_INFO = "DEVICE_READ_RECIPE_INFO"
    }
}
