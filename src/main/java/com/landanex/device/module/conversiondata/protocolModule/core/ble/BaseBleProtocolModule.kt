/*
 * Manages one BLE device link for a protocol module on top of BleManager: it connects directly or
 * by scan, enables notifications, negotiates the MTU and sends command writes one after another. A
 * connect runs as a chain of callbacks. Connect success stores the device and its service, notify
 * and write UUIDs; setNotifyConfig then subscribes, and notify success requests an MTU of 512.
 * Only the MTU callback marks the module CONNECTED and reports onConnSuccess. Commands become
 * bytes by reflection on the receive transform and wait in a bounded queue, where a write's
 * success or failure removes the head and starts the next one. Disconnects and some failures go
 * through handleDisConnected, which resets state, cancels pending handler messages and empties the
 * queue.
 */
package com.landanex.device.module.conversiondata.protocolModule.core.ble

import android.bluetooth.BluetoothGatt
import com.king.bluetooth.fastble.BleManager
import com.king.bluetooth.fastble.callback.BleGattCallback
import com.king.bluetooth.fastble.callback.BleMtuChangedCallback
import com.king.bluetooth.fastble.callback.BleNotifyCallback
import com.king.bluetooth.fastble.callback.BleRssiCallback
import com.king.bluetooth.fastble.callback.BleWriteCallback
import com.king.bluetooth.fastble.callback.ScanAndConnectExCallback
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.fastble.exception.BleDisconnectException
import com.king.bluetooth.fastble.exception.BleException
import com.king.bluetooth.fastble.utils.HexUtil
import com.landanex.device.module.conversiondata.dataConversion.enums.DeviceConnectStateCode
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.receive.base.BaseBleReceiveDataTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.base.BaseBleSendDataTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.bean.CommonDataParse
import com.landanex.device.module.conversiondata.protocolModule.core.base.BaseProtocolModule
import com.landanex.device.module.conversiondata.protocolModule.core.ble.bean.WriteDataBean
import com.landanex.device.module.conversiondata.protocolModule.core.enum_.ModuleRunningStatus
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IBaseBleProtocolModule
import com.landanex.device.module.conversiondata.protocolModule.core.inter.ICommandCallBack
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IConnStateCallBack
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IDisConnStateCallBack
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IReadModuleRssiCallBack
import com.landanex.device.module.conversiondata.protocolModule.enums.ModuleError
import com.landanex.device.module.conversiondata.protocolModule.utils.ProtocolModuleLog
import java.lang.reflect.Method
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ArrayBlockingQueue

/**
 *  * @Description:    协议模块接口基类
 *      1.Notify回调数据转换
 *      2.发送数据解析
 */
abstract class BaseBleProtocolModule : BaseProtocolModule(), IBaseBleProtocolModule {

    /**
     * BleManager singleton, fetched on first use; every BLE call in this class goes through
     * getMBleManager(), which returns this instance.
     */
    private val bleManager by lazy { BleManager.getInstance() }
    /**
     * Set only in the connect-success callbacks. The UUID setters and getters read and write
     * through this object, so they do nothing or return "" while it is null. handleDisConnected
     * does not clear it.
     */
    private var mBleDevice: BleDevice? = null //当前连接的蓝牙设备
    /**
     * Stays null until changeMtuSuccess runs from onMtuChanged. Until then, getBleMtu falls back
     * to defMtu.
     */
    private var mtu: Int? = null  //当前连接的mtu
    /**
     * Holds pending writes; the head is the write in flight and stays queued until its write
     * callback removes it. offer adds nothing once 20 entries are held.
     */
    private val writeDataQueue = ArrayBlockingQueue<WriteDataBean>(20) //写数据队列，最多20条
    /**
     * Returned by getBleMtu while no MTU change has been recorded.
     */
    private var defMtu = 247

