/*
 * Gathers a Bluetooth device's mac, serial number, hardware version and firmware version through
 * one of two device layers, then hands the collected bean to a completion callback. init creates
 * the shared per-device map that getDeviceInfoAsync fills and every later step reads, so init must
 * run first; unInit drops that map. getDeviceInfoAsync stores the request and calls sendCmd, which
 * asks the layer for whatever is still missing and arms a timeout. Each onHardwareInfo reply
 * merges its non-empty fields and calls sendCmd again. The loop ends when every field is present
 * or a timeout fires, and either way the Handler delivers whatever was gathered.
 */
package com.landanex.device.module.conversiondata.business.device.gather

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message

import com.king.bluetooth.protocol.neck.BleNeckService
import com.landanex.common.callback.gather.IDeviceInfoGatherCallback
import com.landanex.common.utils.StringUtils
import com.landanex.device.gather.bean.GatherDeviceInfoBean
import com.landanex.device.gather.inter.IDeviceInfoGatherCompleteCallback
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseDeviceControl

/**
 * describe: 采集设备信息
 */
class DeviceInfoCollectManage : IDeviceInfoGatherCallback {

    companion object {
        const val PROTOCOL_VERSION_0_9_AND_1_0 = "0.9&1.0"
        const val PROTOCOL_VERSION_2_0 = "2.0"

        private var instance: DeviceInfoCollectManage? = null

        /**
         * Builds the single instance on first read; get() relies on this, so its !! never meets
         * null.
         */
        private val self: DeviceInfoCollectManage?
            private get() {
                if (null == instance) {
                    instance = DeviceInfoCollectManage()
                }
                return instance
            }

        fun get(): DeviceInfoCollectManage {
            return self!!
        }
    }


    /**
     * 采集超时时间戳, 3s
     */
    private var timeoutInterval: Long = 3000

    /**
     * 采集超时倒计时id
     */
    private val COUNTDOWN_TIME_CODE = 0x29A

    /**
     * key: 设备mac
     * value: callback = [IDeviceInfoGatherCompleteCallback], countDownTimer = [Handler],
     * deviceLayerClass = [BleNeckService] 或 [IBaseDeviceControl],
     * deviceLayerType = ["0.9&1.0"] 或 ["2.0"], gatherDeviceInfoBean = [GatherDeviceInfoBean]
     */
    private var paramsMap:  HashMap<String, HashMap<String, Any>>? = null

