/*
 * Manages a watch over Bluetooth LE: it connects and tracks the connection state, turns command
 * strings into byte packets, queues them for writing, and routes incoming notify data. Commands
 * become bytes by calling, through reflection, a method on dataReceiveTransform that is named
 * after the command code. A FileTransferService runs alongside and shares the module's state: it
 * gets the negotiated MTU, every incoming packet, every write success and every command, and it
 * writes its own packets through the same queue. init must run before any file transfer, because
 * it installs the callback through which transfer progress and transfer packets come back. While
 * the watch reports an upgrade in progress, moduleRunningStatus blocks ordinary commands.
 */
package com.landanex.device.module.conversiondata.protocolModule.core.ble.skg

import android.bluetooth.BluetoothGatt
import com.king.bluetooth.fastble.callback.BleGattCallback
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.fastble.exception.BleException
import com.king.bluetooth.fastble.utils.HexUtil
import com.landanex.common.bean.FactoryProtocolBean
import com.landanex.common.utils.GsonUtils
import com.landanex.device.module.conversiondata.dataConversion.bean.UpgradeProgressInfoBean
import com.landanex.device.module.conversiondata.dataConversion.enums.DeviceConnectStateCode
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.UpgradeStateType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.fileTransfer.FileTransferService
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.fileTransfer.IFileTransferCallBack
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.receive.skg.BaseBleWatchReceiveDataTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.skg.BaseBleWatchSendDataTransform
import com.landanex.device.module.conversiondata.protocolModule.core.ble.BaseBleProtocolModule
import com.landanex.device.module.conversiondata.protocolModule.core.enum_.ModuleRunningStatus
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IBaseWatchBleProtocolModule
import com.landanex.device.module.conversiondata.protocolModule.core.inter.ICommandCallBack
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IConnStateCallBack
import com.landanex.device.module.conversiondata.protocolModule.enums.ModuleError
import com.landanex.device.module.conversiondata.protocolModule.utils.ProtocolModuleLog
import java.lang.reflect.Method

/**
 * 设备功能：蓝牙相关的通信控制类(手表)
 */

class SkgWatchBleProtocolModule : BaseBleProtocolModule(), IBaseWatchBleProtocolModule {

    /**
     * The transfer service receives MTU changes, inbound bytes and write successes from this
     * module; its callback is assigned in init.
     */
    var fileTransferService: FileTransferService = FileTransferService()

    /**
     * Commands whose transform method takes the data and the MTU and returns a list of packets,
     * rather than a single byte array.
     */
    private val needMultiMessageFunctionCodeList = arrayOf(
        "OperationCode_SetWatchDialOrder",
        "OperationCode_DeleteDial",
    )

    /**
     * 是否需要分包的功能指令
     */
    private fun needMultiFunctionCode(cmdCode: String): Boolean {
        // The match is exact, so any other code, including one with a different case, goes through
        // the single-packet path.
        return needMultiMessageFunctionCodeList.contains(cmdCode)
    }

    /*-------------------------------------蓝牙相关-------------------------------------*/

    override fun changeMtuSuccess(mtuValue: Int) {
        super.changeMtuSuccess(mtuValue)
        // Forwards the new MTU so the file transfer service splits its data to the same size the
        // link negotiated.
        fileTransferService.setFileTransferMtu(mtuValue)
    }

    /**
     * Adds nothing to the base behaviour; it only delegates.
     */
    override fun connDevice(deviceMac: String, back: IConnStateCallBack?) {
        super.connDevice(deviceMac, back)
    }

