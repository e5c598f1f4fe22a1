/*
 * Keeps one bound Bluetooth massager connected automatically and reports usage data to the server.
 * onCreate starts a background HandlerThread with a Handler; onStart and autoConnectDevice post a
 * delayed message to it, and the handler connects the device at autoMac. Because autoConnectDevice
 * posts through that handler, onCreate must run before onStart. Manual connects cancel any pending
 * auto-connect message. Cached use-duration records are drained one request at a time under the
 * isReport flag, and challenge durations are sent with an MD5 signature and put back in a queue
 * when they fail.
 */
package com.landanex.device.massager.devices.viewmodel

import android.bluetooth.BluetoothGatt
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.EncryptUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.bluetooth.fastble.data.BleDevice
import com.landanex.common.ext.request
import com.landanex.common.ext.requestNoCheck
import com.landanex.common.state.ResultState
import com.landanex.common.utils.NewArchitectureUtil
import com.landanex.device.massager.base.BaseControllerViewModel
import com.landanex.device.massager.bean.BowHeadChallengeSuccessInfo
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.cooperation.util.DeviceEventUtil
import com.landanex.device.massager.devices.useDuration.ExtendBowHeadChallengeDurationQueue
import com.landanex.device.massager.devices.useDuration.UseDurationReportBasket
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.network.apiService
import com.landanex.device.network.deviceUseTimeReport
import com.landanex.device.network.getDeviceList
import com.landanex.device.network.reportBowHeadExtendChallengeDuration
import java.util.HashMap
import java.util.concurrent.TimeUnit
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceInfo

open class CommDeviceControllerViewModel : BaseControllerViewModel() {


