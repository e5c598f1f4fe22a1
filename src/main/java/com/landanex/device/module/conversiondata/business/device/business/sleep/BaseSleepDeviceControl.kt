/*
 * Sleep-device control that turns each command call into an operation-code string plus a data
 * payload passed to sendCommandAndData, and manages two repeating background jobs. Connection
 * callbacks drive the lifecycle: a successful connection records timing and signal strength, opens
 * the A2DP profile proxy and, two seconds later, starts an offline health-record sync for pillow
 * devices; failure or disconnect closes the proxy. onAfterConnected starts a heartbeat loop and
 * onAfterDisConnected stops it. The Ex variants of the offline-record calls store one shared
 * callback that is later read through getSleepProductV2OffLineDataCallback.
 */
package com.landanex.device.module.conversiondata.business.device.business.sleep

import android.text.TextUtils

import com.blankj.utilcode.util.ThreadUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.device.module.conversiondata.business.device.business.base.BaseDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseSleepDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.sleep.pillow.BasePillowSleepDeviceControl
import com.landanex.device.module.conversiondata.business.device.callback.SleepProductV2OffLineDataCallback
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.business.device.manager.SleepProductV2OffLineDataManager
import com.landanex.device.module.conversiondata.business.device.parser.base.BaseBasicDataParse
import com.landanex.device.module.conversiondata.business.device.parser.sleep.BaseSleepDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.HeartBeatConfig
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.HeartBeatParameter
import com.landanex.device.module.conversiondata.dataConversion.bean.sleep.MusicPlayLimitStateBean
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IDisConnStateCallBack

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceInfo

/**
 * 睡眠健康基础类
 * <p>
 * 类型：公开
 * <br>
 */
