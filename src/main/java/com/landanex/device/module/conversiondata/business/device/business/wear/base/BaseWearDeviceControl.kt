/*
 * Gives wearable devices one control class that turns each get or set request into a call to the
 * inherited sendCommandAndData, with a fixed operation code string and a data string. For requests
 * with no input the data string is empty, and for the others it is the caller's string passed on
 * unchanged. Connection events drive the automatic work. After connecting, the class clears the
 * sync flag, schedules syncHealthRecords one second later, sends the current time to the device,
 * and fetches the moving target from the server to pass on to the device. syncHealthRecords guards
 * itself with a volatile flag and a lock, so only one staggered batch of health-record requests is
 * queued until destroy, a disconnect or a new connection clears the flag again.
 */
package com.landanex.device.module.conversiondata.business.device.business.wear.base

import com.blankj.utilcode.util.ThreadUtils
import com.landanex.common.ext.NetWorkCallBack
import com.landanex.common.ext.requestAnywhere
import com.landanex.common.utils.GsonUtils
import com.landanex.device.module.conversiondata.business.device.bean.HealthRecordBean
import com.landanex.device.module.conversiondata.business.device.business.base.BaseDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseWearDeviceControl
import com.landanex.device.module.conversiondata.business.device.network.apiService
import com.landanex.device.module.conversiondata.business.device.network.getHealthRecordsList
import com.landanex.device.module.conversiondata.business.device.util.NetWorkTimeUtil
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceDateInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.RequestHealthRecordsParamBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SportTargetBean

/**
 *功能描述 可穿戴设备控制类
 */
open class BaseWearDeviceControl : BaseDeviceControl(), IBaseWearDeviceControl {

    /**
     * Lock object used only by syncHealthRecords, so that checking and setting
     * isSynchronizedHealthData happens as one atomic step.
     */
    private val syncHealthLock = Any()

    /**
     * Volatile so that the unlocked fast-path read in syncHealthRecords sees writes made on other
     * threads. The flag becomes true when a sync batch is queued and returns to false only through
     * setHealthRecordsState.
     */
    @Volatile
    private var isSynchronizedHealthData: Boolean = false//是否已开始同步健康数据



    /**
     * Clears the sync flag after the base teardown, so a later connection on this instance can
     * sync health records again.
     */
    override fun destroy() {
        super.destroy()
        setHealthRecordsState(false)
    }

    override fun findWatch() {
        sendCommandAndData(null, "OperationCode_FindWatch", "")
    }

    override fun getActionHealthRecords(data: String) {
        sendCommandAndData(null, "OperationCode_GetActionHealthRecords", data)
    }

    override fun getBindState(data: String) {
        sendCommandAndData(null, "OperationCode_GetBindState", data)
    }

    override fun getBindRequest(data: String) {
        sendCommandAndData(null, "OperationCode_GetBindRequest", data)
    }

    override fun getBloodOxygenEarlyWarning() {
        sendCommandAndData(null, "OperationCode_GetBloodOxygenEarlyWarning", "")
    }

    override fun getBloodOxygenHealthRecords(data: String) {
        sendCommandAndData(null, "OperationCode_GetBloodOxygenHealthRecords", data)
    }

    override fun getBloodOxygenMeasureReminder() {
        sendCommandAndData(null, "OperationCode_GetBloodOxygenMeasureReminder", "")
    }

    override fun getBloodPressureEarlyWarning() {
        sendCommandAndData(null, "OperationCode_GetBloodPressureEarlyWarning", "")
    }

    override fun getBloodPressureMeasureReminder() {
        sendCommandAndData(null, "OperationCode_GetBloodPressureMeasureReminder", "")
    }

    override fun getDateInfo() {
        sendCommandAndData(null, "OperationCode_GetDateInfo", "")
    }

    override fun getDeviceLog(data: String) {
        sendCommandAndData(null, "OperationCode_GetDeviceLog", data)
    }

    override fun getDrinkWaterReminder() {
        sendCommandAndData(null, "OperationCode_GetDrinkWaterReminder", "")
    }

    override fun getEcgSingleLeadMeasureReminder() {
        sendCommandAndData(null, "OperationCode_GetEcgSingleLeadMeasureReminder", "")
    }

    override fun getHeartRateEarlyWarning() {
        sendCommandAndData(null, "OperationCode_GetHeartRateEarlyWarning", "")
    }

