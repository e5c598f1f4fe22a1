/*
 * Drives one BLE device over two GATT routes: the inherited default service for normal traffic,
 * and a fixed Bluetrum service used for OTA. Outgoing bytes pass through the base class's write
 * queue into writeDataToBleDevice, which picks the service and write UUIDs from the command code.
 * Incoming notifications reach readData, which queues acknowledgements and, on the OTA route,
 * passes the bytes to the shared OtaService. init must run first so the OTA service can write and
 * report results. The Bluetrum notification is subscribed only after setBleMtu succeeds.
 */
package com.landanex.device.module.conversiondata.protocolModule.core.ble.bluetrum

import com.king.bluetooth.fastble.callback.BleMtuChangedCallback
import com.king.bluetooth.fastble.callback.BleNotifyCallback
import com.king.bluetooth.fastble.callback.BleWriteCallback
import com.king.bluetooth.fastble.exception.BleDisconnectException
import com.king.bluetooth.fastble.exception.BleException
import com.king.bluetooth.fastble.utils.HexUtil
import com.landanex.common.bean.FactoryProtocolBean
import com.landanex.common.utils.StringUtils
import com.landanex.device.module.conversiondata.dataConversion.enums.DeviceConnectStateCode
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.ota.IOTAUpgradeCallBack
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.ota.OtaService
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.FrameType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.receive.skg.sleep.BaseSkgSleepVersionOneBleReceiveDataTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.bean.CommonDataParse
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.skg.BaseSkgSleepVersionOneBleSendTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.skg.utils.SkgVersionTwoBleProtocolUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog
import com.landanex.device.module.conversiondata.protocolModule.core.ble.BaseBleProtocolModule
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IConnStateCallBack
import com.landanex.device.module.conversiondata.protocolModule.utils.ProtocolModuleLog
import java.util.UUID

/**
 * 描述：Bluetrum Sleep版本1 Ble传输协议模块
 */
class BluetrumSleepVersionOneBleProtocolModule : BaseBleProtocolModule() {
    /**
     * Fixed UUIDs for the OTA route. They are used in place of the inherited bleUUIDService,
     * bleUUIDWrite and bleUUIDNotify only where this class checks for them.
     */
    private val BLUETRUM_SERVICE_UUID: String = "0000fdb3-0000-1000-8000-00805f9b34fb"
    private val BLUETRUM_WRITE_UUID: String = "0000ff17-0000-1000-8000-00805f9b34fb"
    private val BLUETRUM_NOTIFY_UUID: String = "0000ff18-0000-1000-8000-00805f9b34fb"

    /**
     * One OtaService per module instance. It both receives device data (readData) and outgoing
     * commands (sendCommandAndData), so its state spans both directions.
     */
    private val otaService = OtaService()

    private val skgVersionTwoBleProtocolUtils = SkgVersionTwoBleProtocolUtils()

    /**
     * 设置Notify通知配置
     */
    private fun setBluetrumNotifyConfig() {
        // Without a current device, nothing is subscribed and no callback fires.
        getMBleDevice()?.let {
            getMBleManager().notify(
                it,
                UUID.fromString(BLUETRUM_SERVICE_UUID).toString(),
                UUID.fromString(BLUETRUM_NOTIFY_UUID).toString(),
                object : BleNotifyCallback() {
                    override fun onCharacteristicChanged(data: ByteArray) {
                        ProtocolModuleLog.w("onCharacteristicChanged-->${HexUtil.encodeHexStr(data)}")
                        try {
                            // Always passes BLUETRUM_NOTIFY_UUID, so every packet from this
                            // subscription takes the OTA branch of readData.
                            readData(data, BLUETRUM_NOTIFY_UUID)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ProtocolModuleLog.e("onCharacteristicChanged-->${HexUtil.encodeHexStr(data)}, exception-->${e.message}")
                        }
                    }

                    override fun onNotifyFailure(exception: BleException) {
                        ProtocolModuleLog.e("onNotifyFailure-->code:${exception.code}, des:${exception.description}")
                    }

                    override fun onNotifySuccess() {
                        ProtocolModuleLog.w("onNotifySuccess")
                    }
                })
        }
    }

