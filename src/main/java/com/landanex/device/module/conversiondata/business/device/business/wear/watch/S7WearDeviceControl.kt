/*
 * Control for the S7 watch that plugs an S7-specific parser and S7 send and receive transforms
 * into the wear watch control through overridden factory methods. It also sets a longer common
 * disposable interval and reports unbinding as successful on its own instead of waiting for a
 * device reply.
 */
package com.landanex.device.module.conversiondata.business.device.business.wear.watch

import com.blankj.utilcode.util.ThreadUtils
import com.landanex.device.module.conversiondata.business.device.parser.base.BaseBasicDataParse
import com.landanex.device.module.conversiondata.business.device.parser.wear.watch.S7WatchDataParse
import com.landanex.device.module.conversiondata.dataConversion.transform.business.receive.base.BaseBasicReceiveDataTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.business.receive.wear.watch.S7WatchReceiveDataTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.business.send.base.BaseBasicSendDataTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.business.send.wear.watch.S7WatchSendDataTransform
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceId

class S7WearDeviceControl : BaseWearWatchControl() {

    /**
     * 1000 * 3 * 2 = 6000 ms; the L suffix makes the product a Long.
     */
    override var commonDisposableInterval: Long = 1000 * 3 * 2L

    override fun setUnBind() {
        sendCommandAndData("OperationCode_SetUnBind", "")//设置解绑
        // Report the unbind as successful after a short delay
        ThreadUtils.runOnUiThreadDelayed({
            // Result code "0" is posted 1200 ms later on the UI thread whether or not the device
            // answered; if baseCallBack is null, nothing is reported.
            baseCallBack?.onResponse(deviceId, "0", "OperationCode_SetUnBind", "")
        }, 1200L)

    }

    /**
     * Each call returns a new parser instance, and the two transform factories below do the same.
     */
    override fun crateDataParse(): BaseBasicDataParse? {
        return S7WatchDataParse()
    }

    override fun createSendDataTransform(): BaseBasicSendDataTransform? {
        return S7WatchSendDataTransform()
    }

    override fun createReceiveDataTransform(): BaseBasicReceiveDataTransform? {
        return S7WatchReceiveDataTransform()
    }
}