    override fun getHeartRateHealthRecords(data: String) {
        sendCommandAndData(null, "OperationCode_GetHeartRateHealthRecords", data)
    }

    override fun getHeartRateMeasureReminder() {
        sendCommandAndData(null, "OperationCode_GetHeartRateMeasureReminder", "")
    }

    override fun getMedicationReminder() {
        sendCommandAndData(null, "OperationCode_GetMedicationReminder", "")
    }

    override fun getMovingHealthRecords(data: String) {
        sendCommandAndData(null, "OperationCode_GetMovingHealthRecords", data)
    }

    override fun getPersonInfo() {
        sendCommandAndData(null, "OperationCode_GetPersonInfo", "")

    }

    override fun getPressureHealthRecords(data: String) {
        sendCommandAndData(null, "OperationCode_GetPressureHealthRecords", data)
    }

    override fun getPressureMeasureReminder() {
        sendCommandAndData(null, "OperationCode_GetPressureMeasureReminder", "")
    }

    override fun getSedentaryReminder() {
        sendCommandAndData(null, "OperationCode_GetSedentaryReminder", "")
    }

    override fun getSleepHealthRecords(data: String) {
        sendCommandAndData(null, "OperationCode_GetSleepHealthRecords", data)
    }

    override fun getSleepTarget() {
        sendCommandAndData(null, "OperationCode_GetSleepTarget", "")
    }

    /**
     * Sends the moving-target read code, the counterpart of setMovingTarget, rather than a
     * separately named sport code.
     */
    override fun getSportTarget() {
        sendCommandAndData(null, "OperationCode_GetMovingTarget", "")
    }

    override fun getUnitInfo() {
        sendCommandAndData(null, "OperationCode_GetUnitInfo", "")
    }

    override fun getWearingMethod() {
        sendCommandAndData(null, "OperationCode_GetWearingMethod", "")
    }

    /**
     * Order matters here. The flag is cleared before the delayed sync is scheduled; otherwise a
     * flag left true from an earlier session would make the scheduled syncHealthRecords return at
     * once.
     */
    override fun onAfterConnected() {
        super.onAfterConnected()
        setHealthRecordsState(false)
        // Runs on the UI thread after 1000 ms. The first health-record request it queues follows
        // 200 ms later, so it goes out about 1.2 s after connection.
        ThreadUtils.runOnUiThreadDelayed(Runnable {
            syncHealthRecords()
        }, 1 * 1000)
        //同步当前时间
        NetWorkTimeUtil.getNetTime(object : NetWorkTimeUtil.GetNetTimeCallBack {
            // If the network time cannot be fetched, the device still gets a time, taken from the
            // phone clock, so setDate is sent in both cases.
            override fun onError(errorInfo: String?) {
                // 获取时间失败
                setDate(
                    GsonUtils.toJson(
                        DeviceDateInfoBean().apply {
                            date = System.currentTimeMillis()
                            zone = 8
                        }
                    )
                )
            }

            // The time value from the utility goes straight into the date field with no
            // conversion.
            override fun onSuccess(time: Long) {
                setDate(
                    GsonUtils.toJson(
                        DeviceDateInfoBean().apply {
                            date = time
                            zone = 8
                        }
                    )
                )
            }
        })
        // Called without waiting for the time callback, so the date and the moving target reach
        // the device in whichever order their network results arrive.
        getMovingTarget()
    }


    /**
     * Clearing the flag on disconnect lets the next connection run a full sync instead of being
     * blocked by the previous one.
     */
    override fun onAfterDisConnected() {
        super.onAfterDisConnected()
        setHealthRecordsState(false)
    }

    override fun otaUpgrade(data: String) {
        sendCommandAndData(null, "OperationCode_OTA", data)
    }

    override fun removeAlarmClock() {

    }

    override fun clearAllAlarmClock() {

    }

    override fun clearAllSedentaryReminder() {

    }

    override fun setAlarmClock() {
        TODO("Not yet implemented")
    }

    override fun setBloodOxygenEarlyWarning(data: String) {
        sendCommandAndData(null, "OperationCode_SetBloodOxygenEarlyWarning", data)
    }

    override fun setBloodOxygenMeasureReminder(data: String) {
        sendCommandAndData(null, "OperationCode_SetBloodOxygenMeasureReminder", data)
    }