    override fun init(
        deviceId: String,
        moduleId: String,
        bean: FactoryProtocolBean?,
    ) {
        super.init(deviceId, moduleId, bean)

        // Replaces the OTA service's callback on every init. It is the only way OtaService reports
        // results and reaches the device, so OTA does nothing useful before init.
        otaService.otaUpgradeInterface = object : IOTAUpgradeCallBack {
            override fun onWriteCallBack(cmdCode: String, data: String) {
                ProtocolModuleLog.d("otaService-->cmdCode:${cmdCode}, data:${data}")

                // OTA progress and results are reported to the same command callback as normal
                // responses, tagged with this module's ids.
                mCommandCallBack?.onResponse(
                    this@BluetrumSleepVersionOneBleProtocolModule.deviceId,
                    this@BluetrumSleepVersionOneBleProtocolModule.moduleId,
                    cmdCode,
                    data,
                )
            }

            override fun writeToBleDevice(
                bs: ByteArray?,
                cmdCode: String,
                delayMillis: Long,
            ) {
                // OTA frames share the normal write queue, so they are serialized with other
                // writes. They pass the OTA service's command code along, which the UUID lookups
                // below test.
                writeDataToQueue(bs, cmdCode, null, false, delayMillis)
            }

        }

    }

    /**
     * 获取Service的uuid
     */
    private fun getBleUUIDServiceByCmd(cmdCode: String?): String {
        // Null or empty code falls back to the default service. Only the exact string
        // "OperationCode_OTA" selects the Bluetrum service, e.g. "OperationCode_OTA" gives
        // BLUETRUM_SERVICE_UUID, while "模块应答" gives bleUUIDService.
        return if (StringUtils.isEmpty(cmdCode)) {
            bleUUIDService
        } else {
            cmdCode?.let {
                if (cmdCode == "OperationCode_OTA") {
                    BLUETRUM_SERVICE_UUID
                } else {
                    bleUUIDService
                }
            } ?: bleUUIDService
        }
    }

    /**
     * 获取Write的uuid
     */
    private fun getBleUUIDWriteByCmd(cmdCode: String?): String {
        // Same rule as the service lookup, so service and characteristic always come from the same
        // route.
        return if (StringUtils.isEmpty(cmdCode)) {
            bleUUIDWrite
        } else {
            cmdCode?.let {
                if (cmdCode == "OperationCode_OTA") {
                    BLUETRUM_WRITE_UUID
                } else {
                    bleUUIDWrite
                }
            } ?: bleUUIDWrite
        }
    }

    /**
     * 读取数据
     * @param notifyUUID String
     * @param data ByteArray
     */
    override fun readData(data: ByteArray, notifyUUID: String) {

        var dataConversionResult: CommonDataParse? = null

        // Data from any other notify UUID is ignored entirely, and handleReadDataCallBack is not
        // called.
        if (notifyUUID == bleUUIDNotify) {

            // A null transform yields a null result, which is still handed to
            // handleReadDataCallBack.
            dataConversionResult = dataSendTransform?.read(data)

            // 解析数据
            val basicMessageList = skgVersionTwoBleProtocolUtils.buildFrameData(data)

            // The index of each frame within this packet is passed with its acknowledgement. For
            // example, if the packet splits into two frames and only the second is SEND_PACKAGE,
            // one reply is queued with index 1.
            basicMessageList?.forEachIndexed { index, basicMessage ->
                val frameType = basicMessage.frameType
                if (frameType === FrameType.SEND_PACKAGE) {

                    // Mutates the parsed frame in place and rebuilds it, so the reply echoes the
                    // frame's content with the receive type.
                    basicMessage.frameType = FrameType.RECEIVE_PACKAGE
                    val requestDataArray = basicMessage.build(true)
                    // 需要响应该数据
                    writeDataToQueue(requestDataArray, "模块应答", index, false, 0L)
                    DataConversionLog.d("应答--->${HexUtils.encodeHexStr(requestDataArray)}")
                }
            }
            handleReadDataCallBack(dataConversionResult)
        } else if (notifyUUID == BLUETRUM_NOTIFY_UUID) {

            // OTA packets are echoed back unchanged before the OTA service processes them. The
            // acknowledgement is therefore queued ahead of any frame OtaService writes in
            // response.
            dataConversionResult = dataSendTransform?.read(data)

            // 需要应答该数据
            writeDataToQueue(data, "模块应答", null, true, 0L)

            otaService.receiveDataFromDevice(this.deviceId, data)

            handleReadDataCallBack(dataConversionResult)
        }
    }