    /**
     * Starts the queue head. writeDataToQueue calls it only when the queue has just gone from
     * empty to one entry.
     */
    private fun executeQueueData() {
        writeDataQueue.peek()?.let {
            // Only the first write of a run is registered with the handler here. Later entries are
            // registered and started by removeDataFromQueue.
            addCmdMessageToHandler(it)
            writeDataToBleDevice(it.id, it.data, it.cmdCode, it.delayMillis)
        }
    }

    /**
     * Called from setBleMtu's onMtuChanged after the connect callback has already fired, so
     * getBleMtu during onConnSuccess still returns the earlier value.
     */
    override fun changeMtuSuccess(mtu: Int) {
        this.mtu = mtu
    }

    /**
     * Passes mBleDevice as is, which is null before the first successful connect.
     */
    override fun closeA2dpProfileProxy() {
        getMBleManager().closeA2dpProfileProxy(mBleDevice)
    }

    /**
     * The callback is stored before connecting because connectBle's branches report through
     * getCurrentConnStateCallBack(), not through the parameter. The three UUID strings are fixed
     * here and stored on the device only after connect success.
     */
    override fun connDevice(deviceMac: String, connCallBack: IConnStateCallBack?) {
        ProtocolModuleLog.d("connDevice-->deviceMac=${deviceMac}")
        setCurrentConnStateCallBack(connCallBack)
        connectBle(
            deviceMac,
            "0000ffe0-3c17-d293-8e48-14fe2e4da212",
            "0000ffe2-3c17-d293-8e48-14fe2e4da212",
            "0000ffe1-3c17-d293-8e48-14fe2e4da212",
            connCallBack
        )
    }

    override fun connectA2dp(deviceMac: String) {
        getMBleManager().connectA2dp(mBleDevice, deviceMac)
    }

    /**
     * Branches on the current module state. DISCONNECTED starts a real connect, CONNECTED just
     * repeats onConnSuccess with the cached RSSI (0 when there is no device), and CONNECTING
     * repeats onStartConn. Any other state value takes no branch and nothing happens.
     */
    @Synchronized
    override fun connectBle(
        deviceMac: String,
        uuid_service: String,
        uuid_notify: String,
        uuid_write: String,
        connCallBack: IConnStateCallBack?
    ) {
        when (getModuleConnState()) {
            DeviceConnectStateCode.DEVICE_CODE_DISCONNECTED.key -> { //设备断开状态
                getMBleManager().connect(deviceMac, object : BleGattCallback() {
                    // When the module had already reached CONNECTED, the full disconnect cleanup
                    // runs first so pending messages and the queue are dropped. The state is then
                    // forced to DISCONNECTED in either case.
                    override fun onConnectFail(bleDevice: BleDevice?, exception: BleException) {
                        ProtocolModuleLog.d("onConnectFail-->deviceMac=${deviceMac} ,exception =${exception.description}")
                        getCurrentConnStateCallBack()?.onConnFail(
                            bleDevice?.rssi ?: 0,
                            exception.code,
                            exception.description,
                            getDeviceId(),
                            getModuleId()
                        )
                        if (getModuleConnState() == DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key) {
                            handleDisConnected(isActiveDisConnected = false)
                        }
                        setModuleConnState(DeviceConnectStateCode.DEVICE_CODE_DISCONNECTED.key)
                        setModuleRunningStatus(ModuleRunningStatus.DEFAULT_TYPE.type)
                    }

                    // The device must be stored before the UUID setters, because they write onto
                    // mBleDevice and are skipped while it is null. setNotifyConfig then reads the
                    // UUIDs back through the getters. The state is not set to CONNECTED here; that
                    // happens only after notify and MTU setup succeed.
                    override fun onConnectSuccess(
                        bleDevice: BleDevice,
                        gatt: BluetoothGatt?,
                        status: Int
                    ) {
                        ProtocolModuleLog.d("onConnectSuccess-->deviceMac=${deviceMac}")
                        setMBleDevice(bleDevice)
                        setBleUUIDService(uuid_service)
                        setBleUUIDNotify(uuid_notify)
                        setBleUUIDWrite(uuid_write)
                        setNotifyConfig(bleDevice, gatt, status, getCurrentConnStateCallBack())
                    }

                    override fun onDisConnected(
                        isActiveDisConnected: Boolean,
                        bleDevice: BleDevice,
                        gatt: BluetoothGatt?,
                        status: Int
                    ) {
                        ProtocolModuleLog.d(
                            "onDisConnected-->deviceMac=${deviceMac}, BleMac=${bleDevice.name}, " +
                                "isActiveDisConnected=$isActiveDisConnected, status:$status"
                        )
                        handleDisConnected(isActiveDisConnected)
                    }

                    // Sets CONNECTING before the connect completes, so a repeated connectBle call
                    // in the meantime takes the CONNECTING branch instead of starting a second
                    // connect.
                    override fun onStartConnect(address: String?) {
                        ProtocolModuleLog.d("onStartConnect-->deviceMac=${deviceMac}")
                        setModuleConnState(DeviceConnectStateCode.DEVICE_CODE_CONNECTING.key)
                        setModuleRunningStatus(ModuleRunningStatus.DEFAULT_TYPE.type)
                        getCurrentConnStateCallBack()?.onStartConn(getDeviceId(), getModuleId())
                    }
                })
            }
            DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key -> {
                getCurrentConnStateCallBack()?.onConnSuccess(
                    mBleDevice?.rssi ?: 0,
                    getDeviceId(),
                    getModuleId()
                )
            }
            DeviceConnectStateCode.DEVICE_CODE_CONNECTING.key -> {
                ProtocolModuleLog.d("onStartConnect-->deviceMac=${deviceMac}")
                setModuleConnState(DeviceConnectStateCode.DEVICE_CODE_CONNECTING.key)
                getCurrentConnStateCallBack()?.onStartConn(getDeviceId(), getModuleId())
            }
        }
    }