    override fun setBloodPressureEarlyWarning(data: String) {
        sendCommandAndData(null, "OperationCode_SetBloodPressureEarlyWarning", data)
    }

    override fun setBloodPressureMeasureReminder(data: String) {
        sendCommandAndData(null, "OperationCode_SetBloodPressureMeasureReminder", data)
    }

    /**
     * 设置时间
     */
    override fun setDate(data: String) {
        // Also called from both NetWorkTimeUtil callbacks in onAfterConnected, with a serialized
        // DeviceDateInfoBean.
        sendCommandAndData(null, "OperationCode_SetDate", data)
    }

    override fun setDrinkWaterReminder(data: String) {
        sendCommandAndData(null, "OperationCode_SetDrinkWaterReminder", data)
    }

    override fun setEcgSingleLeadMeasureReminder(data: String) {
        sendCommandAndData(null, "OperationCode_SetEcgSingleLeadMeasureReminder", data)
    }

    override fun setFlipTheWristBrightScreen() {
        TODO("Not yet implemented")
    }

    /**
     * This is the only place the flag goes back to false. syncHealthRecords never clears it, so
     * each batch runs once per reset.
     */
    override fun setHealthRecordsState(enable: Boolean) {
        // 重置同步状态，之后可重新同步健康数据
        isSynchronizedHealthData = false
    }

    override fun setHeartRateEarlyWarning(data: String) {
        sendCommandAndData(null, "OperationCode_SetHeartRateEarlyWarning", data)
    }

    override fun setHeartRateMeasureReminder(data: String) {
        sendCommandAndData(null, "OperationCode_SetHeartRateMeasureReminder", data)
    }

    override fun setMedicationReminder(data: String) {
        sendCommandAndData(null, "OperationCode_SetMedicationReminder", data)
    }

    override fun setMovingTarget(data: String) {
        sendCommandAndData(null, "OperationCode_SetMovingTarget", data)
    }

    override fun setNotificationByCall(data: String) {
        sendCommandAndData(null, "OperationCode_SetNotificationByCall", data)
    }

    override fun setNotificationByMessage(data: String) {
        sendCommandAndData(null, "OperationCode_SetNotificationByMessage", data)
    }

    override fun setNotificationByMusic(data: String) {
        sendCommandAndData(null, "OperationCode_SetNotificationByMusic", data)
    }

    override fun setPersonInfo(data: String) {
        sendCommandAndData(null, "OperationCode_SetPersonInfo", data)
    }

    override fun setPressureMeasureReminder(data: String) {
        sendCommandAndData(null, "OperationCode_SetPressureMeasureReminder", data)
    }

    /**
     * Skipped when protocolModuleManager is null.
     */
    override fun setReConnectCount(count: Int) {
        protocolModuleManager?.setReConnectCount(count)
    }

    override fun setSedentaryReminder(data: String) {
        sendCommandAndData(null, "OperationCode_SetSedentaryReminder", data)
    }

    override fun setSleepTarget(data: String) {
        sendCommandAndData(null, "OperationCode_SetSleepTarget", data)
    }

    override fun setWeather(data: String) {
        sendCommandAndData(null, "OperationCode_SetWeather", data)
    }

    override fun stopFindPhone() {
        sendCommandAndData(null, "OperationCode_StopFindPhone", "")
    }

    override fun stopFindWatch() {
        sendCommandAndData(null, "OperationCode_StopFindWatch", "")
    }