    /**
     * 手表设备 建立连接
     */
    override fun connectBle(
        deviceMac: String,
        uuid_service: String,
        uuid_notify: String,
        uuid_write: String,
        mBack: IConnStateCallBack?
    ) {
        // Acts only on three states: disconnected starts a new connection, connected reports
        // success at once, connecting repeats the start notice. Any other state value gets no
        // callback.
        if (moduleConnState == DeviceConnectStateCode.DEVICE_CODE_DISCONNECTED.key) {
            getMBleManager().connect(deviceMac,object : BleGattCallback() {
                override fun onStartConnect(mac: String?) {
                    ProtocolModuleLog.d("onStartConnect-->deviceMac=${deviceMac}")
                    // The state is set to connecting when the attempt starts, so repeated
                    // connectBle calls take the connecting branch instead of opening a second
                    // connection.
                    moduleConnState = DeviceConnectStateCode.DEVICE_CODE_CONNECTING.key
                    moduleRunningStatus = ModuleRunningStatus.DEFAULT_TYPE.type
                    currentConnStateCallBack?.onStartConn(deviceId, moduleId)
                }

                override fun onConnectFail(bleDevice: BleDevice?, exception: BleException) {
                    ProtocolModuleLog.d("onConnectFail-->deviceMac=${deviceMac} ,exception =${exception.description}")
                    currentConnStateCallBack?.onConnFail(
                        bleDevice?.rssi ?: 0, exception.code,
                        exception.description, deviceId, moduleId
                    )
                    // Disconnect handling runs only if the module had already counted itself
                    // connected; either way the state ends as disconnected with the default
                    // running status.
                    if (moduleConnState == DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key) {
                        handleDisConnected(false)
                    }
                    moduleConnState = DeviceConnectStateCode.DEVICE_CODE_DISCONNECTED.key
                    moduleRunningStatus = ModuleRunningStatus.DEFAULT_TYPE.type
                }

                override fun onConnectSuccess(
                    bleDevice: BleDevice,
                    gatt: BluetoothGatt?,
                    status: Int
                ) {
                    ProtocolModuleLog.d("onConnectSuccess-->deviceMac=${deviceMac}")
                    // The device and all three UUIDs are stored before setNotifyConfig is called,
                    // so they are in place when the notify channel is configured.
                    this@SkgWatchBleProtocolModule.setMBleDevice(bleDevice)
                    bleUUIDService = uuid_service
                    bleUUIDNotify = uuid_notify
                    bleUUIDWrite = uuid_write
                    setNotifyConfig(bleDevice, gatt, status, currentConnStateCallBack)
                }

                override fun onDisConnected(
                    isActiveDisConnected: Boolean,
                    device: BleDevice,
                    gatt: BluetoothGatt?,
                    status: Int
                ) {
                    ProtocolModuleLog.d("onDisConnected-->deviceMac=${deviceMac}, BleMac=${device.name}, isActiveDisConnected=$isActiveDisConnected, status:$status")
                    handleDisConnected(isActiveDisConnected)
                }
            })
        } else if (moduleConnState == DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key) {
            // An existing link is reused; if no device or RSSI is cached, the reported RSSI falls
            // back to 0.
            currentConnStateCallBack?.onConnSuccess(getMBleDevice()?.rssi ?: 0, deviceId, moduleId)
        } else if (moduleConnState == DeviceConnectStateCode.DEVICE_CODE_CONNECTING.key) {
            // A connection already in progress is not restarted; the caller simply receives
            // onStartConn again.
            ProtocolModuleLog.d("onStartConnect-->deviceMac=${deviceMac}")
            moduleConnState = DeviceConnectStateCode.DEVICE_CODE_CONNECTING.key
            currentConnStateCallBack?.onStartConn(deviceId, moduleId)
        }
    }

    /**
     * 蓝牙写入失败返回
     */
    override fun handleWriteFailure(
        exception: BleException,
        messageId: String,
        cmdCode: String?,
        bytes: ByteArray?
    ) {
        ProtocolModuleLog.e("onWriteFailure->description:${exception.description}, code:{${exception.code}, cmdCode:${cmdCode}, data:${HexUtil.formatHexString(bytes)}}")
        // A null cmdCode skips the error callback, but the queue is still advanced below.
        if (cmdCode != null) {
            writeFailCallBack(messageId, bytes, cmdCode, exception, mCommandCallBack)
        }
        // The failed entry is removed on every path, so one bad write does not hold up the
        // messages queued after it.
        removeDataFromQueue()
    }

    /*-------------------------------------初始化相关-------------------------------------*/