    /**
     * A GATT disconnect is sent only when fully connected. stopScanAndConnectEx is called every
     * time so that a scan-connect still in progress is stopped too.
     */
    override fun disConnDevice(deviceMac: String, disconnCallBack: IDisConnStateCallBack?) {
        if (getModuleConnState() == DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key) {
            getMBleManager().disconnect(mBleDevice)
        }
        getMBleManager().stopScanAndConnectEx(mBleDevice)
    }

    override fun disconnectA2dp(deviceMac: String) {
        getMBleManager().disconnectA2dp(mBleDevice, deviceMac)
    }

    /**
     * Example: before any MTU change this returns 247; after onMtuChanged(512) it returns 512
     * until another change is recorded.
     */
    @Synchronized
    override fun getBleMtu(): Int {
        return mtu ?: defMtu
    }

    /**
     * These three getters return "" while no device is stored.
     */
    override fun getBleUUIDNotify() = mBleDevice?.uuidNotify ?: ""

    override fun getBleUUIDService() = mBleDevice?.uuidService ?: ""

    override fun getBleUUIDWrite() = mBleDevice?.uuidWrite ?: ""

    protected fun getMBleDevice(): BleDevice? = mBleDevice

    fun getMBleManager(): BleManager = bleManager

    override fun getPairStart(deviceMac: String) = getMBleManager().getPairStart(deviceMac)

    /**
     * Resets the running status; called from onMtuChanged right after the state becomes CONNECTED.
     */
    fun handleConnectSuccess() {
        setModuleRunningStatus(ModuleRunningStatus.DEFAULT_TYPE.type)
    }