open class BaseSleepDeviceControl :
    BaseDeviceControl(),
    IBaseSleepDeviceControl {


    /**
     * Handle of the running heartbeat loop, null when no loop is active; startLoopHeartBeat
     * disposes the previous one first, so a restart replaces the old loop instead of adding a
     * second.
     */
    private var disposable: Disposable? = null

    /**
     * Handle of the running music-play-limit loop, replaced and cleared the same way as the
     * heartbeat handle.
     */
    private var musicPlayLimitDisposable: Disposable? = null

    /**
     * Time in milliseconds of the newest heartbeat sent; it is written on an io thread by the loop
     * and on the caller's thread by sendSingleHeartBeat and stopLoopHeartBeat, hence volatile, and
     * reset to null on stop.
     */
    @Volatile
    private var currentHeartBeatUtc: Long? = null

    /**
     * Time of the heartbeat before the newest one, copied from currentHeartBeatUtc just before
     * each send, so the first send after a stop leaves it null.
     */
    @Volatile
    private var lastHeartBeatUtc: Long? = null

    /**
     * Default heartbeat period of 5000 ms, used when startLoopHeartBeat gets an empty string or a
     * config that fails to parse.
     */
    private var heartHeartbeatInterval = 5 * 1000L

    /**
     * Default music-limit period, also 5000 ms, with the same fallback rules.
     */
    private var musicLimitInterval = 5 * 1000L

    /**
     * Callback from the most recent Ex call; a later get, query or sync Ex call replaces it.
     */
    private var mSleepProductV2OffLineDataCallback: SleepProductV2OffLineDataCallback? = null

    override fun connectFailed(
        errorCode: Int,
        errorSubCode: Int,
        errorMessage: String?,
        deviceId: String,
        moduleId: String
    ) {
        // The base class handles the failure first, then the A2DP proxy opened on success is
        // released.
        super.connectFailed(errorCode, errorSubCode, errorMessage, deviceId, moduleId)
        closeA2dpProfileProxy()
    }

    override fun connectSuccess(rssi: Int, deviceId: String, moduleId: String) {
        // Resets signal data for this connection: the end time is stamped and the rssi list
        // restarts with the new reading, unless rssi is the -999 default, in which case the list
        // stays empty and rssi keeps its old value.
        deviceInfo?.let { dev ->
            dev.connectDeviceEndTime = System.currentTimeMillis()  //连接成功 时间点
            dev.rssiList.clear()    //清空.
            if(rssi != -999){   //上面 默认 -999
                dev.rssi = rssi
                dev.rssiList.add(rssi)
            }
        }
        // Base success handling and the A2DP proxy run only after the device record is updated.
        super.connectSuccess(rssi, deviceId, moduleId)
        openA2dpProfileProxy()

        //同步离线数据
        ThreadUtils.runOnUiThreadDelayed({
            // Runs on the UI thread 2000 ms later; the control is looked up again by deviceId, and
            // only a pillow sleep control with non-null deviceInfo starts the health-record sync
            // with its stored identity fields.
            val deviceControl = DeviceBusinessManager.getDeviceById(deviceId)
            if (deviceControl is BasePillowSleepDeviceControl) {
                deviceControl.deviceInfo?.let { dev ->
                    SleepProductV2OffLineDataManager.get().init().syncHealthRecords(
                        dev.deviceMac,
                        dev.bluetoothName,
                        dev.deviceId,
                        dev.deviceName,
                        dev.deviceModel,
                        dev.deviceType.toString(),
                        deviceControl
                    )
                }
            }
        },2000)
    }

    /**
     * 获取设备闹钟数据
     * @param data String
     */
    override fun getDeviceAlarmClockData(data: String) {
        sendCommandAndData(null, "OperationCode_GetDeviceAlarmClockData", data)
    }

    /**
     * 获取离线记录
     * @param data String
     */
    override fun getOffLineRecords(data: String) {
        sendCommandAndData(null, "OperationCode_GetOffLineRecords", data)
    }

    /**
     * 获取离线记录
     * @param data String
     */
    override fun getOffLineRecordsEx(
        data: String,
        callback: SleepProductV2OffLineDataCallback
    ) {
        // The callback is stored before the command is sent and stays set after this call returns,
        // shared with the query and sync Ex calls.
        mSleepProductV2OffLineDataCallback = callback
        sendCommandAndData(null, "OperationCode_GetOffLineRecords", data)
    }

    /**
     * Returns the callback from the last Ex call, or null if none has been made.
     */
    override fun getSleepProductV2OffLineDataCallback(): SleepProductV2OffLineDataCallback? {
        return mSleepProductV2OffLineDataCallback
    }

    override fun onAfterConnected() {
        // An empty string selects the default 5000 ms period; the loop starts before the base
        // class's own post-connect work.
        startLoopHeartBeat("")
        super.onAfterConnected()
    }

    override fun onAfterDisConnected() {
        // The heartbeat loop is stopped before the base class handles the disconnect.
        stopLoopHeartBeat()
        super.onAfterDisConnected()
    }

    override fun disConnDevice(
        back: IDisConnStateCallBack?
    ) {
        // Closes the A2DP proxy after the base disconnect, as connectFailed does.
        super.disConnDevice(back)
        closeA2dpProfileProxy()
    }

    /**
     * 查询机器运行日志
     * @param data String
     */
    override fun queryDeviceRunLog(data: String) {
        sendCommandAndData(null, "OperationCode_QueryDeviceRunLog", data)
    }

    /**
     * 查询离线记录
     * @param data String
     */
    override fun queryOffLineRecords(data: String) {
        sendCommandAndData(null, "OperationCode_QueryOffLineRecords", data)
    }

    /**
     * 查询离线记录
     * @param data String
     * @param callback SleepProductV2OffLineDataCallback
     */
    override fun queryOffLineRecordsEx(
        data: String,
        callback: SleepProductV2OffLineDataCallback
    ) {
        mSleepProductV2OffLineDataCallback = callback
        sendCommandAndData(null, "OperationCode_QueryOffLineRecords", data)
    }

    /**
     * 发送一个心跳包，内部有存储上一次心跳包与当前心跳包时间戳
     */
    override fun sendSingleHeartBeat() {
        // Shifts the previous time into lastHeartBeatUtc and sends the new one as JSON built from
        // HeartBeatParameter; the volatile field is read again by the null-safe let, so if a
        // concurrent stop has cleared it the send is skipped.
        lastHeartBeatUtc = currentHeartBeatUtc
        currentHeartBeatUtc = System.currentTimeMillis()
        currentHeartBeatUtc?.let {
            val heartBeatParameter = HeartBeatParameter(it)
            val heartBeatParameterStr = GsonUtils.toJson(heartBeatParameter)
            sendCommandAndData(null, "OperationCode_SendSingleHeartBeat", heartBeatParameterStr)
        }
    }

    /**
     * 设置试听音乐的播放状态
     * @param data String
     */
    override fun setAuditionMusicPlayState(data: String) {
        sendCommandAndData(null, "OperationCode_SetAuditionMusicPlayState", data)
    }

    /**
     * 设置按摩时间
     * @param data String
     */
    override fun setChiropracticTime(data: String) {
        sendCommandAndData(null, "OperationCode_SetChiropracticTime", data)
    }

    /**
     * 设置设备闹钟信息
     * @param data String
     */
    override fun setDeviceAlarmClock(data: String) {
        sendCommandAndData(null, "OperationCode_SetDeviceAlarmClock", data)
    }

    /**
     * 设置自动亮灯时的亮度。
     * @param data String
     */
    override fun setLampLevel(data: String) {
        sendCommandAndData(null, "OperationCode_SetLampLevel", data)
    }

    /**
     * 设置音乐播放限制状态
     * @param data String
     */
    override fun setMusicLimitStatus(data: String) {
        sendCommandAndData(null, "OperationCode_SetMusicPlayLimitState", data)
    }

    /**
     * 设置音乐的播放序号
     * @param data String
     */
    override fun setMusicPlayIndex(data: String) {
        sendCommandAndData(null, "OperationCode_SetMusicPlayIndex", data)
    }

    /**
     * 设置音乐的播放状态
     * @param data String
     */
    override fun setMusicPlayState(data: String) {
        sendCommandAndData(null, "OperationCode_SetMusicPlayState", data)
    }

    /**
     * 设置关机语音模式
     * @param data String
     */
    override fun setShutdownVoiceMode(data: String) {
        sendCommandAndData(null, "OperationCode_SetShutdownVoiceMode", data)
    }

    /**
     * 设置语音状态
     * @param data String
     */
    override fun setVoiceState(data: String) {
        sendCommandAndData(null, "OperationCode_SetVoiceState", data)
    }

    /**
     * 开始循环发送心跳包
     */
    override fun startLoopHeartBeat(data: String) {
        // Picks the period: empty data gives 5000 ms, otherwise the interval of the parsed
        // HeartBeatConfig, and any parse exception falls back to 5000 ms; for example, a config
        // with interval 3000 gives ticks at 0, 3000 and 6000 ms.
        val intervalTime = if(TextUtils.isEmpty(data)){
            heartHeartbeatInterval
        } else {
            //解析传入的间隔配置，失败时使用默认间隔
            try {
                GsonUtils.fromJson(data, HeartBeatConfig::class.java).interval
            } catch (e: Exception) {
                e.printStackTrace()
                heartHeartbeatInterval
            }
        }
        // Disposes any existing loop first, so a second call restarts the timer instead of running
        // two loops.
        stopLoopHeartBeat()
        // An initial delay of 0 fires the first tick at once, then every intervalTime ms on an io
        // thread; each tick repeats the sendSingleHeartBeat steps inline.
        disposable = Observable.interval(0, intervalTime, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                lastHeartBeatUtc = currentHeartBeatUtc
                currentHeartBeatUtc = System.currentTimeMillis()
                currentHeartBeatUtc?.let {
                    val heartBeatParameter = HeartBeatParameter(it)
                    val heartBeatParameterStr = GsonUtils.toJson(heartBeatParameter)
                    sendCommandAndData(null, "OperationCode_SendSingleHeartBeat", heartBeatParameterStr)
                }
            })
    }

    /**
     * 开始循环发送音乐播放限制
     */
    override fun startLoopMusicLimitStatus(data: String) {
        // Same period selection as the heartbeat loop, also parsing HeartBeatConfig, with
        // musicLimitInterval as the fallback.
        val intervalTime = if(TextUtils.isEmpty(data)){
            musicLimitInterval
        } else {
            //解析传入的间隔配置，失败时使用默认间隔
            try {
                GsonUtils.fromJson(data, HeartBeatConfig::class.java).interval
            } catch (e: Exception) {
                e.printStackTrace()
                musicLimitInterval
            }
        }
        // Replaces any existing music-limit loop before subscribing.
        stopLoopMusicLimitStatus()
        musicPlayLimitDisposable = Observable.interval(0, intervalTime, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                // Each tick, starting immediately, sends the same fixed MusicPlayLimitStateBean(0,
                // 1) serialized to JSON through setMusicLimitStatus.
                val musicPlayLimitState = MusicPlayLimitStateBean(0, 1)
                val musicPlayLimitStateStr = GsonUtils.toJson(musicPlayLimitState)
                setMusicLimitStatus(musicPlayLimitStateStr)
            })
    }

    /**
     * 停止循环发送心跳包
     */
    override fun stopLoopHeartBeat() {
        // Clearing the time makes the first heartbeat after a restart report a null previous time.
        currentHeartBeatUtc = null
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        // Nulling the handle marks the loop as absent for later starts and stops; dispose is
        // skipped when the handle is already disposed.
        disposable = null
    }

    /**
     * 停止循环发送音乐播放限制
     */
    override fun stopLoopMusicLimitStatus() {
        musicPlayLimitDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        musicPlayLimitDisposable = null
    }

    /**
     * Supplies BaseSleepDataParse as this control's parser.
     */
    override fun crateDataParse(): BaseBasicDataParse? {
        return BaseSleepDataParse()
    }

    /**
     * 同步离线数据结果
     * @param data String
     */
    override fun syncOffLineDataResult(data: String) {
        sendCommandAndData(null, "OperationCode_SyncOffLineResult", data)
    }

    /**
     * 同步离线数据结果
     * @param data String
     * @param callback SleepProductV2OffLineDataCallback
     */
    override fun syncOffLineDataResultEx(
        data: String,
        callback: SleepProductV2OffLineDataCallback
    ) {
        // Shares the callback field with the other Ex calls, so this overwrites any callback they
        // set.
        mSleepProductV2OffLineDataCallback = callback
        sendCommandAndData(null, "OperationCode_SyncOffLineResult", data)
    }


}
