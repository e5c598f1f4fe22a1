/*
 * Backs the bound-device list screen. It loads the device list and banners into LiveData through
 * request, keeps Bluetooth links alive with heartbeats, and uploads usage records. onCreate starts
 * a background HandlerThread whose handler connects the device in autoMac when
 * MSG_BLE_AUTO_CONNECT arrives. onStart schedules that message six seconds later, and connect
 * cancels any pending one. Usage reports go out one batch at a time: each completion calls
 * deviceUseTimeReport again so queued batches drain in order, while isReport stops uploads from
 * overlapping.
 */
package com.landanex.device.massager.devices.viewmodel

import android.bluetooth.BluetoothGatt
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.bluetooth.fastble.data.BleDevice
import com.landanex.common.ext.request
import com.landanex.common.ext.requestNoCheck
import com.landanex.common.state.ResultState
import com.landanex.device.massager.base.BaseControllerViewModel
import com.landanex.device.massager.bean.BowHeadChallengeSuccessInfo
import com.landanex.device.massager.bean.DerviceListBannerBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.cooperation.util.DeviceEventUtil
import com.landanex.device.massager.devices.useDuration.ExtendBowHeadChallengeDurationQueue
import com.landanex.device.massager.devices.useDuration.UseDurationReportBasket
import com.landanex.device.network.apiService
import com.landanex.device.network.deviceUseTimeReport
import com.landanex.device.network.getBanners
import com.landanex.device.network.getDeviceList
import com.landanex.device.network.reportBowHeadExtendChallengeDuration
import java.util.concurrent.TimeUnit

/**
 * @description 设备列表
 */
class BindDeviceListViewModel : BaseControllerViewModel() {

    val liveDataNetUserDeviceList = MutableLiveData<ResultState<List<UserDeviceBean>>>()
    val liveDataBannerListResult = MutableLiveData<ResultState<List<DerviceListBannerBean>>>()

    /**
     * True while one usage report request is in flight. It is cleared in both callbacks and when
     * there is nothing to send, so the next call can start another upload.
     */
    var isReport = false
    /**
     * The handler thread reads this when the delayed message fires, so it connects whatever MAC is
     * stored at that moment, not the one stored when the message was scheduled.
     */
    var autoMac: String? = null

    override fun onObserve(owner: LifecycleOwner) {
        super.onObserve(owner)
        // Each "accumulate_device_run_time" event starts a usage upload, using the payload's
        // toString as the MAC.
        DeviceEventUtil.observeEvent(owner, "accumulate_device_run_time") { it: Any ->
            deviceUseTimeReport(it.toString())
        }
    }