    /**
     * Shared cleanup for remote, local and error-driven disconnects. Every key in
     * messageTimeOutMap has its handler message removed so no timeout fires for a dead link.
     * Clearing the queue matters: a stale head would stay queued with no write callback to remove
     * it, and later offers would never reach size 1 to start a write.
     */
    fun handleDisConnected(isActiveDisConnected: Boolean) {
        setModuleConnState(DeviceConnectStateCode.DEVICE_CODE_DISCONNECTED.key)
        setModuleRunningStatus(ModuleRunningStatus.DEFAULT_TYPE.type)
        getCurrentConnStateCallBack()?.onDisConnected(getDeviceId(), getModuleId(), isActiveDisConnected)
        messageTimeOutMap.forEach {
            removeHandlerMessage(it.key)
        }
        writeDataQueue.clear()
    }

    /**
     * A null parse result is ignored. Otherwise the handler message is removed using the id form
     * writeDataToQueue builds when IdSuf is null. The result is then sent to onResponse on
     * success, or reported as function-not-supported with the returned data.
     */
    fun handleReadDataCallBack(dataParse: CommonDataParse?) {
        dataParse?.let {
            ProtocolModuleLog.d("readData-->$it")
            removeHandlerMessage(
                buildHandlerMessageId(
                    it.functionCode,
                    null
                )
            )
            if (it.isSuccess) {
                mCommandCallBack?.onResponse(
                    getDeviceId(),
                    getModuleId(),
                    it.functionCode,
                    it.data
                )
            } else {
                mCommandCallBack?.onProtocolModuleError(
                    getDeviceId(),
                    getModuleId(),
                    it.functionCode,
                    "",
                    ModuleError.MODULE_ERROR_CODE_FUNCTION_NOT_SUPPORT.code,
                    ModuleError.MODULE_ERROR_CODE_FUNCTION_NOT_SUPPORT.des,
                    it.data
                )
            }
        }
    }

    /**
     * The head is removed before reporting, so the next queued command starts even when cmdCode is
     * null and no error callback is made.
     */
    open fun handleWriteFailure(
        exception: BleException, messageId: String, cmdCode: String?, data: ByteArray?
    ) {
        ProtocolModuleLog.e("onWriteFailure->description:${exception.description}, code:{${exception.code}, cmdCode:$cmdCode, data:${HexUtil.formatHexString(data)}}")
        removeDataFromQueue()
        cmdCode?.let {
            writeFailCallBack(messageId, data, it, exception, mCommandCallBack)
        }
    }

    override fun openA2dpProfileProxy() {
        getMBleManager().openA2dpProfileProxy(mBleDevice)
    }

    override fun pair(deviceMac: String) {
        getMBleManager().pair(deviceMac)
    }

    /**
     * With no device stored, nothing is requested and neither readModuleRssiCallBack method is
     * called.
     */
    @Synchronized
    override fun readRssi(readModuleRssiCallBack: IReadModuleRssiCallBack) {
        mBleDevice?.apply {
            getMBleManager().readRssi(this, object : BleRssiCallback() {
                override fun onRssiFailure(exception: BleException?) {
                    readModuleRssiCallBack.getRssiError(exception?.code, exception?.description)
                }

                override fun onRssiSuccess(rssi: Int) {
                    readModuleRssiCallBack.getRssiSuccess(rssi)
                }
            })
        }
    }

    /**
     * Shares this instance's lock with writeDataToQueue, so a dequeue and an enqueue never
     * interleave. Example: with A in flight and B queued, A's success polls A and then registers
     * and writes B.
     */
    @Synchronized
    fun removeDataFromQueue() {
        //队头数据出队
        writeDataQueue.poll()
        ProtocolModuleLog.w("removeDataFromQueue-->queueCount:${writeDataQueue.size}, ThreadID:${Thread.currentThread().id}")
        //如果队列有下一个数据，执行写数据操作
        writeDataQueue.peek()?.let {
            addCmdMessageToHandler(it)
            writeDataToBleDevice(it.id, it.data, it.cmdCode, it.delayMillis)
        }
    }