    /**
     * 发送数据到设备-----Ble使用
     */
    override fun sendCommandAndData(cmdCode: String, data: String, delayMillis: Long) {
        // Any exception from the base send is swallowed after printing. The finally block still
        // forwards the command, so OtaService sees every command even when the normal path fails.
        try {
            super.sendCommandAndData(cmdCode, data, delayMillis)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // 无论发送是否异常，都交给OTA服务处理
            otaService.sendCommandAndData(cmdCode, data, delayMillis)
        }
    }

    /**
     * 设置Ble的Mtu
     */
    override fun setBleMtu(mtu: Int, back: IConnStateCallBack?) {
        // Without a device, neither callback on back is invoked, and the connection state is left
        // unchanged.
        getMBleDevice()?.let {
            getMBleManager().setMtu(it, mtu, object : BleMtuChangedCallback() {
                override fun onMtuChanged(mtu: Int) {
                    ProtocolModuleLog.w("onMtuChanged-->mtu:$mtu")

                    // The connection counts as established only after MTU negotiation. The state
                    // is set before handleConnectSuccess and the caller's callback, so both
                    // already see the connected state.
                    moduleConnState = DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key

                    handleConnectSuccess()

                    back?.onConnSuccess(
                        it.rssi,
                        deviceId,
                        moduleId
                    )

                    changeMtuSuccess(mtu)

                    // The notification subscription comes last, after the MTU has been applied.
                    setBluetrumNotifyConfig()
                }

                override fun onSetMTUFailure(exception: BleException) {
                    ProtocolModuleLog.e("onSetMTUFailure-->code:${exception.code}, des:${exception.description}")

                    back?.onConnFail(
                        it.rssi,
                        exception.code,
                        exception.description,
                        deviceId,
                        moduleId
                    )
                    // The failure is reported to the caller before the state switches to
                    // disconnected.
                    moduleConnState = DeviceConnectStateCode.DEVICE_CODE_DISCONNECTED.key
                }
            })
        }
    }

    /**
     * 把数据发送到Ble硬件
     */
    override fun writeDataToBleDevice(
        messageId: String,
        timeOutMessageId: ByteArray?,
        cmdCode: String?,
        delayMillis: Long,
    ) {
        ProtocolModuleLog.e("writeDataToBle->moduleState:$moduleConnState, ThreadID:${Thread.currentThread().id},mBleDevice:${getMBleDevice()},moduleInstance:${this@BluetrumSleepVersionOneBleProtocolModule}}")

        // timeOutMessageId carries the bytes to write. When it is null, nothing is written and
        // neither the success nor the failure path runs.
        timeOutMessageId?.let { data ->

            getMBleDevice()?.let { bleDevice ->
                getMBleManager().write(
                    bleDevice,
                    UUID.fromString(getBleUUIDServiceByCmd(cmdCode)).toString(),
                    UUID.fromString(getBleUUIDWriteByCmd(cmdCode)).toString(),
                    data,
                    false,
                    object : BleWriteCallback() {
                        override fun onWriteSuccess(
                            current: Int,
                            total: Int,
                            data: ByteArray?,
                        ) {

                            ProtocolModuleLog.w("onWriteSuccess->${HexUtil.formatHexString(data)}, cmdCode:${cmdCode}")

                            // The queue entry is removed before the success callback, so the next
                            // queued write does not wait on callback handling. A null cmdCode
                            // skips the success callback but still advances the queue.
                            removeDataFromQueue()

                            cmdCode?.let {
                                writeSuccessCallBack(messageId, data, it, mCommandCallBack)
                            }
                        }

                        override fun onWriteFailure(exception: BleException) {
                            handleWriteFailure(exception, messageId, cmdCode, data)
                        }

                    })
            } ?: run {
                // A missing device goes through the same failure handling as a failed write, using
                // a disconnect exception.
                handleWriteFailure(
                    BleDisconnectException("This device not connect!"),
                    messageId,
                    cmdCode,
                    data
                )
            }
        }
    }

    /**
     * Factory used by the base class to build the receive-side transform for this protocol.
     */
    override fun createReceiveDataTransform(): BaseSkgSleepVersionOneBleReceiveDataTransform? {
        return BaseSkgSleepVersionOneBleReceiveDataTransform()
    }

    /**
     * Factory for the send-side transform; readData calls its read through dataSendTransform.
     */
    override fun createSendDataTransform(): BaseSkgSleepVersionOneBleSendTransform? {
        return BaseSkgSleepVersionOneBleSendTransform()
    }
}
