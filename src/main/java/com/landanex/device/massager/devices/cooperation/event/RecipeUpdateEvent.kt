/*
 * Reports the progress of a recipe firmware upgrade for one device, with progress and max as
 * integer counters and callbackType set to one of the CALLBACK_TYPE constants below.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

/**
 * 升级食谱固件事件
 */
class RecipeUpdateEvent(
    var callbackType:Int,
    var progress: Int,
    var max: Int,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {
    
    /**
     * The callback type values do not follow the order of the stages: fail is 0, start is 1,
     * finish is 2 and transferring is 3, so compare against the constants rather than by size.
     */
    companion object {
        //食谱升级回调类型-开始升级
        const val CALLBACK_TYPE_UPGRADE_START = 1
        //食谱升级回调类型-固件传输中
        const val CALLBACK_TYPE_UPGRADING = 3
        //食谱升级回调类型-固件传输完成
        const val CALLBACK_TYPE_UPGRADE_FINISH = 2
        //食谱升级回调类型-升级失败
        const val CALLBACK_TYPE_UPGRADE_FAIL = 0
        
        /**
         * 食谱升级Key
         */
        const val KEY_RECIPE_UPDATE = "DEVICE_RECIPE_UPDATE"
    }
}