    /**
     * Same state branching and callback chain as connectBle, but the device is found by a scan
     * before connecting. Its failure callback passes the status value in the first onConnFail
     * argument.
     */
    override fun scanAndConnectBleEx(
        deviceMac: String,
        uuid_service: String,
        uuid_notify: String,
        uuid_write: String,
        connCallBack: IConnStateCallBack?
    ) {
        when (getModuleConnState()) {
            DeviceConnectStateCode.DEVICE_CODE_DISCONNECTED.key -> { //设备断开状态
                getMBleManager().scanAndConnectEx(deviceMac, object : ScanAndConnectExCallback() {
                    override fun onConnectFail(
                        status: Int,
                        bleDevice: BleDevice,
                        exception: BleException
                    ) {
                        ProtocolModuleLog.d("onConnectFail-->deviceMac=${deviceMac} ,exception =${exception.description}")
                        getCurrentConnStateCallBack()?.onConnFail(
                            status,
                            exception.code,
                            exception.description,
                            getDeviceId(),
                            getModuleId()
                        )
                        if (getModuleConnState() == DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key) {
                            handleDisConnected(isActiveDisConnected = false)
                        }
                        setModuleConnState(DeviceConnectStateCode.DEVICE_CODE_DISCONNECTED.key)
                        setModuleRunningStatus(ModuleRunningStatus.DEFAULT_TYPE.type)
                    }

                    // As in connectBle, storing the device first is what lets the UUID setters
                    // take effect before setNotifyConfig reads them.
                    override fun onConnectSuccess(
                        connectStatus: Int,
                        bleDevice: BleDevice,
                        gatt: BluetoothGatt?,
                        status: Int
                    ) {
                        ProtocolModuleLog.d("onConnectSuccess-->deviceMac=${deviceMac}")
                        setMBleDevice(bleDevice)
                        //记录蓝牙已发现的serviceId ，notifyId ，writeId
                        setBleUUIDService(uuid_service)
                        setBleUUIDNotify(uuid_notify)
                        setBleUUIDWrite(uuid_write)
                        setNotifyConfig(bleDevice, gatt, status, getCurrentConnStateCallBack())
                    }

                    override fun onDisConnected(
                        isActiveDisConnected: Boolean,
                        bleDevice: BleDevice,
                        gatt: BluetoothGatt?,
                        status: Int
                    ) {
                        ProtocolModuleLog.d(
                            "onDisConnected-->deviceMac=${deviceMac}, BleMac=${bleDevice.name}, " +
                                "isActiveDisConnected=$isActiveDisConnected, status:$status"
                        )
                        handleDisConnected(isActiveDisConnected)
                    }

                    override fun onStartConnect(address: String?) {
                        ProtocolModuleLog.d("onStartConnect-->deviceMac=${deviceMac}")
                        setModuleConnState(DeviceConnectStateCode.DEVICE_CODE_CONNECTING.key)
                        setModuleRunningStatus(ModuleRunningStatus.DEFAULT_TYPE.type)
                        getCurrentConnStateCallBack()?.onStartConn(getDeviceId(), getModuleId())
                    }
                })
            }
            DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key -> {
                getCurrentConnStateCallBack()?.onConnSuccess(
                    mBleDevice?.rssi ?: 0,
                    getDeviceId(),
                    getModuleId()
                )
            }
            DeviceConnectStateCode.DEVICE_CODE_CONNECTING.key -> {
                ProtocolModuleLog.d("onStartConnect-->deviceMac=${deviceMac}")
                setModuleConnState(DeviceConnectStateCode.DEVICE_CODE_CONNECTING.key)
                getCurrentConnStateCallBack()?.onStartConn(getDeviceId(), getModuleId())
            }
        }
    }

