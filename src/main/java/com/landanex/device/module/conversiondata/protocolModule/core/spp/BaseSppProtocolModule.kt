/*
 * Drives a Bluetooth serial (SPP) device link, turning command codes into bytes and writing them
 * to the device one at a time. connectSpp runs a three-state machine (disconnected, connecting,
 * connected) kept in moduleConnState and reports each change to currentConnStateCallBack.
 * sendCommandAndData builds the bytes by reflection and hands them to writeDataToQueue, which
 * holds every pending write in a bounded queue. The entry at the head stays queued while it is
 * being written, and the write callbacks remove it and start the next one. Replies come in through
 * commonSppReadCallBack into readData, and a disconnect empties the queue and cancels pending
 * timeouts.
 */
package com.landanex.device.module.conversiondata.protocolModule.core.spp

import android.bluetooth.BluetoothSocket
import com.king.bluetooth.fastble.BleManager
import com.king.bluetooth.fastble.callback.SppConnCallback
import com.king.bluetooth.fastble.callback.SppReadCallback
import com.king.bluetooth.fastble.callback.SppWriteCallback
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.fastble.exception.BleException
import com.king.bluetooth.fastble.utils.HexUtil
import com.landanex.device.module.conversiondata.dataConversion.enums.DeviceConnectStateCode
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.receive.base.BaseBleReceiveDataTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.base.BaseBleSendDataTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.bean.CommonDataParse
import com.landanex.device.module.conversiondata.protocolModule.core.base.BaseProtocolModule
import com.landanex.device.module.conversiondata.protocolModule.core.ble.bean.WriteDataBean
import com.landanex.device.module.conversiondata.protocolModule.core.inter.ICommandCallBack
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IConnStateCallBack
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IDisConnStateCallBack
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IReadModuleRssiCallBack
import com.landanex.device.module.conversiondata.protocolModule.core.spp.inter.IBaseSppProtocolModule
import com.landanex.device.module.conversiondata.protocolModule.enums.ModuleError
import com.landanex.device.module.conversiondata.protocolModule.utils.ProtocolModuleLog
import java.lang.reflect.Method
import java.util.concurrent.ArrayBlockingQueue

