/*
 * Watch-face (dial) commands for wear watches, layered on the wear device control. Each method
 * forwards a fixed operation code and its string payload unchanged to sendCommandAndData, so this
 * layer holds no state and parses nothing.
 */
package com.landanex.device.module.conversiondata.business.device.business.wear.watch

import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseWearWatchDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.wear.base.BaseWearDeviceControl

open class BaseWearWatchControl : BaseWearDeviceControl(), IBaseWearWatchDeviceControl {

    /**
     * The dial-list request carries no arguments, so it sends an empty payload.
     */
    override fun getDials() {
        sendCommandAndData("OperationCode_GetDials", "")

    }

    override fun setDial(data: String) {
        sendCommandAndData("OperationCode_SetDial", data)
    }

    override fun installDial(data: String) {

        sendCommandAndData("OperationCode_InstallDial", data)
    }

    override fun deleteDial(data: String) {
        sendCommandAndData("OperationCode_DeleteDial", data)
    }

    override fun setWatchDialOrder(data: String) {
        sendCommandAndData("OperationCode_SetWatchDialOrder", data)
    }

}