    override fun init(
        deviceId: String,
        moduleId: String,
        protocolParam: FactoryProtocolBean?
    ) {
        super.init(deviceId, moduleId, protocolParam)
        // The file transfer service reports progress as JSON through onWriteCallBack and sends its
        // packets through writeToDevice into the shared write queue.
        fileTransferService.fileTransferInterface = object : IFileTransferCallBack {
            override fun onWriteCallBack(cmdCode: String, data: String?, isSuccess: Boolean) {
                if (isSuccess) {
                    if (data != null) {
                        // The raw JSON reaches the caller first, and only then is it parsed to
                        // decide the running status.
                        mCommandCallBack?.onResponse(
                            this@SkgWatchBleProtocolModule.deviceId,
                            this@SkgWatchBleProtocolModule.moduleId, cmdCode, data
                        )
                        val dataBean = GsonUtils.fromJson(data,
                            UpgradeProgressInfoBean::class.java)
                        // An upgrading state sets UPGRADE_TYPE, which makes sendCommandAndData
                        // refuse ordinary commands; any other reported state clears that block.
                        if (dataBean.result.stateCode == UpgradeStateType.STATE_TYPE_UPGRADING.code) {
                            moduleRunningStatus = ModuleRunningStatus.UPGRADE_TYPE.type
                        } else {
                            moduleRunningStatus = ModuleRunningStatus.DEFAULT_TYPE.type
                        }
                    }
                } else {
                    // A failed transfer also clears the block, and the caller is told through a
                    // receive-transform error code.
                    moduleRunningStatus = ModuleRunningStatus.DEFAULT_TYPE.type
                    mCommandCallBack?.onProtocolModuleError(
                        this@SkgWatchBleProtocolModule.deviceId,
                        this@SkgWatchBleProtocolModule.moduleId, cmdCode, "",
                        ModuleError.MODULE_ERROR_CODE_RECEIVE_CMD_TRANSFORM.code,
                        ModuleError.MODULE_ERROR_CODE_RECEIVE_CMD_TRANSFORM.des, null
                    )
                }
            }

            override fun writeToDevice(data: ByteArray?, cmdCode: String, timeOut: Long) {
                // File packets are always queued with the last-packet flag set to false.
                writeDataToQueue(data, cmdCode, null, false, timeOut)
            }
        }
    }

    /**
     * 初始化数据解析转换器
     */
    override fun createSendDataTransform(): BaseBleWatchSendDataTransform? {
        return BaseBleWatchSendDataTransform()
    }

    override fun createReceiveDataTransform(): BaseBleWatchReceiveDataTransform? {
        return BaseBleWatchReceiveDataTransform()
    }

    override fun readData(data: ByteArray, notifyUUID: String) {
        // Every notify packet goes to the file transfer service and is also parsed by
        // dataSendTransform, so both see the same bytes.
        fileTransferService.receiveDataFromDevice(data)
        handleReadDataCallBack(dataSendTransform?.read(data))
    }

    /*-------------------------------------发送消息相关-------------------------------------*/

    /**
     * 消息写入回调
     */
    override fun writeSuccessCallBack(
        messageId: String, data: ByteArray?,
        cmdCode: String, commandCallBack: ICommandCallBack?
    ) {
        // The file transfer service is told of the write before the base class handles it.
        fileTransferService.writeDataSuccess(data, cmdCode)
        super.writeSuccessCallBack(messageId, data, cmdCode, commandCallBack)
    }

