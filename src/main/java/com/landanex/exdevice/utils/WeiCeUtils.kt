/*
 * Uploads blood-glucose history read from a Bluetooth meter, with one retry for failed records.
 * scheduleUpload keeps the records, serial and type in shared object state and restarts a 3-second
 * delayed task, so calls that arrive close together leave one pending sync. When the protocol
 * manager signals that the device data may be deleted, the records become beans and each one is
 * posted. Once every request in a batch has answered, failures are merged with the list stored in
 * MMKV and sent again. Any that still fail are stored back, at most five of them.
 */
package com.landanex.exdevice.utils

import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.constants.Constants
import com.landanex.common.ext.NetWorkCallBack
import com.landanex.common.ext.requestAnywhere
import com.landanex.common.utils.MmkvUtil
import com.landanex.common.utils.UserInfoUtils
import com.landanex.exdevice.bean.BloodSugarBean
import com.landanex.exdevice.network.getApiService
import com.landanex.exdevice.protocol.weice.WeiCeProtocolManager
import weicedata.HistoryRecord
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object WeiCeUtils {
    /**
     * MMKV key under which records that failed their retry are kept between sync runs.
     */
    private const val failListKey = "WEI_CE_BLOOD_SUGAR_UPLOAD_FAIL_LIST"

    private const val delayMillis = 3000L
    private var task: WeiCeUploadTask? = null
    /**
     * Holds the caller's own list object, so clearing it after an upload also empties the list
     * that was passed in.
     */
    private var pendingRecords: MutableList<HistoryRecord> = mutableListOf()
    private var deviceSn: String = ""
    private var deviceType: String = ""
    /**
     * Counts answered requests for whichever pass is running; both passes share it, so each resets
     * it before sending.
     */
    private val uploadCounter = AtomicInteger()

    private fun uploadFailedRecord(uploadFailedList: MutableList<BloodSugarBean>) {
        // 取出失败的列表
        MmkvUtil.getArray<BloodSugarBean>(failListKey, object : TypeToken<List<BloodSugarBean>>() {}.type)?.let {
            uploadFailedList.addAll(it)
        }
        "onFailure: 开始上传上传失败的列表 uploadFailedList.size = ${uploadFailedList.size}"
        // Reset here because the first pass has already counted up to its own size.
        uploadCounter.set(0)
        // 上传服务器
        val tmpFailedList = ArrayList<BloodSugarBean>()
        // If both the new failures and the stored list are empty, nothing is sent, so the stored
        // list is not rewritten and no refresh is posted.
        uploadFailedList.forEach {
            requestAnywhere({ getApiService().saveBloodSugar(it) }, object : NetWorkCallBack<Any> {
                override fun onSuccess(data: Any?) {
                    "onSuccess: $data"
                    // 全部请求结束后，用仍然失败的数据覆盖本地存储
                    if (uploadCounter.incrementAndGet() == uploadFailedList.size) {
                        LiveEventBus.get<Boolean>(Constants.REFRESH_HOME).post(true)
                        MmkvUtil.setArray(failListKey, tmpFailedList)
                    }
                }

                override fun onFailure(errorCode: Int, errorString: String?, throwable: Throwable?) {
                    "onFailure: errorCode = $errorCode errorString: $errorString"
                    tmpFailedList.add(it)
                    // 最多保留五条
                    if (tmpFailedList.size > 5) {
                        tmpFailedList.removeAt(0)
                    }
                    // 保存失败的血糖信息
                    if (uploadCounter.incrementAndGet() == uploadFailedList.size) {
                        LiveEventBus.get<Boolean>(Constants.REFRESH_HOME).post(true)
                        MmkvUtil.setArray(failListKey, tmpFailedList)
                    }
                }
            })
        }
    }

    /**
     * The lock covers only sending the requests; their callbacks run later, outside it.
     */
    @Synchronized
    private fun uploadHistoryRecord(
        uploadHistoryList: List<BloodSugarBean>
    ) {
        "uploadHistoryRecord: 开始上传数据到服务器 list.size = ${uploadHistoryList.size}"
        val uploadFailedList = ArrayList<BloodSugarBean>()
        // 每次上传之前，先清空用来做判断上传次数的变量
        uploadCounter.set(0)
        // An empty list sends nothing, so uploadFailedRecord is never reached and stored failures
        // wait for a later run.
        uploadHistoryList.forEach {
            requestAnywhere({ getApiService().saveBloodSugar(it) }, object : NetWorkCallBack<Any> {
                override fun onSuccess(data: Any?) {
                    "onSuccess: $data"

                    // 全部上传完成之后
                    if (uploadCounter.incrementAndGet() == uploadHistoryList.size) {
                        LiveEventBus.get<Boolean>(Constants.REFRESH_HOME).post(true)
                        // 判断是否存在之前上传的 失败列表
                        uploadFailedRecord(uploadFailedList)
                    }
                }

                override fun onFailure(errorCode: Int, errorString: String?, throwable: Throwable?) {
                    "onFailure: errorCode = $errorCode errorString: $errorString"
                    // 保存失败的血糖信息
                    uploadFailedList.add(it)
                    // 全部上传完成之后
                    if (uploadCounter.incrementAndGet() == uploadHistoryList.size) {
                        LiveEventBus.get<Boolean>(Constants.REFRESH_HOME).post(true)
                        // 重新上传失败的数据，仍失败的存储到本地
                        uploadFailedRecord(uploadFailedList)
                    }
                }
            })
        }
    }

    /**
     * The bleMac is given to the new task, and the other values are read from object state when
     * the sync finishes.
     */
    fun scheduleUpload(list: MutableList<HistoryRecord>, deviceSn: String, bleMac: String, deviceType: String) {
        this.pendingRecords = list
        this.deviceSn = deviceSn
        this.deviceType = deviceType
        // Cancelling the previous task means only the latest call's task should reach the sync.
        task?.let { ThreadUtils.cancel(it) }
        task = WeiCeUploadTask(bleMac)
        ThreadUtils.executeByIoWithDelay(task, delayMillis, TimeUnit.MILLISECONDS)
    }

    private class WeiCeUploadTask(val bleMac: String) : ThreadUtils.Task<Any?>() {
        override fun onSuccess(result: Any?) {
            // Only the case where protocolExecSuc is false is handled here.
            WeiCeProtocolManager.getInstance().syncHistoryData({ protocolExecSuc, deleteDeviceHistoryIntent ->
                if (protocolExecSuc.not()) {
                    // 数据全部取完了
                    if (deleteDeviceHistoryIntent == true) {
                        val uploadHistoryList =
                            pendingRecords.map {
                                BloodSugarBean(deviceSn,
                                    deviceType,
                                    0,
                                    it.recordTime().time,
                                    "",
                                    it.value(),
                                    UserInfoUtils.get().getUserId()
                                )
                            }

                        uploadHistoryRecord(uploadHistoryList) // 执行上传
                        // Safe to clear here because map has already copied each record's time and
                        // value into new beans.
                        pendingRecords.clear()
                    } else {
                        // 数据取完之后，暂时没有收到 删除设备数据的 命令
                        uploadFailedRecord(ArrayList())
                    }
                }
            }, true, bleMac)
        }

        /**
         * Does no work, so the sync starts in onSuccess once the delay has passed.
         */
        override fun doInBackground(): Any? {
            return null
        }

        override fun onFail(t: Throwable?) {
        }

        override fun onCancel() {
        }

    }
}
