/*
 * Base class for a protocol module that keeps its device and module ids, connection and running
 * state, connection and command callbacks, and a timeout per sent command. init stores the ids and
 * protocol info, builds the send and receive transforms through overridable factory methods, and
 * creates a Handler on the main looper. addCmdMessageToHandler schedules a delayed Handler message
 * for a write and records it in messageTimeOutMap. removeHandlerMessage cancels it when a reply
 * arrives. If the delay runs out while the map still holds the entry, onCommandTimeOut reports an
 * error through the command callback. The state accessors lock on the instance, the same lock the
 * @Synchronized methods use.
 */
package com.landanex.device.module.conversiondata.protocolModule.core.base

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import com.landanex.common.bean.FactoryProtocolBean
import com.landanex.device.module.conversiondata.dataConversion.constants.FunctionCodeConstant
import com.landanex.device.module.conversiondata.dataConversion.enums.DeviceConnectStateCode
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.base.receive.BaseReceiveDataTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.base.send.BaseSendDataTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.protocolModule.core.bean.CmdMessage
import com.landanex.device.module.conversiondata.protocolModule.core.ble.bean.WriteDataBean
import com.landanex.device.module.conversiondata.protocolModule.core.enum_.ModuleRunningStatus
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IBaseProtocolModule
import com.landanex.device.module.conversiondata.protocolModule.core.inter.ICommandCallBack
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IConnStateCallBack
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IReadModuleRssiCallBack
import com.landanex.device.module.conversiondata.protocolModule.enums.ModuleError
import com.landanex.device.module.conversiondata.protocolModule.utils.ProtocolModuleLog

import java.util.concurrent.ConcurrentHashMap

/**
 * @Description: 协议通信基类
 */
abstract class BaseProtocolModule:IBaseProtocolModule {
    private var mDeviceId: String=""

    override fun getDeviceId(): String {
            return if(TextUtils.isEmpty(mDeviceId)){
                ""
            }else{
                mDeviceId
            }
        }

    override fun setDeviceId(deviceId: String) {
        mDeviceId = deviceId
    }

    private var mModuleId: String = ""

    override fun getModuleId(): String = mModuleId

    override fun setModuleId(moduleId: String) {
        mModuleId = moduleId
    }
    /**
     * 当前连接状态
     */
    @Volatile
    var mModuleState = DeviceConnectStateCode.DEVICE_CODE_DISCONNECTED
    /**
     * 当前运行状态
     */
    @Volatile
    var mModuleRunningStatus: ModuleRunningStatus = ModuleRunningStatus.DEFAULT_TYPE

    var mTimeOutHandler: Handler? = null

    /**
     * Maps a write id to its pending CmdMessage. A key that is present means that command's
     * timeout is still armed, and the timeout handler checks this before it reports anything.
     */
    protected var messageTimeOutMap = ConcurrentHashMap<String, CmdMessage>()

    var dataReceiveTransform: BaseReceiveDataTransform? = null

    var dataSendTransform: BaseSendDataTransform? = null

    var protocolInfo: FactoryProtocolBean? = null

    /**
     * These are the Message.what values for the timeout messages, so file commands and ordinary
     * commands can be scheduled and removed separately.
     */
    val COMMON_CMD_MESSAGE = 1
    val FILE_CMD_MESSAGE = 2

    var cmdTimeOutRetryCount = 0
    var cmdTimeOutRetryMaxCount = 2
    var mCommandCallBack: ICommandCallBack? = null
    var mCommonConnStateCallBack: IConnStateCallBack? = null
    var mCurrentConnStateCallBack: IConnStateCallBack? = null

    @Synchronized
    override fun getCommandCallBack(): ICommandCallBack? {
        return mCommandCallBack
    }

    override fun setCommandCallBack(callBack: ICommandCallBack?) {
        mCommandCallBack = callBack
    }

    @Synchronized
    override fun getCurrentConnStateCallBack(): IConnStateCallBack? {
        return mCurrentConnStateCallBack
    }

    @Synchronized
    override fun setCurrentConnStateCallBack(back: IConnStateCallBack?) {
        // Passing null does not clear the callback: it falls back to mCommonConnStateCallBack, so
        // setCurrentConnStateCallBack(null) restores the common callback.
        mCurrentConnStateCallBack = if (back != null) {
            back
        } else {
            mCommonConnStateCallBack
        }
    }

