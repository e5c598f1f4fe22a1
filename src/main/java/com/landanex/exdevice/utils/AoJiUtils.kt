/*
 * Uploads blood-pressure measurements from a device to the server, with a debounce and retries.
 * startUpload stores the records, device type and MAC, then schedules a delayed IO task,
 * cancelling any task still waiting. When the task runs, it asks AoJiCommander to sync records. On
 * an unsuccessful sync it either uploads the pending records or retries only the ones saved
 * earlier. Both upload paths share completedCount to notice when every request has answered, then
 * post a home refresh. Failures from the history path go to the retry path, and whatever still
 * fails there is saved to MMKV, capped at five.
 */
package com.landanex.exdevice.utils

import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.constants.Constants
import com.landanex.common.ext.NetWorkCallBack
import com.landanex.common.ext.requestAnywhere
import com.landanex.common.utils.MmkvUtil
import com.landanex.exdevice.bean.BloodPressureBean
import com.landanex.exdevice.network.apiService
import com.landanex.exdevice.protocol.aoji.AoJiCommander
import aojidata.AoJiMeasureResult
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object AoJiUtils {

    /**
     * Does no background work; onSuccess runs once the delay ends and starts the sync with the
     * object's current deviceType.
     */
    private class PendingUploadTask(val deviceMac: String) : ThreadUtils.Task<Any?>() {
        override fun doInBackground(): Any? = null
        override fun onSuccess(result: Any?) {
            AoJiCommander.getInstance().syncRecords(deviceType, { success, isDataFromHistory ->
                if (!success) {
                    // A history sync uploads every pending record as a BloodPressureBean;
                    // otherwise only the records saved in MMKV are retried, starting from an empty
                    // list.
                    if (isDataFromHistory == true) {
                        uploadHistoryRecord(
                            pendingRecords.map { measureResult ->
                                measureResult.run {
                                    BloodPressureBean(
                                        diastolic,
                                        deviceMac,
                                        0,
                                        heartRate,
                                        date.time,
                                        "",
                                        systolic
                                    )
                                }
                            }.toMutableList()
                        )
                        // Empties the list handed to startUpload, which is the caller's own list
                        // object.
                        pendingRecords.clear()
                    } else {
                        uploadFailedRecord(mutableListOf())
                    }
                }
            }, true, deviceMac)
        }

        override fun onFail(t: Throwable?) {
        }

        override fun onCancel() {
        }
    }

    private val failedListKey = "AO_JI_BLOOD_PRESSURE_UPLOAD_FAIL_LIST"

    /**
     * Counts the answered requests of the current batch; each batch resets it to 0, and the
     * callbacks compare it with the batch size.
     */
    private var completedCount = AtomicInteger()

    /**
     * Stays -1 until startUpload sets a real type.
     */
    private var deviceType: Byte = -1
    private var deviceMac: String = ""

    /**
     * A second call within the delay replaces the waiting task, so a burst of calls gives one sync
     * that uses the last list, type and MAC.
     */
    fun startUpload(list: MutableList<AoJiMeasureResult>, type: Byte, deviceMac: String) {
        pendingRecords = list
        deviceType = type
        this.deviceMac = deviceMac
        // 取消尚未执行的任务, 延迟后重新执行
        pendingTask?.let { ThreadUtils.cancel(it) }
        pendingTask = PendingUploadTask((deviceMac))
        ThreadUtils.executeByIoWithDelay(pendingTask, uploadDelayMillis, TimeUnit.MILLISECONDS)
    }

    private var pendingTask: PendingUploadTask? = null
    /**
     * Delay in ms before the task runs; for example, calls at t=0 and t=2000 produce one run at
     * t=5000.
     */
    private val uploadDelayMillis = 3000L

    private var pendingRecords: MutableList<AoJiMeasureResult> = mutableListOf()

    /**
     * 上传测量记录, 全部完成后把失败的记录交给 uploadFailedRecord
     */
    @Synchronized
    private fun uploadHistoryRecord(list: MutableList<BloodPressureBean>) {
        // Every callback gets this same list, so the last one to finish can pass all of the
        // batch's failures on.
        val uploadFailedList = mutableListOf<BloodPressureBean>()
        completedCount.set(0)
        list.forEach { bean ->
            requestAnywhere({
                apiService.saveBloodPressure(bean)
            }, HistoryRecordCallback(list, uploadFailedList, bean))
        }
    }

    // 上传通信失败时保存的 record
    private fun uploadFailedRecord(list: MutableList<BloodPressureBean>) {
        // Adds the records saved by earlier failed passes to this batch, so a record is retried on
        // each pass until it succeeds or the cap drops it.
        val failedSaveList = MmkvUtil.getArray<BloodPressureBean>(failedListKey, object :
            TypeToken<List<BloodPressureBean>>() {}.type)
        failedSaveList?.let { list.addAll(it) }
        completedCount.set(0)
        val uploadFailedList = mutableListOf<BloodPressureBean>()
        // With an empty merged list no request is sent, so no refresh is posted and the stored
        // list stays as it was.
        list.forEach { bean ->
            requestAnywhere({
                apiService.saveBloodPressure(bean)
            }, FailedRecordCallback(list, uploadFailedList, bean))
        }
    }

    class HistoryRecordCallback(
        private val records: List<BloodPressureBean>,
        private val failedRecords: MutableList<BloodPressureBean>,
        private val record: BloodPressureBean
    ) : NetWorkCallBack<Any> {
        override fun onFailure(errorCode: Int, errorString: String?, throwable: Throwable?) {
            failedRecords.add(record)
            // The batch's last answer starts the retry pass; for example, with 3 records and 1
            // failure, the third answer brings the count to 3 and sends that record plus the saved
            // ones.
            if (completedCount.incrementAndGet() == records.size) {
                LiveEventBus.get<Boolean>(Constants.REFRESH_HOME).post(true)
                uploadFailedRecord(failedRecords)
            }
        }

        override fun onSuccess(result: Any?) {
            if (completedCount.incrementAndGet() == records.size) {
                LiveEventBus.get<Boolean>(Constants.REFRESH_HOME).post(true)
                uploadFailedRecord(failedRecords)
            }
        }
    }

    class FailedRecordCallback(
        private val records: List<BloodPressureBean>,
        private val failedRecords: MutableList<BloodPressureBean>,
        private val record: BloodPressureBean
    ) : NetWorkCallBack<Any> {
        override fun onFailure(errorCode: Int, errorString: String?, throwable: Throwable?) {
            failedRecords.add(record)
            // Keeps at most 5 failures, dropping the oldest: a sixth addition removes index 0.
            if (failedRecords.size > 5) {
                failedRecords.removeAt(0)
            }
            if (completedCount.incrementAndGet() == records.size) {
                LiveEventBus.get<Boolean>(Constants.REFRESH_HOME).post(true)
                // Overwrites the saved list with this pass's failures, so records that succeeded
                // are no longer stored.
                MmkvUtil.setArray(failedListKey, failedRecords)
            }
        }

        override fun onSuccess(result: Any?) {
            if (completedCount.incrementAndGet() == records.size) {
                LiveEventBus.get<Boolean>(Constants.REFRESH_HOME).post(true)
                MmkvUtil.setArray(failedListKey, failedRecords)
            }
        }
    }
}
