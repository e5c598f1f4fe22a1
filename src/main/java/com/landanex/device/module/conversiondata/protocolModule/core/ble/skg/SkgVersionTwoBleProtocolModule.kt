/*
 * Connects an SKG version-two BLE device to the shared BLE module base and to two side services, a
 * TechniqueService and an OtaService. Each notification is parsed by the send transform for the
 * upper callback and split into frames. Frames of type SEND_PACKAGE are acknowledged, and every
 * frame is offered first to the OTA service and then to the technique service. Every outgoing
 * command goes to the base class and then, even if that throws, to the technique service followed
 * by the OTA service. Both services receive the negotiated MTU, and their write and response
 * callbacks are installed in init and route back through this module.
 */
package com.landanex.device.module.conversiondata.protocolModule.core.ble.skg

import com.landanex.common.bean.FactoryProtocolBean
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.FrameType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.ota.IOTAUpgradeCallBack
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.ota.OtaService
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.techniqueUpgrade.ITechniqueUpgradeCallBack
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.techniqueUpgrade.TechniqueService
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.receive.skg.BaseSkgVersionTwoBleReceiveDataTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.bean.CommonDataParse
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.skg.BaseSkgVersionTwoBleSendTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.skg.utils.SkgVersionTwoBleProtocolUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog
import com.landanex.device.module.conversiondata.protocolModule.core.ble.BaseBleProtocolModule
import com.landanex.device.module.conversiondata.protocolModule.utils.ProtocolModuleLog

open class SkgVersionTwoBleProtocolModule : BaseBleProtocolModule() {
    /**
     * Its response callback clears a pending handler message for the command before reporting,
     * which the OTA callback does not do.
     */
    private val techniqueService = TechniqueService()

    private val otaService = OtaService()

    private val skgVersionTwoBleProtocolUtils = SkgVersionTwoBleProtocolUtils()


    override fun changeMtuSuccess(mtu: Int) {
        // The base handler runs first, and then the same MTU reaches the technique service and the
        // OTA service in that order.
        super.changeMtuSuccess(mtu)
        techniqueService.setFileTransferMtu(mtu)
        otaService.setFileTransferMtu(mtu)
    }

    override fun init(deviceId: String, moduleId: String, protocolBean: FactoryProtocolBean?) {
        super.init(deviceId, moduleId, protocolBean)
        // Both callbacks read deviceId and moduleId from the outer module at call time, not from
        // the init parameters.
        techniqueService.techniqueUpgradeInterface = object : ITechniqueUpgradeCallBack {
            override fun onWriteCallBack(cmdCode: String, data: String) {
                ProtocolModuleLog.d("techniqueUpgrade-->cmdCode:$cmdCode, data:$data")
                // Removes any handler message whose id is built from cmdCode and null before the
                // response is passed to mCommandCallBack.
                removeHandlerMessage(buildHandlerMessageId(cmdCode, null))
                mCommandCallBack?.onResponse(
                    this@SkgVersionTwoBleProtocolModule.deviceId,
                    this@SkgVersionTwoBleProtocolModule.moduleId, cmdCode, data
                )
            }

            override fun writeToBleDevice(data: ByteArray?, cmdCode: String, delay: Long) {
                // Technique writes go through the module's queue with a null index and the flag
                // set to true. OTA writes, by contrast, go straight to writeDataToBleDevice.
                writeDataToQueue(data, cmdCode, null, true, delay)
            }
        }
        otaService.otaUpgradeInterface = object : IOTAUpgradeCallBack {
            override fun onWriteCallBack(cmdCode: String, data: String) {
                ProtocolModuleLog.d("otaService-->cmdCode:$cmdCode, data:$data")
                mCommandCallBack?.onResponse(
                    this@SkgVersionTwoBleProtocolModule.deviceId,
                    this@SkgVersionTwoBleProtocolModule.moduleId, cmdCode, data
                )
            }

            override fun writeToBleDevice(data: ByteArray?, cmdCode: String, delay: Long) {
                // The key is moduleId_cmdCode_null; for example, m1 and A0 give m1_A0_null.
                writeDataToBleDevice(
                    "${this@SkgVersionTwoBleProtocolModule.moduleId}_${cmdCode}_null",
                    data, cmdCode, delay
                )
            }
        }
    }

    override fun readData(data: ByteArray, notifyUUID: String) {
        // Parsed before framing and delivered only after every frame has been acknowledged and
        // dispatched; it is null when dataSendTransform is null.
        val parse: CommonDataParse? = dataSendTransform?.read(data)
        // A null frame list skips the acknowledgements and both services, but the callback below
        // still runs.
        skgVersionTwoBleProtocolUtils.buildFrameData(data)?.forEachIndexed { index, bean ->
            // Frames sent by the device are acknowledged with a receive frame
            if (bean.frameType == FrameType.SEND_PACKAGE) {
                // The frame is changed in place, so both services see RECEIVE_PACKAGE for frames
                // the device sent.
                bean.frameType = FrameType.RECEIVE_PACKAGE
                val response: ByteArray = bean.build(true)
                writeDataToQueue(response, "模块应答", index, false, 0L)
                DataConversionLog.d("应答--->" + HexUtils.encodeHexStr(response))
            }
            // Each frame reaches the OTA service before the technique service, and both receive
            // every frame whatever its type.
            otaService.receiveDataFromDevice(deviceId, bean)
            techniqueService.receiveDataFromDevice(deviceId, bean)
        }
        handleReadDataCallBack(parse)
    }

    override fun sendCommandAndData(cmdCode: String, data: String, delay: Long) {
        // Exceptions from the base send are printed and dropped. The finally block then forwards
        // every command to the technique service and then the OTA service, even commands the base
        // failed on.
        try {
            super.sendCommandAndData(cmdCode, data, delay)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            techniqueService.sendCommandAndData(cmdCode, data, delay)
            otaService.sendCommandAndData(cmdCode, data, delay)
        }
    }

    override fun createReceiveDataTransform(): BaseSkgVersionTwoBleReceiveDataTransform? {
        return BaseSkgVersionTwoBleReceiveDataTransform()
    }

    override fun createSendDataTransform(): BaseSkgVersionTwoBleSendTransform? {
        return BaseSkgVersionTwoBleSendTransform()
    }
}