    override fun onBtConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt?, status: Int) {
        super.onBtConnectSuccess(bleDevice, gatt, status)
    }

    override fun onBleNotifySuccess(mac: String, status: Int) {
        // Heartbeats every 5 seconds start only for MACs that are in the bound-device map.
        if (DeviceHelper.getBoundDevices()
                .containsKey(mac)
        ) {
            bleNeckService.startHeartBeat(5, TimeUnit.SECONDS, mac)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Quits any earlier thread before replacing it, so a repeated onCreate does not leave an
        // old looper running.
        mThread?.quitSafely()
        mThread = HandlerThread("autoConnectThread")
        mThread?.apply {
            start()
            val looper: Looper = getLooper()
            mHandler = object : Handler(looper) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    if (msg.what == MSG_BLE_AUTO_CONNECT) {
                        // If autoMac is null or no longer bound, getBoundDevice gives null and the
                        // message is ignored.
                        DeviceHelper.getBoundDevice(autoMac)?.let {
                            connect(it)
                        }
                    }
                }
            }
        }

    }


    //自动连接设备
    fun autoConnectDevice(delay: Long) {
        // Schedules a connect only when the cached MAC is non-blank, bound and not already
        // connected. delay is in milliseconds.
        autoMac = DeviceHelper.getCacheNewConnectedBluetoothMac()
        autoMac?.let {
            if (it.isNotBlank() && DeviceHelper.getBoundDevices().keys.contains(it)) {
                //判断,设备是否已经连接
                val connectedDevice = DeviceHelper.getConnectDevice(it)
                if (connectedDevice == null) {
                    //发起蓝牙连接
                    mHandler?.sendEmptyMessageDelayed(
                        MSG_BLE_AUTO_CONNECT,
                        delay
                    )
                }
            }
        }

    }

    fun getDeviceList() {
        request({ apiService.getDeviceList() }, liveDataNetUserDeviceList)
    }

    fun getBanner() {
        request({ apiService.getBanners() }, liveDataBannerListResult)
    }

    override fun connect(userDevice: UserDeviceBean) {
        // Removes any queued auto-connect so a manual connect is not followed by a second attempt.
        // The handler's own connect also passes through here.
        stopBleAutoConnect()
        super.connect(userDevice)
    }

    fun stopBleAutoConnect() {
        // 清除待执行的自动连接消息
        mHandler?.apply {
            // Removes every pending MSG_BLE_AUTO_CONNECT, not just one.
            if (hasMessages(MSG_BLE_AUTO_CONNECT)) {
                removeMessages(MSG_BLE_AUTO_CONNECT)
            }
        }
    }

    override fun heartBeatStart() {
        // Starts a heartbeat for each bound MAC, whether or not it is currently connected.
        DeviceHelper.getBoundDevices().keys.forEach { mac ->
            heartBeatStart(mac)
        }

    }

    override fun onStart() {
        super.onStart()
        // 6 seconds becomes 6000 ms of delay before the auto-connect.
        autoConnectDevice(TimeUnit.SECONDS.toMillis(6L))
    }

    /**
     * 上报设备累计使用时长
     */
    fun deviceUseTimeReport(mac: String = "") {
        // Without a network it returns before setting isReport, so the queued data stays
        // untouched.
        if (!NetworkUtils.isConnected()) {
            return
        }
        if (!isReport) {
            isReport = true
        } else {
            return
        }
        // When nothing is queued, getReportsParame gives null. job then stays null, and isReport
        // is reset at the check below.
        val reportsParame = UseDurationReportBasket.getReportsParame(mac)
        val job = reportsParame?.let {
            request(
                { apiService.deviceUseTimeReport(it) },
                {
                    // On success the sent batch is deleted and the flag cleared. The recursive
                    // call then sends the next batch until none is left.
                    LiveEventBus.get<Any>("data_after_reporting").post(it)
                    UseDurationReportBasket.deleteReportsData(reportsParame)
                    isReport = false
                    deviceUseTimeReport(mac)
                },
                {
                    // errCode 80000 drops the batch. Other failures put it back while reportsCount
                    // is below 3, so a count of 2 is re-queued and a count of 3 is discarded.
                    // Either way the loop moves on.
                    if (it.errCode == 80000) {
                        UseDurationReportBasket.deleteReportsData(reportsParame)
                    } else {
                        if (reportsParame.reportsCount.toInt() < 3) {
                            UseDurationReportBasket.putReportsData(reportsParame, true)
                        } else {
                            UseDurationReportBasket.deleteReportsData(reportsParame)
                        }
                    }
                    isReport = false
                    deviceUseTimeReport(mac)
                }
            )

        }
        // No request was started, so the flag is released here.
        if (job == null) {
            isReport = false
        }
    }

    /**
     * 上报低头拓展挑战赛时长
     */
    fun reportExtendChallengeDuration(useTime: Int, createTime: Long, phoneNumber: String) {
        val params = hashMapOf<String, Any>()
        params["workedTime"] = useTime
        params["createTime"] = createTime
        // The signature is the lowercase MD5 of useTime, createTime and phoneNumber joined as
        // text. For example, 30, 1000 and "abc" hash the string "301000abc".
        val md5Ext = EncryptUtils.encryptMD5ToString(
            StringBuilder()
                .append(useTime)
                .append(createTime)
                .append(phoneNumber).toString()
        )
        params["signature"] = md5Ext.lowercase()
        requestNoCheck({ apiService.reportBowHeadExtendChallengeDuration(params) }, {
            // code 0 means accepted: listeners are notified and the record is removed from the
            // cache. Any other code re-queues the record and shows desc to the user.
            if (it.code == 0) {
                //成功，更新缓存
                LiveEventBus.get(
                    "report_extend_bow_head_challenge_duration",
                    Boolean::class.java
                ).post(true)
                ExtendBowHeadChallengeDurationQueue.removeBowHeadChallengeSuccessInfoFromCache(
                    BowHeadChallengeSuccessInfo(
                        useTime,
                        createTime,
                        phoneNumber
                    )
                )

            } else {
                ExtendBowHeadChallengeDurationQueue.putReportsData(
                    BowHeadChallengeSuccessInfo(
                        useTime,
                        createTime,
                        phoneNumber
                    )
                )
                ToastUtils.showShort(it.desc)
            }

        }, {
            // If the request fails outright, the record is re-queued without a toast.
            ExtendBowHeadChallengeDurationQueue.putReportsData(
                BowHeadChallengeSuccessInfo(
                    useTime,
                    createTime,
                    phoneNumber
                )
            )
        })
    }

}