    /**
     * 获取最新的运动目标
     */
    override fun getMovingTarget() {
        // Fetches health records from the server and, on success, builds a SportTargetBean from
        // the daily activity targets and sends it to the device through setMovingTarget. On
        // failure nothing is sent.
        requestAnywhere(
            {
                apiService.getHealthRecordsList(
                    "1", "", ""
                )

            }, object : NetWorkCallBack<HealthRecordBean> {
                override fun onSuccess(bean: HealthRecordBean?) {
                    bean?.apply {
                        // All four targets start at zero, so any index missing from a short list
                        // stays zero in the JSON.
                        val mSportTargetBean = SportTargetBean(0, 0, 0, 0)
                        // An empty list skips setMovingTarget entirely, and a null bean skips the
                        // whole block.
                        if (dailyActivities.dailyList.size != 0) {
                            // Targets are chosen by position, not by any field: index 0 is step, 1
                            // is calories, 2 is duration and 3 is standingTarget. Entries past
                            // index 3 are ignored.
                            dailyActivities.dailyList.forEachIndexed { index, daily ->
                                when (index) {
                                    0 -> {
                                        // 步数
                                        mSportTargetBean.step = daily.targetValue.toInt()
                                    }

                                    // Calories are scaled by 1000, so a targetValue of 300 becomes
                                    // 300000 while the other targets are passed through as
                                    // converted.
                                    1 -> {
                                        // 卡路里
                                        mSportTargetBean.calories = daily.targetValue.toInt() * 1000
                                    }

                                    2 -> {
                                        // 时间
                                        mSportTargetBean.duration = daily.targetValue.toInt()
                                    }

                                    3 -> {
                                        // 直立数
                                        mSportTargetBean.standingTarget = daily.targetValue.toInt()
                                    }
                                }
                            }
                            // Sent once after the loop, holding whichever of the four targets the
                            // list supplied.
                            setMovingTarget(GsonUtils.toJson(mSportTargetBean))
                        }

                    }
                }

                override fun onFailure(code: Int, message: String?, e: Throwable?) {

                }
            }
        )
    }

    /**
     * Double-checked locking. The unlocked read returns cheaply when a batch is already queued,
     * and the locked re-check stops two callers that both passed the first check from queuing the
     * batch twice.
     */
    override fun syncHealthRecords() {
        // 已在同步则不再重复
        if (isSynchronizedHealthData) {
            return
        }
        synchronized(syncHealthLock) {
            if (isSynchronizedHealthData) {
                return
            }
            // Set inside the lock before any request is scheduled, so later callers return even
            // while the delayed requests are still pending.
            isSynchronizedHealthData = true
        }
        // 既然都进来拉，那么我就一下子都拉了
        val rightNowParam = GsonUtils.toJson(
            RequestHealthRecordsParamBean(true)
        )
        // rightNowParam and historyParam differ only in the boolean given to
        // RequestHealthRecordsParamBean. Both are built once and reused by every delayed request
        // below.
        val historyParam = GsonUtils.toJson(
            RequestHealthRecordsParamBean(false)
        )
        // Requests are spaced on the UI thread in 200 ms steps (200, 400 … 1600 ms), so no two are
        // sent at the same moment.
        ThreadUtils.runOnUiThreadDelayed(Runnable {
            getHeartRateHealthRecords(rightNowParam)
        }, 200)
        ThreadUtils.runOnUiThreadDelayed(Runnable {
            getHeartRateHealthRecords(historyParam)
        }, 200 * 2)
        ThreadUtils.runOnUiThreadDelayed(Runnable {
            getBloodOxygenHealthRecords(rightNowParam)
        }, 200 * 3)
        ThreadUtils.runOnUiThreadDelayed(Runnable {
            getBloodOxygenHealthRecords(historyParam)
        }, 200 * 4)
        ThreadUtils.runOnUiThreadDelayed(Runnable {
            getPressureHealthRecords(rightNowParam)
        }, 200 * 5)
        ThreadUtils.runOnUiThreadDelayed(Runnable {
            getPressureHealthRecords(historyParam)
        }, 200 * 6)
        ThreadUtils.runOnUiThreadDelayed(Runnable {
            // Moving records are requested only with rightNowParam; no history request is queued
            // for them.
            getMovingHealthRecords(rightNowParam)
        }, 200 * 7)
        ThreadUtils.runOnUiThreadDelayed(Runnable {
            getActionHealthRecords(rightNowParam)
        }, 200 * 8)
        // The gap widens here: the history action request waits until 2800 ms, 1200 ms after the
        // previous request at 1600 ms.
        ThreadUtils.runOnUiThreadDelayed(Runnable {
            getActionHealthRecords(historyParam)
        }, 200 * 14)
        ThreadUtils.runOnUiThreadDelayed(Runnable {
            getSleepHealthRecords(rightNowParam)
        }, 200 * 15)
        // The last request goes out at 3400 ms, 400 ms after the rightNow sleep request at 3000
        // ms. When started from onAfterConnected, the whole batch ends about 4.4 s after
        // connection.
        ThreadUtils.runOnUiThreadDelayed(Runnable {
            getSleepHealthRecords(historyParam)
        }, 200 * 17)

    }
}
