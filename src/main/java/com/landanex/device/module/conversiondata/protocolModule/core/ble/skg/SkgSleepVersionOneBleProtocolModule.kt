/*
 * Connects an SKG sleep device's BLE link to the shared BLE module base and to an OtaService. Each
 * notification is parsed by the send transform for the upper callback, and is also split into
 * frames. Frames of type SEND_PACKAGE are acknowledged, and every frame is then handed to the OTA
 * service. Outgoing commands go to the base class first and then, even if that throws, to the OTA
 * service. The OTA service's write and response callbacks are installed in init and route back
 * through this module, and the negotiated MTU is forwarded to it.
 */
package com.landanex.device.module.conversiondata.protocolModule.core.ble.skg

import com.landanex.common.bean.FactoryProtocolBean
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.FrameType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.ota.IOTAUpgradeCallBack
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.ota.OtaService
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.receive.skg.sleep.BaseSkgSleepVersionOneBleReceiveDataTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.bean.CommonDataParse
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.skg.BaseSkgSleepVersionOneBleSendTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.skg.utils.SkgVersionTwoBleProtocolUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog
import com.landanex.device.module.conversiondata.protocolModule.core.ble.BaseBleProtocolModule
import com.landanex.device.module.conversiondata.protocolModule.utils.ProtocolModuleLog

open class SkgSleepVersionOneBleProtocolModule : BaseBleProtocolModule() {

    /**
     * Its callbacks are assigned in init, and they read deviceId and moduleId from this module
     * each time they are invoked.
     */
    private val otaService = OtaService()

    /**
     * Used in this class only to split raw notification bytes into frame objects in readData.
     */
    private val skgVersionTwoBleProtocolUtils = SkgVersionTwoBleProtocolUtils()

    override fun changeMtuSuccess(mtu: Int) {
        // The base handler runs first, and then the OTA service receives the same MTU value for
        // its file transfer.
        super.changeMtuSuccess(mtu)
        otaService.setFileTransferMtu(mtu)
    }

    override fun init(deviceId: String, moduleId: String, protocolBean: FactoryProtocolBean?) {
        super.init(deviceId, moduleId, protocolBean)
        // The callbacks read deviceId and moduleId from the outer module at call time through the
        // labelled this, not from the init parameters.
        otaService.otaUpgradeInterface = object : IOTAUpgradeCallBack {
            override fun onWriteCallBack(cmdCode: String, data: String) {
                ProtocolModuleLog.d("otaService-->cmdCode:$cmdCode, data:$data")
                mCommandCallBack?.onResponse(
                    this@SkgSleepVersionOneBleProtocolModule.deviceId,
                    this@SkgSleepVersionOneBleProtocolModule.moduleId, cmdCode, data
                )
            }

            override fun writeToBleDevice(data: ByteArray?, cmdCode: String, delay: Long) {
                // The queue key is moduleId, cmdCode and the literal null joined by underscores;
                // for example, moduleId m1 and cmdCode A0 give m1_A0_null.
                writeDataToBleDevice(
                    "${this@SkgSleepVersionOneBleProtocolModule.moduleId}_${cmdCode}_null",
                    data, cmdCode, delay
                )
            }
        }
    }

    override fun readData(data: ByteArray, notifyUUID: String) {
        // Parsed from the whole notification before framing, but delivered only after all frames
        // are acknowledged and passed to OTA; it is null when dataSendTransform is null.
        val parse: CommonDataParse? = dataSendTransform?.read(data)
        // A null frame list skips acknowledgements and OTA dispatch, but the parse result is still
        // delivered below.
        skgVersionTwoBleProtocolUtils.buildFrameData(data)?.forEachIndexed { index, bean ->
            // Frames sent by the device are acknowledged with a receive frame
            if (bean.frameType == FrameType.SEND_PACKAGE) {
                // The frame is changed in place, so the OTA service afterwards sees
                // RECEIVE_PACKAGE for frames the device sent.
                bean.frameType = FrameType.RECEIVE_PACKAGE
                val response: ByteArray = bean.build(true)
                // The frame's position within this notification is passed along with the
                // acknowledgement, with zero delay.
                writeDataToQueue(response, "模块应答", index, false, 0L)
                DataConversionLog.d("应答--->" + HexUtils.encodeHexStr(response))
            }
            otaService.receiveDataFromDevice(deviceId, bean)
        }
        handleReadDataCallBack(parse)
    }

    override fun sendCommandAndData(cmdCode: String, data: String, delay: Long) {
        // An exception from the base send is printed and swallowed, and the finally block still
        // lets the OTA service see every command, including ones the base failed on.
        try {
            super.sendCommandAndData(cmdCode, data, delay)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            otaService.sendCommandAndData(cmdCode, data, delay)
        }
    }

    override fun createReceiveDataTransform(): BaseSkgSleepVersionOneBleReceiveDataTransform? {
        return BaseSkgSleepVersionOneBleReceiveDataTransform()
    }

    override fun createSendDataTransform(): BaseSkgSleepVersionOneBleSendTransform? {
        return BaseSkgSleepVersionOneBleSendTransform()
    }
}
