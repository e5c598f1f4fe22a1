/*
 * Polls one BLE device's signal strength on a repeating timer and stores each reading on the
 * matching connected-device entry. startTimer arms the interval only when the timer is idle. Each
 * tick calls getRssi, which stores the reading on success or stops the timer on failure code 106.
 * rssiList is a bounded history, cut back to 20 readings once it reaches 50.
 */
package com.landanex.device.massager.devices.useDuration

import com.king.bluetooth.fastble.callback.BleRssiCallback
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.fastble.exception.BleException
import com.king.bluetooth.protocol.neck.BleNeckService
import com.landanex.common.utils.Timer
import com.landanex.common.utils.Timer.TimerCallBack
import com.landanex.device.massager.devices.DeviceHelper
import java.util.concurrent.TimeUnit

/**
 * @des 定时循环获取蓝牙设备RSSI的任务
 */
data class GetBleDeviceRssiLoopTask( val bleDevice: BleDevice) {
    private val mTimer by lazy {
        Timer()
    }

    /**
     * Default poll interval: 1000 ms.
     */
    private val DELAY_MILLIS = TimeUnit.SECONDS.toMillis(1)

    private val mTimeoutHandler: TimerCallBack = object : TimerCallBack{
        override fun onTimerCallback() {
            getRssi()
        }
    }

    private fun getRssi() {
        BleNeckService.get().bleManager.readRssi(bleDevice,object : BleRssiCallback() {
            override fun onRssiFailure(exception: BleException?) {
                // 错误码106时停止循环读取
                if (exception != null && exception.code == 106) {
                    stopTimer()
                }
            }

            override fun onRssiSuccess(rssi: Int) {
                // Readings for a device that getConnectDevice no longer returns are discarded.
                DeviceHelper.getConnectDevice(bleDevice.mac)?.let {
                    it.rssi = rssi
                    it.rssiList.add(rssi)
                    if (it.rssiList.size >= 50){
                        //集合长度过长的时候移除旧的长度数据
                        val iterator: MutableIterator<Int> = it.rssiList.iterator()
                        // Removes from the front until exactly 20 remain; for example, at 50
                        // entries the first 30 are dropped.
                        while (iterator.hasNext() && it.rssiList.size != 20) {
                            iterator.next()
                            iterator.remove()
                        }
                    }
                }
            }
        })
    }

    fun startTimer(timeoutMillis: Long = DELAY_MILLIS){
        // This guard keeps a second call from starting another interval while one is running.
        if (!mTimer.isRunning){
            startTimer(timeoutMillis,mTimeoutHandler)
        }
    }

    fun stopTimer(){
        mTimer.killTimer()
    }

    private fun startTimer(timeoutMillis: Long, callBack: TimerCallBack) {
        mTimer.startInterval(timeoutMillis,callBack)
    }

}