    override fun getModuleConnState(): Int {
        synchronized(this) {
            return mModuleState.key
        }
    }

    override fun setModuleConnState(state: Int) {
        synchronized(this) {
            // The raw int is turned into the enum by DeviceConnectStateCode.getEnum while holding
            // the instance lock, so it cannot interleave with the @Synchronized methods.
            mModuleState = DeviceConnectStateCode.getEnum(state)
        }
    }

    override fun getModuleRunningStatus(): Int {
        synchronized(this) {
            return mModuleRunningStatus.type
        }
    }

    override fun setModuleRunningStatus(status: Int) {
        synchronized(this) {
            mModuleRunningStatus = ModuleRunningStatus.getEnum(status)
        }
    }

    /**
     * This is an open hook that runs on the main thread from the timeout Handler. The default
     * reports MODULE_ERROR_CODE_RECEIVE_CMD_TIMEOUT with the hex-encoded payload, and does nothing
     * if no command callback is set.
     */
    open fun onCommandTimeOut(
        functionCode: String,
        hexData: ByteArray?
    ) {
        mCommandCallBack?.let {
            val error = ModuleError.MODULE_ERROR_CODE_RECEIVE_CMD_TIMEOUT
            it.onProtocolModuleError(
                deviceId,
                moduleId,
                functionCode,
                HexUtils.encodeHexStr(hexData),
                error.code,
                error.des,
                ""
            )
        }
    }


    private fun getCmdMessageWhatByCmdCode(cmdCode: String?): Int {
        // A cmdCode listed in fileTypeFunctionList gets FILE_CMD_MESSAGE (2). Every other code,
        // including null, gets COMMON_CMD_MESSAGE (1).
        return if (FunctionCodeConstant.fileTypeFunctionList.contains(cmdCode)) {
            FILE_CMD_MESSAGE
        } else COMMON_CMD_MESSAGE
    }

    private fun getTimeoutByCmdCode(
        cmdCode: String
    ): Long {
        // With the defaults, a file-type command waits 10000 ms and any other command waits 5000
        // ms. The value is read when the command is scheduled, so later changes affect only later
        // commands.
        return if (FunctionCodeConstant.fileTypeFunctionList.contains(cmdCode)) {
            fileOperationTimeout
        } else {
            operateTimeout
        }
    }

    @Synchronized
    fun addCmdMessageToHandler(writeDataBean: WriteDataBean) {
        // Only writes flagged needTimeout are tracked. If init has not run yet, mTimeOutHandler is
        // null and nothing is scheduled.
        if (!writeDataBean.needTimeout) {
            return
        }
        ProtocolModuleLog.i("addCmdMessageToHandler  ,mapSize= " + messageTimeOutMap.size)
        if (mTimeOutHandler != null) {
            // Any pending timeout with the same id is cancelled first, so sending the same id
            // again restarts its clock instead of arming two timers.
            removeHandlerMessage(writeDataBean.id)
            val handlerMessage: CmdMessage =
                buildHandlerMessage(writeDataBean)
            // The CmdMessage is passed as the Message object so that removeHandlerMessage can
            // later match it by what and object.
            mTimeOutHandler!!.sendMessageDelayed(
                mTimeOutHandler!!.obtainMessage(
                    handlerMessage.what,
                    handlerMessage
                ), handlerMessage.timeOut
            )
            messageTimeOutMap.put(handlerMessage.messageId, handlerMessage)
        }
    }

    private fun buildHandlerMessage(writeDataBean: WriteDataBean): CmdMessage {
        val handlerMessage = CmdMessage()
        handlerMessage.messageId = writeDataBean.id
        handlerMessage.functionCode = writeDataBean.cmdCode
        handlerMessage.what = getCmdMessageWhatByCmdCode(writeDataBean.cmdCode)
        handlerMessage.timeOut = getTimeoutByCmdCode(writeDataBean.cmdCode)
        handlerMessage.hexData = writeDataBean.data
        return handlerMessage
    }


