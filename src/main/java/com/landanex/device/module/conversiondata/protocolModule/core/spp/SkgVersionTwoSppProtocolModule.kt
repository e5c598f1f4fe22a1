/*
 * Runs a version-two SPP protocol over BaseSppProtocolModule and feeds a per-instance
 * SppOtaService. Every outgoing command, received chunk, write success and MTU change reaches that
 * service, and it writes back through this module's queue via the callback set in init. Non-OTA
 * commands also take the base send path. One retry counter, shared by all commands, re-queues
 * timed-out writes.
 */
package com.landanex.device.module.conversiondata.protocolModule.core.spp

import com.landanex.common.bean.FactoryProtocolBean
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.ota.IOTAUpgradeCallBack
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.ota.SppOtaService
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.receive.skg.BaseSkgVersionTwoBleReceiveDataTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.skg.BaseSkgVersionTwoSppSendTransform
import com.landanex.device.module.conversiondata.protocolModule.core.inter.ICommandCallBack
import com.landanex.device.module.conversiondata.protocolModule.utils.ProtocolModuleLog

open class SkgVersionTwoSppProtocolModule : BaseSppProtocolModule() {

    //固件升级处理服务
    private val otaService = SppOtaService()

    /**
     * Only the OTA file transfer is told the new MTU.
     */
    override fun changeMtuSuccess(mtu: Int) {
        otaService.setFileTransferMtu(mtu)
    }

    override fun init(deviceId: String, moduleId: String, bean: FactoryProtocolBean?) {
        super.init(deviceId, moduleId, bean)

        // Assigned after super.init so this 5000 ms value wins over any value the base init sets.
        fileOperationTimeout = 5 * 1000L
        otaService.otaUpgradeInterface = object : IOTAUpgradeCallBack {
            override fun onWriteCallBack(cmdCode: String, data: String) {
                ProtocolModuleLog.d("otaService-->cmdCode:$cmdCode, data:$data")
                mCommandCallBack?.onResponse(
                    this@SkgVersionTwoSppProtocolModule.deviceId,
                    this@SkgVersionTwoSppProtocolModule.moduleId,
                    cmdCode,
                    data
                )
            }

            override fun writeToBleDevice(
                bs: ByteArray?,
                cmdCode: String,
                commandFilter: Boolean,
                timeout: Long
            ) {
                // OTA bytes share the ordinary write queue and carry no per-write callback, so
                // completion reaches the service through writeSuccessCallBack.
                writeDataToQueue(bs, cmdCode, null, commandFilter, timeout)
            }
        }

    }


    /**
     * With a maximum of 3, a command is re-queued three times, and the fourth timeout resets the
     * counter and goes to the base class. Timeouts of different commands add up, because only an
     * OTA reply or a give-up resets the counter.
     */
    override fun onCommandTimeOut(functionCode: String, data: ByteArray?) {
        if (cmdTimeOutRetryCount < cmdTimeOutRetryMaxCount) {
            ProtocolModuleLog.d(
                "onCommandTimeOut-->cmdCode:$functionCode, data:${HexUtils.encodeHexStr(data)}" +
                        "  ,cmdTimeOutRetryCount:$cmdTimeOutRetryCount"
            )
            cmdTimeOutRetryCount++
            writeDataToQueue(data, functionCode, null, true, 0)
        } else {
            cmdTimeOutRetryCount = 0
            super.onCommandTimeOut(functionCode, data)
        }
    }

    /**
     * The parsed result goes to handleReadDataCallBack even when it is null, and the raw bytes
     * reach the OTA service whether parsing worked or not.
     */
    override fun readData(data: ByteArray) {
        val commonDataParse = dataSendTransform?.read(data)
        handleReadDataCallBack(commonDataParse)
        if (commonDataParse != null) {
            if (commonDataParse.functionCode == "OperationCode_OTA") {
                cmdTimeOutRetryCount = 0
            }
        }
        otaService.receiveDataFromDevice(deviceId, data)
    }

    override fun sendCommandAndData(cmdCode: String, data: String, timeout: Long) {
        // Ordinary commands go out as A5 frames (the BLE v2 encoders); OTA is the BES exchange,
        // which has no A5 encoder.
        if (cmdCode != "OperationCode_OTA") {
            super.sendCommandAndData(cmdCode, data, timeout)
        }
        // Runs for every command code, so the OTA service also sees ordinary commands after the
        // base path has queued them.
        otaService.sendCommandAndData(cmdCode, data, timeout)
    }

    override fun createReceiveDataTransform(): BaseSkgVersionTwoBleReceiveDataTransform? {
        return BaseSkgVersionTwoBleReceiveDataTransform()
    }

    override fun createSendDataTransform(): BaseSkgVersionTwoSppSendTransform? {
        return BaseSkgVersionTwoSppSendTransform()
    }


    override fun setSppUUIDService(uuid_service: String) {

    }

    override fun getSppUUIDService(): String {
        return ""
    }


    @Throws(InterruptedException::class)
    override fun writeSuccessCallBack(
        messageId: String,
        data: ByteArray?,
        cmdCode: String,
        callBack: ICommandCallBack?,
    ) {
        // Base handling runs first, and if it throws, the OTA service is not told of the write.
        super.writeSuccessCallBack(messageId, data, cmdCode, callBack)
        otaService.writeDataSuccess(data, cmdCode)
    }

}
