/*
 * Base for a one-shot upload job: run loads records for the query from the database and hands the
 * first one to the subclass's request. Subclasses report outcomes through handleOnSuccess and
 * handleOnFailure. A failure is logged as a buried error, and the same record is re-sent on the
 * main thread after a delay until the retry limit is hit, after which stop marks the task done.
 * Every call to request made here holds requestLock, so the initial send and scheduled retries
 * don't overlap.
 */
package com.landanex.device.module.conversiondata.business.device.data.task

import com.landanex.common.db.bean.HealthyDataQueryParams
import com.landanex.device.gather.enums.BuriedErrorMsgType
import com.landanex.device.gather.util.BuriedErrorMsgUtils
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceInfo

abstract class BaseAutoRequestTask<T>(private val healthyDataQueryParams: HealthyDataQueryParams) :
    Runnable {
    /**
     * Consecutive failures since the last success; compared against maxRetryCount.
     */
    @Volatile
    protected var retryCount = 0
    @Volatile
    private var isStart = false

    @Volatile
    private var isDone = false
    private val defaultDelayTime = 60000L
    protected var dataList: List<T>? = null
    protected val requestLock = Any()
    private val startLock = Any()

    /**
     * Index into dataList of the record being sent; run resets it to 0.
     */
    @Volatile
    protected var uploadPosition = 0

    protected val maxRetryCount = 5

    protected open fun getDefaultDelayTime(): Long {
        return defaultDelayTime
    }

    open fun getDelayTime(): Long {
        return getDefaultDelayTime()
    }

    private var delayTime = getDefaultDelayTime()

    /**
     * getDelayTime is open and runs during construction, before subclass properties are set, so an
     * override must not read them.
     */
    init {
        delayTime = getDelayTime()
    }

    abstract fun getDataFormDb(healthyDataQueryParams: HealthyDataQueryParams): List<T>?

    abstract fun request(deviceId: String, data: T)

    protected fun handleOnSuccess() {
        retryCount = 0
    }

    /**
     * Runs [block] on the main thread after getDefaultDelayTime(), without holding the thread it
     * is called on (requestAnywhere answers on the main thread).
     */
    protected fun afterDelay(block: () -> Unit) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed({ block() }, getDefaultDelayTime())
    }

    /**
     * The retry is posted after 60000 ms by default (getDefaultDelayTime, not getDelayTime). Five
     * retries are made, with retryCount going 0 to 5, before the task stops.
     */
    open fun handleOnFailure(
        deviceId: String,
        request: T,
        requestClassName: String,
        errorCode: Int,
        errorMsg: String?
    ) {
        // The error is only reported when both the device and its info are found, while the retry
        // logic below runs either way. With a null errorMsg, errMsg reads like "Req -->
        // desc(errorCode=3,errorString=null)".
        val deviceDetailBean = DeviceBusinessManager.getDeviceById(deviceId)
        deviceDetailBean?.deviceInfo?.let { deviceInfo ->


            var mErrorBean = BuriedErrorMsgType.TYPE_ERROR_10044
            BuriedErrorMsgUtils.run {
                uploadNewHealthyDataErrorMsg(
                    errCode = mErrorBean.type,
                    errMsg = requestClassName + " --> " + mErrorBean.desc + "(errorCode=$errorCode,errorString=$errorMsg)",
                    errDetail = "${printMethodPath()}：${mErrorBean.desc}",
                    devInfo = getDeviceInfo(
                        deviceInfo.bluetoothName,
                        deviceInfo.deviceMac,
                        rssi = 0,
                        jumpPage = deviceInfo.jumpPage.toString(),
                        deviceClass = deviceInfo.deviceClass,
                        deviceSn = deviceInfo.deviceSn,
                        deviceType = deviceInfo.deviceType.toString(),
                        brandCategoryName = deviceInfo.brandCategoryName,
                        productGeneraVersionName = deviceInfo.productGeneraVersionName,
                    ),
                    bleName = deviceInfo.bluetoothName,
                )

            }

        }



        // Retry the same request after a delay until the retry limit is reached
        if (retryCount < maxRetryCount) {
            // handleOnSuccess resets the count to 0, so the limit applies to consecutive failures,
            // not to the task's lifetime.
            retryCount++
            afterDelay {
                synchronized(requestLock) {
                    request(deviceId, request)
                }
            }
        } else {
            this@BaseAutoRequestTask.stop()
        }
    }

    fun isDone(): Boolean {
        // Uses the instance monitor, the same one stop writes under.
        synchronized(this@BaseAutoRequestTask)
        {
            return isDone
        }
    }

    override fun run() {
        // This unlocked check is a fast path; the second check under startLock lets only one
        // thread go on to load data.
        if (isStart) {
            return
        }
        synchronized(startLock)
        {
            if (isStart) return
            isStart = true
        }
        dataList = getDataFormDb(healthyDataQueryParams)
        // Only the record at index 0 is sent here, under requestLock.
        if (dataList != null && dataList!!.isNotEmpty()) {
            synchronized(requestLock) {
                uploadPosition = 0
                request(healthyDataQueryParams.deviceId, dataList!![uploadPosition])
            }
            return
        }
        // A null or empty result ends the task at once with nothing sent.
        stop()
    }

    /**
     * Clears isStart as well as setting isDone, so a later run call passes the start check and
     * loads data again.
     */
    fun stop() {
        synchronized(this@BaseAutoRequestTask) {
            isStart = false
            isDone = true
        }
    }
}