abstract class BaseSppProtocolModule : BaseProtocolModule(),
    IBaseSppProtocolModule {
    /**
     * Resolved on first use, so no BleManager instance is fetched until a connect, write or
     * pairing call needs it.
     */
    protected val mBleManager : BleManager by lazy { BleManager.getInstance() }
    /**
     * Set only in onConnectSuccess, so writes, disconnects and A2DP calls made before the first
     * successful connection receive null.
     */
    protected var mBleDevice : BleDevice? = null

    //最多支持20个命令发送队列用于多个命令发送，避免数据发送错乱
    private val writeDataQueue = ArrayBlockingQueue<WriteDataBean>(20)

    /**
     * Synchronized so that two concurrent calls cannot both see the disconnected state and both
     * start a connection.
     */
    @Synchronized
    override fun connectSpp(
        deviceMac: String,
        uuid_service: String,
        uuid_notify: String,
        uuid_write: String,
        callback: IConnStateCallBack?
    ) {
        // Only the disconnected state opens a new connection; the other two branches just report
        // the current state again.
        if(moduleConnState == DeviceConnectStateCode.DEVICE_CODE_DISCONNECTED.key){
            // Every connection event is reported to currentConnStateCallBack, not to the callback
            // parameter, so connDevice sets that field before calling in here.
            mBleManager.connectSpp(deviceMac,commonSppReadCallBack,object : SppConnCallback() {
                override fun onStartConnect(bleMac: String?) {
                    ProtocolModuleLog.d("SppConnCallback  onStartConnect-->deviceMac=$deviceMac")
                    moduleConnState = DeviceConnectStateCode.DEVICE_CODE_CONNECTING.key
                    currentConnStateCallBack?.onStartConn(deviceId,moduleId)
                }

                override fun onConnectFail(bleDevice: BleDevice?, exception: BleException) {
                    ProtocolModuleLog.d("SppConnCallback  onConnectFail-->deviceMac=$deviceMac ,exception =${exception.description}")
                    currentConnStateCallBack?.onConnFail(
                        bleDevice?.rssi?:0,exception.code,exception.description,deviceId,moduleId)
                    // A failure that arrives while the link is marked connected is first reported
                    // as a disconnect, which also clears queued writes and their timeouts.
                    if (moduleConnState == DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key) {
                        handleDisConnected(false)
                    }
                    moduleConnState = DeviceConnectStateCode.DEVICE_CODE_DISCONNECTED.key
                }

                override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothSocket?) {
                    ProtocolModuleLog.d("SppConnCallback  onConnectSuccess-->deviceMac=$deviceMac")
                    moduleConnState = DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key
                    mBleDevice = bleDevice
                    currentConnStateCallBack?.onConnSuccess(
                        mBleDevice?.rssi?:0,deviceId,moduleId)
                }



                // Both device-initiated and app-initiated drops pass through handleDisConnected,
                // so the queue is cleared in either case.
                override fun onDisConnected(
                    isActiveDisConnected: Boolean,  bleDevice: BleDevice
                ) {
                    ProtocolModuleLog.e("SppConnCallback  onDisConnected-->deviceMac=$deviceMac, BleMac=${bleDevice.name}, isActiveDisConnected=$isActiveDisConnected,")
                    handleDisConnected(isActiveDisConnected)
                }
            })
        }else if(moduleConnState == DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key){
            currentConnStateCallBack?.onConnSuccess(
                mBleDevice?.rssi?: 0,deviceId,moduleId)
        }else if(moduleConnState == DeviceConnectStateCode.DEVICE_CODE_CONNECTING.key){
            ProtocolModuleLog.d("onStartConnect-->deviceMac=$deviceMac")
            moduleConnState = DeviceConnectStateCode.DEVICE_CODE_CONNECTING.key
            currentConnStateCallBack?.onStartConn(deviceId,moduleId)
        }
    }


    override fun connDevice(deviceMac: String, callback: IConnStateCallBack?) {
        ProtocolModuleLog.d("connDevice-->deviceMac=$deviceMac")
        //初次连接service、notify、write服务
        currentConnStateCallBack = callback
        connectSpp(deviceMac,"0000ffe0-3c17-d293-8e48-14fe2e4da212",
            "0000ffe2-3c17-d293-8e48-14fe2e4da212","0000ffe1-3c17-d293-8e48-14fe2e4da212",callback)
    }


    override fun sendCommandAndData(
        cmdCode: String,
        data: String,
        delayMillis: Long
    ){
        try {
            // With no receive transform there is nothing to encode with, so the call returns
            // without reporting an error.
            if (dataReceiveTransform == null) {
                return
            }
            val cls = dataReceiveTransform!!.javaClass
            // The command code is mapped to a method name. For example, "OperationCode_GetVersion"
            // becomes "GetVersion" and then "getVersion". If the prefix is absent, substringAfter
            // returns the whole code, so "GetVersion" maps the same way.
            var methodName = cmdCode.substringAfter("OperationCode_")
            //函数命名首字母小写
            methodName = if ( methodName.isNotEmpty()) {
                "${methodName.first().lowercase()}${ methodName.substring(1)}"
            } else {
                ""
            }
            // An unknown or empty name throws NoSuchMethodException. That is caught below, nothing
            // is queued and the caller gets an error.
            val method: Method = cls.getMethod(methodName, String::class.java)
            ProtocolModuleLog.d("sendCommandAndData==> className=${cls.simpleName} ,method=${method.name} ,cmdCode=$cmdCode ,data=$data")

            (method.invoke(dataReceiveTransform,data) as ByteArray).let {
                // No messageIndex is passed, so the timeout id is buildHandlerMessageId(cmdCode,
                // null). This is the same id that handleReadDataCallBack later removes using the
                // reply's function code.
                writeDataToQueue(
                    data = it,
                    cmdCode = cmdCode,
                    resultSpp = true,
                    delayMillis = delayMillis
                )
            }

        }catch (e:Exception){
            e.printStackTrace()
            // Every failure in this method, whether from lookup, invocation or cast, is reported
            // as "function not supported" for the requested cmdCode.
            mCommandCallBack?.onProtocolModuleError(deviceId, moduleId, cmdCode, "", ModuleError.MODULE_ERROR_CODE_FUNCTION_NOT_SUPPORT.code, ModuleError.MODULE_ERROR_CODE_FUNCTION_NOT_SUPPORT.des, e.toString())
        }
    }

    override fun createReceiveDataTransform(): BaseBleReceiveDataTransform? {
        return BaseBleReceiveDataTransform()
    }

    override fun createSendDataTransform(): BaseBleSendDataTransform? {
        return BaseBleSendDataTransform()
    }

    override fun changeMtuSuccess(mtu: Int) {
    }

    /**
     * Completes one command round trip. Removing the timeout message for the reply's function code
     * stops the timeout from firing, and the result is then sent to onResponse or to
     * onProtocolModuleError.
     */
    fun handleReadDataCallBack(parse: CommonDataParse?){
        parse?.let {
            ProtocolModuleLog.d("readData-->$it")
            removeHandlerMessage(buildHandlerMessageId(parse.functionCode, null))
            if(parse.isSuccess){
                mCommandCallBack?.onResponse(deviceId, moduleId,parse.functionCode,parse.data)
            }else{
                mCommandCallBack?.onProtocolModuleError(deviceId, moduleId, parse.functionCode, "", ModuleError.MODULE_ERROR_CODE_FUNCTION_NOT_SUPPORT.code,ModuleError.MODULE_ERROR_CODE_FUNCTION_NOT_SUPPORT.des,parse.data)
            }
        }
    }

    override fun readData(data: ByteArray) {
    }

    override fun openModule() {
    }

    override fun closeModule() {
    }

    /**
     * Called from both write callbacks. It drops the head entry, which is the write that just
     * finished, and starts the next one. The shared lock keeps it from interleaving with
     * writeDataToQueue.
     */
    fun removeDataFromQueue(){
        synchronized(this@BaseSppProtocolModule) {
            writeDataQueue.poll()
            ProtocolModuleLog.w("removeDataFromQueue-->queueCount:${writeDataQueue.size}, ThreadID:${Thread.currentThread().id}")
            executeQueueData()
        }
    }

    /**
     * offer does not block. When 20 entries are already waiting it returns false and the new write
     * is not queued.
     */
    fun writeDataToQueue(
        data : ByteArray?,
        cmdCode:String,
        messageIndex: Int? = null,
        resultSpp: Boolean = true,
        delayMillis:Long
    ){
        synchronized(this@BaseSppProtocolModule) {
            writeDataQueue.offer(WriteDataBean(data,cmdCode,delayMillis, resultSpp, buildHandlerMessageId(cmdCode,messageIndex)))
            ProtocolModuleLog.w("writeDataToQueue-->queueCount:${writeDataQueue.size}, ThreadID:${Thread.currentThread().id}")
            // A size of 1 after the offer means the queue was empty and no write is in flight, so
            // writing starts here. Otherwise the new entry waits until removeDataFromQueue reaches
            // it.
            if(writeDataQueue.size == 1){
                executeQueueData()
            }
        }
    }

    override fun getPairStart(deviceMac: String): Boolean {
        return mBleManager.getPairStart(deviceMac)
    }

    override fun pair(deviceMac: String) {
        mBleManager.pair(deviceMac)
    }
    override fun unpair(deviceMac: String) {
        mBleManager.unpair(deviceMac)
    }
    override fun openA2dpProfileProxy(){
        mBleManager.openA2dpProfileProxy(mBleDevice)
    }

    override fun closeA2dpProfileProxy(){
        mBleManager.closeA2dpProfileProxy(mBleDevice)
    }

    /**
     * Disconnects only from the connected state; an attempt that is still connecting is not
     * cancelled by this call.
     */
    override fun disConnDevice(deviceMac: String, callback: IDisConnStateCallBack?) {
        if(moduleConnState == DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key){
            mBleManager.disconnect(mBleDevice)
        }
    }

    override fun disConnDevice() {
        if(moduleConnState == DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key){
            mBleManager.disconnect(mBleDevice)
        }
    }

    override fun connectA2dp(deviceMac: String){
        mBleManager.connectA2dp(mBleDevice,deviceMac)
    }
    override fun disconnectA2dp(deviceMac: String){
        mBleManager.disconnectA2dp(mBleDevice,deviceMac)
    }

    @Synchronized
    override fun readRssi(readModuleRssiCallBack: IReadModuleRssiCallBack) {

    }

    @Throws(InterruptedException::class)
    override fun writeSuccessCallBack(
        messageId : String,
        data: ByteArray?,
        cmdCode: String,
        commandCallBack: ICommandCallBack?
    ) {

    }

    override fun writeFailCallBack(
        messageId: String,
        data: ByteArray?,
        cmdCode: String,
        exception: BleException,
        commandCallBack: ICommandCallBack?
    ) {
        // Cancels the command's timeout first, so the failure is reported once here and not again
        // when the timeout fires.
        removeHandlerMessage(messageId)
        mCommandCallBack?.onProtocolModuleError(deviceId, moduleId,cmdCode, "", ModuleError.MODULE_ERROR_CODE_WRITE_ERROR.code, ModuleError.MODULE_ERROR_CODE_WRITE_ERROR.des,exception.description)
        // 错误码106且状态仍为已连接时，按断开连接处理
        if(exception.code == 106 && moduleConnState == DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key){
            handleDisConnected(false)
        }
    }


    /**
     * Forwards every non-null chunk to readData, which subclasses override to parse replies; null
     * reads and read failures are ignored.
     */
    private val commonSppReadCallBack = object : SppReadCallback(){
        override fun onReadSuccess(data: ByteArray?) {
            data?.let {
                readData(it)
            }
        }

        override fun onReadFailure(exception: BleException?) {
        }
    }


    /**
     * Writes to the current mBleDevice using fixed service and characteristic UUIDs. The
     * delayMillis parameter is not used by this method.
     */
    override fun writeDataToSppDevice(
        messageId: String,
        data: ByteArray?,
        cmdCode: String?,
        delayMillis: Long
    ){

        ProtocolModuleLog.e("writeDataToSpp->" + "moduleState:${moduleConnState},"+"instaceId:$this, "+"ThreadID:${Thread.currentThread().id}")
        data?.let {

            mBleManager.writeSpp(
                mBleDevice,
                "00001101-0000-1000-8000-00805f9b34fb",
                "00001101-0000-1000-8000-00805f9b34fb",
                it,
                false,
                object : SppWriteCallback() {
                    @Throws(InterruptedException::class)
                    override fun onWriteSuccess(data: ByteArray?) {
                        ProtocolModuleLog.w("onWriteSuccess->${HexUtil.formatHexString(data)}, cmdCode:$cmdCode")
                        // The queue advances before success handling, so the next command's write
                        // may already be running when writeSuccessCallBack is called.
                        removeDataFromQueue()
                        cmdCode?.let {
                            writeSuccessCallBack(messageId,data,it,mCommandCallBack)
                        }
                    }

                    override fun onWriteFailure(exception: BleException) {
                        ProtocolModuleLog.e("onWriteFailure->description:${exception.description}, code:{${exception.code}, cmdCode:$cmdCode, data:${HexUtil.formatHexString(data)}}")
                        // The failure is handled before the queue advances, so a disconnect
                        // triggered in writeFailCallBack clears the queue first. The poll that
                        // follows then finds nothing and no further write starts.
                        cmdCode?.let {
                            writeFailCallBack(messageId,data,it,exception,mCommandCallBack)
                        }
                        removeDataFromQueue()
                    }
                })
        }

    }

    /**
     * Reads the head with peek and leaves it in the queue; the entry stays there until a write
     * callback removes it. Its timeout message is registered before the write begins, so a reply
     * can never arrive before there is a timeout to cancel.
     */
    private fun executeQueueData() {
        val writeBean = writeDataQueue.peek()
        writeBean?.let {
            addCmdMessageToHandler(it)
            writeDataToSppDevice(writeBean.id, writeBean.data,writeBean.cmdCode,writeBean.delayMillis)
        }
    }


    private fun setDataCall() {
    }

    /**
     * Resets to disconnected before notifying, so a listener that reconnects from inside
     * onDisConnected passes connectSpp's disconnected check.
     */
    internal fun handleDisConnected(isActiveDisConnected: Boolean){
        moduleConnState = DeviceConnectStateCode.DEVICE_CODE_DISCONNECTED.key
        currentConnStateCallBack?.onDisConnected(
            deviceId,
            moduleId,
            isActiveDisConnected
        )

        // Cancels the timeout of every outstanding command and then clears the queue, so no
        // command from the old link is retried or reported after the drop.
        messageTimeOutMap.forEach {
            removeHandlerMessage(it.key)
        }
        writeDataQueue.clear()
    }

}