    @Synchronized
    fun removeHandlerMessage(messageId: String) {
        ProtocolModuleLog.i(
            "removeHandlerMessage -----" + messageId + " ,mapSize= " + messageTimeOutMap.size
        )

        // This is called when a reply for messageId arrives. Removing the map entry also stops a
        // timeout message that was already dequeued from reporting, because the handler checks the
        // map first.
        if (messageTimeOutMap.containsKey(messageId)) {
            val message = messageTimeOutMap[messageId]
            if (mTimeOutHandler != null) {
                // Handler.removeMessages matches the object by identity, so only the exact
                // CmdMessage stored for this id is cancelled.
                mTimeOutHandler!!.removeMessages(message?.what ?: COMMON_CMD_MESSAGE, message)
            }
            messageTimeOutMap.remove(messageId)

            ProtocolModuleLog.i(
                "removeHandlerMessage succ -----" + messageId + " ,mapSize= " + messageTimeOutMap.size
            )
        }
    }

    /**
     * 创建报文解析类
     */
    open fun createReceiveDataTransform(): BaseReceiveDataTransform? {
        return BaseReceiveDataTransform()
    }

    open fun createSendDataTransform(): BaseSendDataTransform? {
        return BaseSendDataTransform()
    }

    override fun setReConnectCount(reConnectCount: Int) {


    }

    override fun init(
        deviceId: String,
        moduleId: String,
        protocolInfo: FactoryProtocolBean?
    ) {
        // init must run before commands are tracked, because it creates the Handler that
        // addCmdMessageToHandler needs.
        this.deviceId = deviceId
        this.moduleId = moduleId
        this.protocolInfo = protocolInfo
        dataReceiveTransform = createReceiveDataTransform()
        dataSendTransform = createSendDataTransform()
        var looper = Looper.getMainLooper()
        // The Handler is bound to the main looper, so timeout handling always runs on the main
        // thread, whichever thread sent the command.
        mTimeOutHandler = object :Handler(looper){
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == FILE_CMD_MESSAGE || msg.what == COMMON_CMD_MESSAGE) {
                    val handlerMessage = msg.obj
                    if (handlerMessage is CmdMessage) {
                        // The containsKey check skips timeouts that were already cancelled. The
                        // entry is removed after reporting, so each arming reports at most once.
                        if (messageTimeOutMap.containsKey(
                                handlerMessage.messageId
                            )
                        ) {
                            onCommandTimeOut(
                                handlerMessage.functionCode,
                                handlerMessage.hexData
                            )
                            messageTimeOutMap.remove(handlerMessage.messageId)
                        }
                    }
                }
            }
        }
    }

    override fun scanAndConnectDeviceEx(deviceMac: String, stateCallBack: IConnStateCallBack?) {

    }


    override fun destroy() {
        // destroy disconnects first and then drops the current connection callback. The common
        // callback stays set.
        disConnDevice()
        this.mCurrentConnStateCallBack = null
    }

    override fun sendCommandAndData(
        cmdCode: String,
        data: String,
        cmdPriority: Long
    ) {

    }

    private val DEFAULT_OPERATE_TIME = 5000L

    private val DEFAULT_FILE_OPERATE_TIME = 10000L

    /**
     * operateTimeout and fileOperationTimeout are public vars, so callers or subclasses can change
     * the delays used for commands scheduled afterwards.
     */
    var operateTimeout = DEFAULT_OPERATE_TIME

    var fileOperationTimeout = DEFAULT_FILE_OPERATE_TIME

    fun buildHandlerMessageId(cmdCode: String, index: Int?): String {
        // For example, moduleId "m1", cmdCode "0A" and index 3 give "m1_0A_3". A null index
        // becomes the text "null", as in "m1_0A_null".
        return moduleId + "_" + cmdCode + "_" + index
    }


    override fun readRssi(callback: IReadModuleRssiCallBack) {

    }

    override fun connDevice(deviceMac: String, stateCallBack: IConnStateCallBack?) {

    }

    @Synchronized
    override fun setCommonConnStateCallBack(commonConnStateCallBack: IConnStateCallBack?) {
        // This sets only the fallback callback. A current callback that is already set keeps its
        // value until setCurrentConnStateCallBack is called with null.
        mCommonConnStateCallBack = commonConnStateCallBack
    }

    override fun setDeviceMtu(mtu: Int, stateCallBack: IConnStateCallBack?) {

    }
}