    /**
     * Stores the callback first because scanAndConnectBleEx reports through
     * getCurrentConnStateCallBack().
     */
    override fun scanAndConnectDeviceEx(deviceMac: String, connCallBack: IConnStateCallBack?) {
        ProtocolModuleLog.d("scanAndConnectDeviceEx-->deviceMac=${deviceMac}")
        setCurrentConnStateCallBack(connCallBack)
        scanAndConnectBleEx(
            deviceMac,
            "0000ffe0-3c17-d293-8e48-14fe2e4da212",
            "0000ffe2-3c17-d293-8e48-14fe2e4da212",
            "0000ffe1-3c17-d293-8e48-14fe2e4da212",
            connCallBack
        )
    }

    /**
     * With no receive transform, this returns without queuing anything and without any callback.
     */
    override fun sendCommandAndData(cmdCode: String, data: String, delayMillis: Long) {
        try {
            val dataClass = dataReceiveTransform?.javaClass ?: return
            // Example: "OperationCode_ReadState" gives "ReadState", and lowering its first
            // character gives "readState". A cmdCode without the prefix is used whole, because
            // substringAfter returns the original string when the delimiter is missing.
            var methodName = cmdCode.substringAfter("OperationCode_")
            if (methodName != "") {
                methodName = methodName[0].lowercase(Locale.ROOT) + methodName.substring(1)
            }
            // The method must take exactly one String and return a ByteArray. A missing method or
            // a wrong return type ends in the catch below, so nothing is queued. A missing method
            // is left to the subclasses' services (OTA, techniques); any other failure is reported
            // to the command callback.
            val method: Method = dataClass.getMethod(methodName, String::class.java)
            ProtocolModuleLog.d("sendCommandAndData==> className=${dataClass.simpleName} ,method=${method.name} ,cmdCode=${cmdCode} ,data=${data}")
            // The bytes are queued rather than written directly so that only one write is in
            // flight at a time.
            val writeBytes = method.invoke(dataReceiveTransform, data) as ByteArray
            //蓝牙写入数据
            writeDataToQueue(writeBytes, cmdCode, delayMillis = delayMillis)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e !is NoSuchMethodException) mCommandCallBack?.onProtocolModuleError(
                getDeviceId(),
                getModuleId(),
                cmdCode,
                "",
                ModuleError.MODULE_ERROR_CODE_FUNCTION_NOT_SUPPORT.code,
                ModuleError.MODULE_ERROR_CODE_FUNCTION_NOT_SUPPORT.des,
                e.toString()
            )
        }

    }

    /**
     * Success is the last step of the connect chain. It sets CONNECTED, resets the running status,
     * reports onConnSuccess with the stored device's RSSI and records the new MTU. Failure reports
     * onConnFail and sets DISCONNECTED without calling handleDisConnected, so no onDisConnected
     * callback is sent. With no device stored, nothing is requested.
     */
    @Synchronized
    override fun setBleMtu(mtu: Int, setMtuCB: IConnStateCallBack?) {
        mBleDevice?.let { bleDevice ->
            getMBleManager().setMtu(bleDevice, mtu, object : BleMtuChangedCallback() {
                override fun onMtuChanged(mtu: Int) {
                    ProtocolModuleLog.w("onMtuChanged-->mtu:$mtu")
                    setModuleConnState(DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key)
                    handleConnectSuccess()
                    setMtuCB?.onConnSuccess(bleDevice.rssi, getDeviceId(), getModuleId())
                    changeMtuSuccess(mtu)
                }

                override fun onSetMTUFailure(exception: BleException) {
                    ProtocolModuleLog.e("onSetMTUFailure-->code:${exception.code}, des:${exception.description}")
                    setMtuCB?.onConnFail(
                        bleDevice.rssi,
                        exception.code,
                        exception.description,
                        getDeviceId(),
                        getModuleId()
                    )
                    setModuleConnState(DeviceConnectStateCode.DEVICE_CODE_DISCONNECTED.key)
                }
            })
        }

    }

    override fun setBleUUIDNotify(uuid_notify: String) {
        mBleDevice?.uuidNotify = uuid_notify
    }

    override fun setBleUUIDService(uuid_service: String) {
        mBleDevice?.uuidService = uuid_service
    }

    override fun setBleUUIDWrite(uuid_write: String) {
        mBleDevice?.uuidWrite = uuid_write
    }

    override fun setDeviceMtu(mtu: Int, setMtuCB: IConnStateCallBack?) {
        setBleMtu(mtu, setMtuCB)
    }

    fun setMBleDevice(mBleDevice: BleDevice?) {
        this.mBleDevice = mBleDevice
    }

    /**
     * Runs only when a device is stored, and subscribes on the stored service and notify UUIDs.
     * UUID.fromString rejects a malformed string with IllegalArgumentException; the round trip
     * through toString gives the lowercase canonical form.
     */
    override fun setNotifyConfig(
        bleDevice: BleDevice,
        gatt: BluetoothGatt?,
        status: Int,
        notifyCallBack: IConnStateCallBack?
    ) {
        //连接成功，启动监听
        mBleDevice?.let {
            getMBleManager().notify(
                it,
                UUID.fromString(getBleUUIDService()).toString(),
                UUID.fromString(getBleUUIDNotify()).toString(),
                object : BleNotifyCallback() {
                    override fun onCharacteristicChanged(data: ByteArray) {
                        ProtocolModuleLog.w(
                            "onCharacteristicChanged-->${
                                HexUtil.encodeHexStr(data)
                            }"
                        )
                        // Exceptions from readData are caught and logged, so one bad packet does
                        // not escape into the library's notify callback.
                        try {
                            readData(data, getBleUUIDNotify())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ProtocolModuleLog.e(
                                "onCharacteristicChanged-->${HexUtil.encodeHexStr(data)}, exception-->${e.message}"
                            )
                        }
                    }

                    // handleDisConnected runs only if the module was CONNECTED. When the state is
                    // still CONNECTING, as onStartConnect leaves it, nothing here changes it.
                    override fun onNotifyFailure(exception: BleException) {
                        ProtocolModuleLog.e("onNotifyFailure-->code:${exception.code}, des:${exception.description}")
                        notifyCallBack?.onConnFail(
                            it.rssi,
                            exception.code,
                            exception.description,
                            getDeviceId(),
                            getModuleId()
                        )
                        if (getModuleConnState() == DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key) {
                            handleDisConnected(isActiveDisConnected = false)
                        }
                    }

                    // Notifications are active, so the next step of the connect chain asks for an
                    // MTU of 512, and the connect callback goes along to receive the final result.
                    override fun onNotifySuccess() {
                        ProtocolModuleLog.w("onNotifySuccess")
                        setBleMtu(512, notifyCallBack)
                    }
                })
        }
    }


    override fun setReConnectCount(reConnectCount: Int) {
        getMBleManager().setReConnectCount(reConnectCount)
    }


    override fun unpair(deviceMac: String) {
        getMBleManager().unpair(deviceMac)
    }

    /**
     * Called only for the queue head. Null data returns before any write, so neither write
     * callback runs. With no device stored, the write is reported as a failure with
     * BleDisconnectException, which also moves the queue on.
     */
    override fun writeDataToBleDevice(messageId: String, data: ByteArray?, cmdCode: String?, delayMillis: Long) {
        ProtocolModuleLog.e("writeDataToBle->moduleState:${getModuleConnState()}, ThreadID:${Thread.currentThread().id},mBleDevice:${mBleDevice},moduleInstance:${this}}")
        //数据判空
        if (data == null) return
        //判断是否连接设备
        getMBleDevice()?.also {
            getMBleManager().write(
                it,
                UUID.fromString(getBleUUIDService()).toString(),
                UUID.fromString(getBleUUIDWrite()).toString(),
                data,
                false,
                object : BleWriteCallback() {
                    override fun onWriteFailure(exception: BleException) {
                        handleWriteFailure(exception, messageId, cmdCode, data)
                    }

                    // The queue moves on before the success hook runs, so the next command starts
                    // whether or not cmdCode is null.
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                        ProtocolModuleLog.w("onWriteSuccess->${HexUtil.formatHexString(justWrite)}, cmdCode:$cmdCode")
                        removeDataFromQueue()
                        cmdCode?.let {
                            writeSuccessCallBack(messageId, justWrite, it, mCommandCallBack)
                        }
                    }

                }
            )

        } ?: handleWriteFailure(
            BleDisconnectException("This device not connect!"),
            messageId,
            cmdCode,
            data
        )
    }

    /**
     * A new entry is started at once only when it is the sole entry, meaning nothing was in
     * flight. Example: with an empty queue, A gives size 1 and is written; B arriving while A is
     * in flight gives size 2 and waits for A's callback. When 20 entries are already held, offer
     * adds nothing and the size check fails, so no write starts.
     */
    @Synchronized
    fun writeDataToQueue(
        data: ByteArray?, cmdCode: String, IdSuf: Int? = null, isReplaceQueue:Boolean = true, delayMillis: Long
    ) {
        //写入队列
        writeDataQueue.offer(
            WriteDataBean(
                data, cmdCode, delayMillis,isReplaceQueue, buildHandlerMessageId(cmdCode, IdSuf)
            )
        )
        ProtocolModuleLog.w("writeDataToQueue-->queueCount:${writeDataQueue.size}, ThreadID:${Thread.currentThread().id}")
        if (writeDataQueue.size == 1) {
            executeQueueData()
        }
    }

    /**
     * Cancels the command's handler message, then reports a write error with the exception
     * description to mCommandCallBack. Only when the exception code is 106 and the module is
     * CONNECTED does it also run the full disconnect cleanup.
     */
    override fun writeFailCallBack(
        messageId: String,
        data: ByteArray?,
        cmdCode: String,
        exception: BleException,
        cb: ICommandCallBack?
    ) {
        removeHandlerMessage(messageId)
        mCommandCallBack?.onProtocolModuleError(
            getDeviceId(),
            getModuleId(),
            cmdCode,
            "",
            ModuleError.MODULE_ERROR_CODE_WRITE_ERROR.code,
            ModuleError.MODULE_ERROR_CODE_WRITE_ERROR.des,
            exception.description
        )

        if (exception.code == 106 && getModuleConnState() == DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key) {
            handleDisConnected(isActiveDisConnected = false)
        }

    }

    /**
     * Default transform instances for a subclass to override. sendCommandAndData reflects on the
     * receive transform to find its encoding methods.
     */
    override fun createReceiveDataTransform(): BaseBleReceiveDataTransform? {
        return BaseBleReceiveDataTransform()
    }

    override fun createSendDataTransform(): BaseBleSendDataTransform? {
        return BaseBleSendDataTransform()
    }

    /**
     * Same as the two-argument form: a GATT disconnect only when connected, and the scan-connect
     * is always stopped.
     */
    override fun disConnDevice() {
        if (getModuleConnState() == DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key) {
            getMBleManager().disconnect(mBleDevice)
        }
        getMBleManager().stopScanAndConnectEx(mBleDevice)
    }

    override fun closeModule() {

    }

    override fun openModule() {

    }

    /**
     * setNotifyConfig passes every notification's bytes and the notify UUID here. This base does
     * nothing with them, so parsing and handleReadDataCallBack calls are left to an override.
     */
    override fun readData(data: ByteArray, notifyUUID: String) {

    }

    /**
     * Runs after each successful write that has a cmdCode. This base does nothing, so the
     * command's handler message stays registered until a read response or disconnect removes it.
     */
    override fun writeSuccessCallBack(
        messageId: String,
        data: ByteArray?,
        cmdCode: String,
        cb: ICommandCallBack?
    ) {

    }
}
