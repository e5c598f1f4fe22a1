/*
 * Wraps one connected BLE device so that traffic goes through a BluetoothTransfer built from the
 * given protocol. Outgoing bytes from the transfer go to BleManager.write on the protocol's
 * service and write characteristic. Incoming notifications on the notify characteristic are passed
 * to transfer.onReceive. Building the object starts the transfer and enables notifications, and
 * disconnect stops the transfer and releases the protocol.
 */
package com.selvobex.skg.exdevice

import com.king.bluetooth.fastble.BleManager
import com.king.bluetooth.fastble.callback.BleNotifyCallback
import com.king.bluetooth.fastble.callback.BleWriteCallback
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.fastble.exception.BleException
import com.king.bluetooth.fastble.utils.HexUtil
import com.king.bluetooth.protocol.neck.util.LogUtil
import com.selvobex.skg.exdevice.protocol.ExProtocol

class BaseExDevice(
     val macAddress: String,
     val bleDevice: BleDevice,
     val protocol: ExProtocol<*, *>,
 ) {

     private val bleManager = BleManager.getInstance()

    /**
     * Although lazy, this is first read in init, so the transfer is always created while the
     * object is being built.
     */
    val transfer: BluetoothTransfer by lazy {
        BluetoothTransfer(protocol)
    }

    init {
        // The sender is installed before start() so that the running transfer already has a route
        // to the BLE write characteristic.
        transfer.setSender { data ->
            sendData(this,data)
        }
        transfer.start()
        // Notifications are enabled last, so any reply reaches a transfer that is already started.
        enableNotify()
    }

    private fun sendData(
        baseExDevice: BaseExDevice,
        data: ByteArray
    ) {
        // Write results are only reported to this callback and are not passed back into the
        // transfer.
        baseExDevice.bleManager.write(bleDevice, baseExDevice.protocol.serviceUuid(), baseExDevice.protocol.writeUuid(), data, object :
            BleWriteCallback() {
            override fun onWriteFailure(exception: BleException?) {
                "onWriteFailure: exception = $exception"
            }

            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                "onWriteSuccess: current = $current total = $total justWrite = ${
                    LogUtil.bytesToHex(justWrite)
                }"
            }
        })
    }

    /**
     * This tears down only the transfer and protocol, not the BLE link; the controller calls it
     * after the link has dropped.
     */
    fun disconnect() {
        transfer.stop()
        protocol.release()
    }

    /**
     * Sends raw bytes directly, outside the transfer's task queue, with no result callback.
     */
    fun write(data: ByteArray) {
        bleDevice?.let {
            bleManager.write(it, protocol.serviceUuid(), protocol.writeUuid(), data, null)
        }
    }

    /**
     * Tasks are queued on the transfer, which does the sending through the sender set in init.
     */
    fun execute(task: BleTask<*>) {
        transfer.addTask(task)
    }

    fun enableNotify() {
        bleManager.notify(
            bleDevice,
            protocol.serviceUuid(),
            protocol.notifyUuid(),
            object : BleNotifyCallback() {
                override fun onCharacteristicChanged(data: ByteArray?) {
                    "${bleDevice.name}-${bleDevice.mac} 接收到数据: ${
                        HexUtil.toHexString(data)
                    }"
                    // Null payloads are dropped.
                    data?.let { transfer.onReceive(it) }
                }

                override fun onNotifyFailure(exception: BleException?) {
                    "onNotifyFailure: 打开通知操作失败: ${exception?.description}"
                }

                override fun onNotifySuccess() {
                }
            })
    }
}