    /**
     * Any earlier thread is quit before a new one is made, so repeated onCreate calls leave only
     * one looper serving mHandler.
     */
    override fun onCreate() {
        super.onCreate()
        mThread?.quitSafely()
        mThread = HandlerThread("autoConnectThread")
        mThread?.let {
            it.start()
            mHandler = object : Handler(it.looper) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    if (msg.what == MSG_BLE_AUTO_CONNECT) {
                        // autoMac is read when the message runs, so it holds the value from the
                        // latest autoConnectDevice call, not necessarily the one that posted this
                        // message.
                        val userDevice = DeviceHelper.getBoundDevice(autoMac)
                        userDevice?.let { device ->
                            if(device.bluetoothName == "SKG_AOJ-30B" || device.bluetoothName == "SKG_BK3805")return
                            device.isRepeatBound = true
                            // If Bluetooth is off, the check is posted again after 6 seconds, so
                            // it keeps polling until Bluetooth is enabled, the device connects, or
                            // stopBleAutoConnect cancels it.
                            if (isBlueEnable()) {
                                if (NewArchitectureUtil.isGoToNewArchitecture(device.factoryProtocolManagerList)) {
                                    connectNewWay(device)
                                } else {
                                    connect(device)
                                }
                            } else autoConnectDevice(TimeUnit.SECONDS.toMillis(6))
                        }
                    }
                }
            }
        }
    }



    override fun onStart() {
        super.onStart()
        // Waits one second after start before trying to reconnect the cached device.
        val delay = TimeUnit.SECONDS.toMillis(1)
        autoConnectDevice(delay)
    }


    override fun onObserve(owner: LifecycleOwner) {
        super.onObserve(owner)
        // accumulate_device_run_time is reported once, by the device list (BindDeviceListViewModel)
        // that every main screen hosts.
    }

    /**
     * Connect paths call this first, so a queued delayed message cannot start a second connection
     * attempt.
     */
    fun stopBleAutoConnect() {
        mHandler?.let {
            if (it.hasMessages(MSG_BLE_AUTO_CONNECT))
                it.removeMessages(MSG_BLE_AUTO_CONNECT)
        }
    }


    override fun heartBeatStart() {
        // One heartbeat is started for each bound MAC.
        for (key in DeviceHelper.getBoundDevices().keys) {
            heartBeatStart(key)
        }
    }


    override fun connect(userDevice: UserDeviceBean) {
        stopBleAutoConnect()
        super.connect(userDevice)
    }

    /**
     * 通过新架构连接设备，连接前清空信号强度记录
     */
    fun connectNewWay(userDevice: UserDeviceBean) {
        stopBleAutoConnect()
        // If the manager has no device for this id, nothing connects, but the pending auto-connect
        // has already been cancelled.
        DeviceBusinessManager.getDeviceById(userDevice.deviceId.toString())?.apply {

            // Signal readings are cleared before connecting, so the new connection's RSSI is not
            // mixed with old samples.
            deviceInfo?.apply {
                rssi = 0
                rssiList.clear()
            }
            connDevice(null)
        }
    }

    override fun onBleNotifySuccess(mac: String, status: Int) {
        if (DeviceHelper.getBoundDevices().keys.contains(mac)) {
            val userDevice: UserDeviceBean? = DeviceHelper.getBoundDevices()[mac]
            // Devices on the new architecture return early and skip the 5-second heartbeat started
            // below for the other devices.
            if (userDevice != null && NewArchitectureUtil.isGoToNewArchitecture(userDevice.factoryProtocolManagerList))
                return
            bleNeckService.startHeartBeat(5, TimeUnit.SECONDS, mac)
        }
    }

    override fun onBtConnectSuccess(
        bleDevice: BleDevice,
        gatt: BluetoothGatt?,
        status: Int,
    ) {
        super.onBtConnectSuccess(bleDevice, gatt, status)
    }

    /**
     * 上传蓝牙设备运行时间
     *
     */

    var isReport = false

    /**
     * isReport lets only one request run at a time. Each success or error callback clears it and
     * calls this again, so the basket is sent record by record. For example, with three cached
     * records, three requests run in turn, and a fourth call finds none and resets the flag.
     */
    fun deviceUseTimeReport(mac: String = "") {
        //网络通时逐条上报缓存的使用时长数据
        if (!isReport && NetworkUtils.isConnected()) {
            isReport = true
            val reportsParame = UseDurationReportBasket.getReportsParame(mac)
            reportsParame?.let { mParams ->
                request(
                    request = {
                        apiService.deviceUseTimeReport(mParams)
                    },
                    success = { data ->
                        //上报后，移除该条数据,修改上报状态
                        LiveEventBus.get<Any>("data_after_reporting")
                            .post(data)
                        UseDurationReportBasket.deleteReportsData(mParams)
                        isReport = false
                        deviceUseTimeReport(mac)
                    },
                    error = {
                        if (it.errCode == 80000) {
                            // Error code 80000 deletes the record. Otherwise a record whose
                            // reportsCount parses to 3 or more is dropped, and a lower count, such
                            // as 2, is put back with the flag true.
                            UseDurationReportBasket.deleteReportsData(mParams)
                        } else if (Integer.parseInt(mParams.reportsCount) >= 3) {
                            //上报次数为 3 次以上，不在缓存，移除该条数据
                            UseDurationReportBasket.deleteReportsData(mParams)
                        } else {
                            //上报次数为 3 次以内,加上上报次数，重新放入缓存里
                            UseDurationReportBasket.putReportsData(mParams, true)
                        }
                        isReport = false
                        deviceUseTimeReport(mac)
                    }
                )
            } ?: run {
                // Nothing is left to send, so the guard is released for a later call.
                isReport = false
            }
        }
    }

    /**
     * 上报外加挑战次数
     */
    fun reportExtendChallengeDuration(useTime: Int, createTime: Long, phoneNumber: String) {
        val params = HashMap<String, Any>()
        params["workedTime"] = useTime
        params["createTime"] = createTime

        // The signature is the lowercase MD5 hex of useTime, createTime and phoneNumber joined
        // without separators. For example, useTime 30 and createTime 1000 start the input with
        // "301000".
        val signature = EncryptUtils.encryptMD5ToString("$useTime$createTime$phoneNumber").lowercase()
        params["signature"] = signature
        // Code 0 posts the event and removes this entry from the cache. Any other code, or a
        // network failure, puts the same info back in the queue, and a non-zero code also shows
        // its desc.
        requestNoCheck(
            {
                apiService.reportBowHeadExtendChallengeDuration(params)
            }, {
                if (it.code == 0) {
                    LiveEventBus.get("report_extend_bow_head_challenge_duration", Boolean::class.java).post(true)
                    ExtendBowHeadChallengeDurationQueue.removeBowHeadChallengeSuccessInfoFromCache(BowHeadChallengeSuccessInfo(useTime, createTime, phoneNumber))
                } else {
                    ExtendBowHeadChallengeDurationQueue.putReportsData(BowHeadChallengeSuccessInfo(useTime, createTime, phoneNumber))
                    ToastUtils.showLong(it.desc)
                }
            },
            {
                //网络失败
                ExtendBowHeadChallengeDurationQueue.putReportsData(BowHeadChallengeSuccessInfo(useTime, createTime, phoneNumber))
            }
        )

    }

    /**
     * Written by autoConnectDevice and read by the handler thread.
     */
    var autoMac: String? = null


    /**
     * Schedules a connect only when the cached MAC is non-blank, is among the bound devices and is
     * not already connected. Otherwise nothing is posted.
     */
    fun autoConnectDevice(delay: Long) {
        autoMac = DeviceHelper.getCacheNewConnectedBluetoothMac()
        if (!autoMac.isNullOrBlank() && DeviceHelper.getBoundDevices().keys.contains(autoMac)) {
            val userDevice: UserDeviceBean? = DeviceHelper.getConnectDevice(autoMac!!)
            userDevice?.let {
                return
            }
            // If onCreate has not created mHandler yet, this call does nothing.
            mHandler?.sendEmptyMessageDelayed(MSG_BLE_AUTO_CONNECT, delay)
        }
    }

    /**
     * Holds the state of the device-list request; getDeviceList passes it to request, which
     * updates it.
     */
    val liveDataNetUserDeviceList = MutableLiveData<ResultState<List<UserDeviceBean>>>()
    fun getDeviceList() {
        request(
            request = { apiService.getDeviceList() },
            resultState = liveDataNetUserDeviceList
        )
    }
}