    /**
     * 消息回调集合--数据发送入口
     */
    override fun sendCommandAndData(cmdCode: String, data: String, timeOut: Long) {
        // Because of the finally block, the file transfer service receives the command on every
        // exit path, including the early returns and caught exceptions below.
        try {
            // A null transform ends the conversion here, but the finally block still passes the
            // command to the file transfer service.
            dataReceiveTransform ?: return
            val className = dataReceiveTransform!!.javaClass
            //传输文件中不允许发送新的指令
            if (moduleRunningStatus != ModuleRunningStatus.UPGRADE_TYPE.type) {
                if (needMultiFunctionCode(cmdCode)) {
                    //针对两个类型的方法名不一致的做处理
                    var method = cmdCode.substringAfter("OperationCode_")
                    // Strips the prefix and lowercases the first letter, e.g.
                    // "OperationCode_DeleteDial" becomes "deleteDial". A code without the prefix
                    // is used whole, because substringAfter then returns the full string.
                    if (method.isNotEmpty()) {
                        method = method[0].lowercase() + method.substring(1)
                    }
                    // getMethod finds public methods only; Int::class.java is the primitive int,
                    // so the target must be declared as (String, int).
                    val declaredMethod: Method =
                        className.getMethod(method, String::class.java, Int::class.java)
                            .apply {
                                ProtocolModuleLog.d(
                                    "sendCommandAndData==> className=${className.simpleName} ,method=${name} ,cmdCode=${cmdCode}" +
                                            " ,data=${data}"
                                )
                            }
                    // Each list element is cast to ByteArray and queued in order, and only the
                    // last one is flagged as final; for three packets the flags are false, false,
                    // true.
                    val invoke =
                        declaredMethod.invoke(dataReceiveTransform, data, bleMtu)// 反射调用方法
                    // A result that is not a list is dropped silently and nothing is queued.
                    if (invoke !is MutableList<*>) return
                    //蓝牙协议类，重写分包实现。数据拆包 ，通过蓝牙协议数据传输接口 ，写入蓝牙数据
                    invoke.forEachIndexed { index, any ->
                        writeDataToQueue(any as ByteArray, cmdCode, null, index == invoke.size - 1, timeOut)
                    }
                } else {
                    //针对两个类型的方法名不一致的做处理
                    var method = cmdCode.substringAfter("OperationCode_")
                    if (method.isNotEmpty()) {
                        method = method[0].lowercase() + method.substring(1)
                    }
                    // Single-packet commands need a public method that takes only a String and
                    // returns a ByteArray; that one array is queued as the final packet.
                    val declaredMethod: Method = className.getMethod(method, String::class.java)
                        .apply {
                            ProtocolModuleLog.d(
                                "sendCommandAndData==> className=${className.simpleName} ,method=${name} ,cmdCode=${cmdCode}" +
                                        " ,data=${data}"
                            )
                        }
                    val invoke = declaredMethod.invoke(dataReceiveTransform, data)
                    // 反射调用方法
                    writeDataToQueue(invoke as ByteArray, cmdCode, null, true, timeOut)
                }
            } else {
                // While an upgrade is running, the command is refused with a run-state error,
                // though the finally block still hands it to the file transfer service.
                mCommandCallBack?.onProtocolModuleError(
                    deviceId, moduleId, cmdCode, "",
                    ModuleError.MODULE_ERROR_CODE_SEND_CMD_RUN_STATE_ERROR.code,
                    ModuleError.MODULE_ERROR_CODE_SEND_CMD_RUN_STATE_ERROR.des, "")
            }
        } catch (exception: Exception) {
            // A missing method is only printed (OTA and dial install go to the file transfer
            // service below); any other failure, such as a wrong return type, is reported.
            exception.printStackTrace()
            if (exception !is NoSuchMethodException) mCommandCallBack?.onProtocolModuleError(deviceId, moduleId, cmdCode, "",
                ModuleError.MODULE_ERROR_CODE_FUNCTION_NOT_SUPPORT.code, ModuleError.MODULE_ERROR_CODE_FUNCTION_NOT_SUPPORT.des, exception.toString())
        } finally {
            fileTransferService.sendCommandAndData(cmdCode, data, timeOut)
        }
    }

    /**
     * 写入数据失败的回调方法
     */
    override fun writeFailCallBack(
        messageId: String,
        bytes: ByteArray?,
        cmdCode: String,
        exception: BleException,
        commandCallBack: ICommandCallBack?
    ) {
        // Clears the pending message kept under messageId, so it will not fire later after the
        // failure has already been reported.
        removeHandlerMessage(messageId)
        // The write error is always reported, before any disconnect handling.
        mCommandCallBack?.onProtocolModuleError(
            deviceId, moduleId, cmdCode,
            "", ModuleError.MODULE_ERROR_CODE_WRITE_ERROR.code,
            ModuleError.MODULE_ERROR_CODE_WRITE_ERROR.des, exception.description
        )
        //已连接时遇到错误码106/109：109主动断开连接，106按断开处理
        if ((exception.code == 106 ||
                exception.code == 109) &&
            moduleConnState == DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key
        ) {
            // This only happens while connected; in any other state, codes 106 and 109 lead to
            // nothing beyond the error report.
            if (exception.code == 109) {
                disConnDevice()
            } else {
                handleDisConnected(false)
            }
        }
    }
}