    /**
     * @param mac 蓝牙deviceId
     * @param deviceLayerClass 工作适配层对象 [BleNeckService],[IBaseDeviceControl]
     */
    fun getDeviceInfoAsync(mac: String, deviceLayerClass: Any, deviceLayerType: String, callback: IDeviceInfoGatherCompleteCallback) {
        // Holds everything for this one request; the timeout Handler captures this map directly,
        // so it finishes the request it was made with even if a later call replaces the entry for
        // the same mac.
        val paramsMapInner = HashMap<String, Any>()
        //新增初始化设备参数
        val countDownTimer = @SuppressLint("HandlerLeak")
        // The no-argument Handler binds to the calling thread's Looper, so this method must be
        // called on a thread that has one, and timeouts and onFinish run on that thread.
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == COUNTDOWN_TIME_CODE) {
                    val deviceId = msg.obj.toString()
                    // After unInit the map is null, so a pending timeout then ends without calling
                    // onFinish.
                    paramsMap?.let {
                        // Each timer finishes its own request; the entry is dropped only while it
                        // is still the current one for this device.
                        val deviceParams = paramsMapInner
                        if (it[deviceId] === deviceParams) it.remove(deviceId)
                        val gatherDeviceInfoBean = deviceParams["gatherDeviceInfoBean"] as GatherDeviceInfoBean
                        val callback = deviceParams["callback"] as IDeviceInfoGatherCompleteCallback
                        //采集超时回调已经采集的信息
                        callback.onFinish(gatherDeviceInfoBean)
                        val countDownTime = deviceParams["countDownTimer"] as Handler
                        // Drops timeout messages queued by earlier sendCmd passes, so onFinish
                        // runs once per request.
                        countDownTime.removeCallbacksAndMessages(null)
                    }
                }
            }
        }

        paramsMapInner["callback"] = callback
        paramsMapInner["countDownTimer"] = countDownTimer
        paramsMapInner["deviceLayerClass"] = deviceLayerClass
        paramsMapInner["deviceLayerType"] = deviceLayerType
        // A fresh bean has every field empty, which makes the first sendCmd request all three
        // values.
        paramsMapInner["gatherDeviceInfoBean"] = GatherDeviceInfoBean()

        // If init has not run, the request is dropped: nothing is sent and the callback is never
        // called.
        paramsMap?.let {
            it[mac] = paramsMapInner
            sendCmd(mac)
        }
    }

    /**
     * Creates the map only once, so calling init again keeps requests already in progress.
     */
    fun init(): DeviceInfoCollectManage {
        if (null == paramsMap) {
            paramsMap = HashMap<String, HashMap<String, Any>>()
        }

        return get()
    }


    private fun sendCmd(deviceId: String) {
        paramsMap?.also{
            // The entry must exist; callers pass the mac under which getDeviceInfoAsync stored it.
            val deviceParams = it[deviceId]
            val deviceLayerType = deviceParams!!["deviceLayerType"] as String
            val gatherDeviceInfoBean = deviceParams["gatherDeviceInfoBean"] as GatherDeviceInfoBean
            // A type matching neither constant sends nothing and arms no timer, so its callback is
            // never called.
            if (deviceLayerType == PROTOCOL_VERSION_0_9_AND_1_0) {  //脖大大
                val deviceLayerClass = deviceParams!!["deviceLayerClass"] as BleNeckService
                // With mac and sn empty and a version missing, all three reads go out at once;
                // otherwise only the first missing item is read, in the order mac, sn, version.
                // Example: mac filled and sn empty leads to readDeviceSnEx alone.
                if (StringUtils.isEmpty(gatherDeviceInfoBean.mac) && StringUtils.isEmpty(gatherDeviceInfoBean.sn) && (StringUtils.isEmpty(gatherDeviceInfoBean.fwv) || StringUtils.isEmpty(gatherDeviceInfoBean.hwv))) {
                    deviceLayerClass.readDeviceMacEx(deviceId, this)
                    deviceLayerClass.readDeviceSnEx(deviceId, this)
                    deviceLayerClass.readDeviceVersionEx(deviceId, this)
                }else if (StringUtils.isEmpty(gatherDeviceInfoBean.mac)){
                    deviceLayerClass.readDeviceMacEx(deviceId, this)
                }else if (StringUtils.isEmpty(gatherDeviceInfoBean.sn)){
                    deviceLayerClass.readDeviceSnEx(deviceId, this)
                }else if (StringUtils.isEmpty(gatherDeviceInfoBean.fwv) || StringUtils.isEmpty(gatherDeviceInfoBean.hwv)){
                    deviceLayerClass.readDeviceVersionEx(deviceId, this)
                }else{
                    // Everything is gathered, so an immediate message makes the Handler finish now
                    // instead of waiting out the timeout.
                    val msg = Message.obtain()
                    msg.what = COUNTDOWN_TIME_CODE
                    msg.obj = deviceId
                    val countDownTimer = deviceParams!!["countDownTimer"] as Handler
                    countDownTimer.sendMessage(msg)
                    return
                }

                //再次设置计时，超时后返回不完整的参数
                val msg = Message.obtain()
                msg.what = COUNTDOWN_TIME_CODE
                msg.obj = deviceId
                val countDownTimer = deviceParams!!["countDownTimer"] as Handler
                // Messages queued by earlier passes stay pending, so the first of them to come
                // due, 3000 ms after it was queued, ends the gather.
                countDownTimer.sendMessageDelayed(msg, timeoutInterval)
            } else if (deviceLayerType == PROTOCOL_VERSION_2_0) {   //豆豆
                // This layer's calls take no device id, so replies are matched only through the
                // mac they report.
                val deviceLayerClass = deviceParams!!["deviceLayerClass"] as IBaseDeviceControl
                if (StringUtils.isEmpty(gatherDeviceInfoBean.mac) && StringUtils.isEmpty(gatherDeviceInfoBean.sn) && (StringUtils.isEmpty(gatherDeviceInfoBean.fwv) || StringUtils.isEmpty(gatherDeviceInfoBean.hwv))) {
                    deviceLayerClass.getDeviceMacEx(this)
                    deviceLayerClass.getDeviceSnEx(this)
                    deviceLayerClass.getVersionInfoEx(this)
                }else if (StringUtils.isEmpty(gatherDeviceInfoBean.mac)){
                    deviceLayerClass.getDeviceMacEx(this)
                } else if (StringUtils.isEmpty(gatherDeviceInfoBean.sn)){
                    deviceLayerClass.getDeviceSnEx(this)
                } else if (StringUtils.isEmpty(gatherDeviceInfoBean.fwv) || StringUtils.isEmpty(gatherDeviceInfoBean.hwv)){
                    deviceLayerClass.getVersionInfoEx(this)
                }else{
                    val msg = Message.obtain()
                    msg.what = COUNTDOWN_TIME_CODE
                    msg.obj = deviceId
                    val countDownTimer = deviceParams!!["countDownTimer"] as Handler
                    countDownTimer.sendMessage(msg)
                    return
                }

                //再次设置计时，超时后返回不完整的参数
                val msg = Message.obtain()
                msg.what = COUNTDOWN_TIME_CODE
                msg.obj = deviceId
                val countDownTimer = deviceParams!!["countDownTimer"] as Handler
                countDownTimer.sendMessageDelayed(msg, timeoutInterval)

            }
        }

    }

    /**
     * Replies are looked up by the mac they report; one with no matching entry, such as after a
     * timeout removed it, is ignored.
     */
    override fun onHardwareInfo(mac: String?, sn: String?, hwv: String?, fwv: String?, protocolV: String?){
        paramsMap?.let{
            val deviceParams = it[mac]
            if (deviceParams != null) {
                val gatherDeviceInfoBean = deviceParams["gatherDeviceInfoBean"] as GatherDeviceInfoBean
                // Only non-empty values are copied, so a partial reply never erases a field
                // already gathered.
                if (StringUtils.isNotEmpty(mac)){
                    gatherDeviceInfoBean.mac = mac!!
                }
                if (StringUtils.isNotEmpty(sn)){
                    gatherDeviceInfoBean.sn = sn!!
                }
                if (StringUtils.isNotEmpty(hwv)){
                    gatherDeviceInfoBean.hwv = hwv!!
                }
                if (StringUtils.isNotEmpty(fwv)){
                    gatherDeviceInfoBean.fwv = fwv!!
                }
                if (StringUtils.isNotEmpty(protocolV)){
                    gatherDeviceInfoBean.protocolV = protocolV!!
                }

                deviceParams["gatherDeviceInfoBean"] = gatherDeviceInfoBean
                // Each reply triggers the next read or, once all fields are present, the immediate
                // finish.
                sendCmd(mac!!)
            }
        }
    }

    /**
     * Clearing and nulling the map means getDeviceInfoAsync does nothing until init runs again.
     */
    fun unInit() {
        paramsMap?.let {
            it.clear()
            paramsMap = null
        }
    }
}
