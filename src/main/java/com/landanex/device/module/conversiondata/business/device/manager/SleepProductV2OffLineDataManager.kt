/*
 * Pulls offline sleep records from a sleep device over BLE and stores them locally. Only
 * syncHealthRecords starts it, after init has created the per-device state map. The exchange then
 * runs through the callback methods: a summary query gives the frame count and expected totals,
 * frames are requested one index at a time and their items collected, and the collected bytes are
 * checked against the summary. If they match, the items are turned into database rows on an IO
 * thread, saved, reported back to the device and queued for upload. All steps share one mutable
 * HashMap per MAC address, and the device's result reply resets it for the next sync.
 */
package com.landanex.device.module.conversiondata.business.device.manager

import com.blankj.utilcode.util.ThreadUtils
import com.landanex.common.db.bean.HealthyDataQueryParams
import com.landanex.common.db.entity.SleepPillowMovementRecord
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.SleepPillowMovementRecordDbUtil
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.device.gather.util.BuriedErrorMsgUtils
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseSleepDeviceControl
import com.landanex.device.module.conversiondata.business.device.callback.SleepProductV2OffLineDataCallback
import com.landanex.device.module.conversiondata.business.device.callback.SyncSleepProductV2OffLineDataCallback
import com.landanex.device.module.conversiondata.business.device.data.util.HealthyDataSyncAndUploadUtil
import com.landanex.device.module.conversiondata.business.device.util.DeviceBusinessLog
import com.landanex.device.module.conversiondata.dataConversion.bean.OfflineDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.OfflineDataSleepDataItemInfo
import com.landanex.device.module.conversiondata.dataConversion.bean.OfflineDataSummary
import com.landanex.device.module.conversiondata.dataConversion.bean.QueryOfflineDataParameter
import com.landanex.device.module.conversiondata.dataConversion.bean.ResultOfflineDataParameter
import com.landanex.device.module.conversiondata.dataConversion.bean.SyncOfflineDataParameter
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.OfflineDataType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.ByteUtils
import java.util.concurrent.TimeUnit

class SleepProductV2OffLineDataManager : SleepProductV2OffLineDataCallback {
    /**
     * Log tag taken from the runtime class name, shared by every log line in the sync flow.
     */
    internal val TAG = this.javaClass.simpleName

    companion object{
        private var instance:SleepProductV2OffLineDataManager?=null

        /**
         * Creates the single shared manager the first time it is asked for and returns that same
         * instance afterwards.
         */
        private fun getInstance():SleepProductV2OffLineDataManager?{
            if(instance==null){
                instance=SleepProductV2OffLineDataManager()
            }
            return instance
        }

        fun get():SleepProductV2OffLineDataManager{
            // The non-null assertion always holds because getInstance fills instance before
            // returning it.
            return getInstance()!!
        }

    }

   /**
    * State for each device, keyed by MAC. Each value holds string keys set by syncHealthRecords:
    * device identity, the device control object, the isSyncData and isAutoSyncData flags, the
    * summary totals, the current frame index, the collected item list and an optional callback.
    * While this is null, every method here does nothing.
    */
   private var paramsMap:HashMap<String, HashMap<String, Any>>? = null

    /**
     * Must be called before syncHealthRecords. A second call keeps the existing map, so state
     * already collected for a device is not lost.
     */
    fun init():SleepProductV2OffLineDataManager{
        if(paramsMap==null){
            paramsMap=  HashMap()
        }
        return get()
    }

    /**
     * Reports whether a sync or integrity check is running for this device. The MAC must already
     * be registered through syncHealthRecords, because the lookup asserts the entry exists and
     * casts the flag.
     */
    fun isSyncData(mac:String):Boolean{
        return if(paramsMap!=null&&StringUtils.isNotEmpty(mac)){
            paramsMap!![mac]!!["isSyncData"] as Boolean
        }else{
            false
        }
    }

    /**
     * Sends the summary request. The flag stored here decides whether receiveQueryOffLineRecords
     * goes on to download frames.
     */
    fun queryOffLineRecords(deviceMac:String, isAutoOperation: Boolean) {
        if(paramsMap!=null) {
            val map = paramsMap!![deviceMac]!!
            // 如果此时处于同步数据或检查数据完整性中，则直接返回，否则不能重新同步离线数据
            if (map["isSyncData"] as Boolean) {
                return
            }
            map.put("isAutoSyncData", isAutoOperation)
            //获取离线数据数据概览
            val deviceLayerClass=map["deviceLayerClass"] as IBaseSleepDeviceControl
            // Asks the device to describe its data in frames of 200. The reply arrives in
            // receiveQueryOffLineRecords because this manager is passed as the callback.
            val queryOfflineDataParameter = QueryOfflineDataParameter(frameLength = 200)
            deviceLayerClass.queryOffLineRecordsEx(GsonUtils.toJson(queryOfflineDataParameter), this)
        }
    }

    /**
     * Handles one frame's reply. Its items are appended to the shared list, and then either the
     * next frame is requested or, on the last frame, the integrity check runs. A null reply is
     * ignored, so the chain stalls until a new sync starts.
     */
    override fun receiveGetOffLineRecords(mac:String,data: OfflineDataBean?) {
        if(paramsMap!=null){
            data?.let {
                val map = paramsMap!![mac]!!
                val totalFrameLength = map["totalFrameLength"] as Int
                if (CollectionUtils.isNotEmpty(data.sleepDateList)){
                    val  totalSleepDateList=map["totalSleepDateList"] as ArrayList<OfflineDataSleepDataItemInfo>
                    totalSleepDateList.addAll(data.sleepDateList!!)
                }
                // The frame counter starts at 0, so with totalFrameLength 3 the frames are 0, 1
                // and 2, and packIndex 2 triggers the check. The next index comes from the stored
                // counter, not from packIndex.
                if (data.packIndex == totalFrameLength - 1){
                        DeviceBusinessLog.d(
                            TAG,
                            "同步睡眠数据完成共${(map["totalSleepDateList"] as ArrayList<OfflineDataSleepDataItemInfo>).size}条,开始检查数据完整性"
                        )
                    checkSleepData(mac)
                }else{
                    val currentFrameLength = (map["currentFrameLength"] as Int)+1
                    map.put("currentFrameLength",currentFrameLength)

                    getOffLineRecords(mac)
                }
            }
        }

    }
    /**
     * 获取离线数据记录
     */
    private fun getOffLineRecords(deviceMac:String) {
        // Requests the frame whose index is stored under currentFrameLength. The reply comes back
        // through receiveGetOffLineRecords.
        if(paramsMap!=null) {
            val map = paramsMap!![deviceMac]!!
            val currentFrameLength = map["currentFrameLength"] as Int
            val deviceLayerClass=map["deviceLayerClass"] as IBaseSleepDeviceControl
            DeviceBusinessLog.d(TAG,"同步睡眠第${currentFrameLength}帧数据")
            deviceLayerClass.getOffLineRecordsEx(GsonUtils.toJson(SyncOfflineDataParameter(packageIndex = currentFrameLength)), this)
        }
    }
    /**
     * Handles the summary reply. When the query was started with isAutoOperation false, the reply
     * is swallowed, the flag is set back to true and no frames are fetched.
     */
    override fun receiveQueryOffLineRecords(mac:String,data: OfflineDataSummary?) {
        if(paramsMap!=null) {
            data?.let {
                val map = paramsMap!![mac]!!
                val isAutoSyncData = map["isAutoSyncData"] as Boolean
                if (!isAutoSyncData) {
                    map["isAutoSyncData"] = true
                    return
                }
                // 如果此时处于同步数据或检查数据完整性中，则直接返回，否则不能重新同步离线数据
                if (map["isSyncData"] as Boolean) {
                    return
                }
                // Missing summary fields count as 0. A frame count of 0 therefore ends the sync at
                // once with onFinish instead of a download.
                val  totalDataLength = data.totalDataLength ?: 0 // 总数据长度
                val totalCrc16= data.crc16 ?: 0// 总校验16
                val totalFrameLength = data.totalFrameLength ?: 0// 总帧数
                if (totalFrameLength > 0) {
                    DeviceBusinessLog.d(TAG,"开始睡眠数据同步：${GsonUtils.toJson(data)}")
                    // Marks the device as syncing before the first frame is requested, so a new
                    // query cannot restart the download halfway through.
                    map.put("isSyncData", true)
                    map.put("totalDataLength", totalDataLength)
                    map.put("totalCrc16", totalCrc16)
                    map.put("totalFrameLength", totalFrameLength)
                    // 开始离线数据同步
                    getOffLineRecords(mac)
                } else {
                    DeviceBusinessLog.d(TAG, "无睡眠数据同步")
                    if(map.containsKey("callback") ){
                        val callback=map["callback"] as SyncSleepProductV2OffLineDataCallback
                        callback.onFinish()
                    }
                }
            }
        }
    }

    /**
     * The device's reply to syncOffLineDataResult. This is what resets the sync state after a
     * successful save, so isSyncData stays true until the device answers.
     */
    override fun receiveSyncOffLineDataResult(mac:String,parameter: ResultOfflineDataParameter?) {
        if(paramsMap!=null) {
            clear(mac)

            DeviceBusinessLog.d(TAG, "同步离线数据结果：${GsonUtils.toJson(parameter)}")
        }
    }

    /**
     * Resets the flag, the collected items and the frame counter. The summary totals are kept, but
     * they are overwritten when the next sync starts.
     */
    private fun clear(mac:String){
        if(paramsMap!=null){
            val map= paramsMap!![mac]!!
            map["isSyncData"] = false
            (map["totalSleepDateList"] as ArrayList<OfflineDataSleepDataItemInfo>).clear()
            map["currentFrameLength"]=0
        }

    }
    /**
     * Registers a device, or refreshes its details, and then starts the summary query. A new entry
     * starts with the flags false, the counters 0 and an empty list; isAutoSyncData is an
     * exception and is set to isAutoOperation right away. For an existing entry only the identity,
     * the control object, the auto flag and a non-null callback are replaced. The progress
     * counters, the item list and any earlier callback stay as they are.
     */
    fun syncHealthRecords(mac:String,bluetoothName:String,deviceId:String,deviceName:String,deviceModelId:String,deviceType:String, deviceLayerClass: Any,
                          callback: SyncSleepProductV2OffLineDataCallback? =null, isAutoOperation:Boolean = true) {
        if(paramsMap!=null){
            // An entry is created when the device has none yet.
            if(paramsMap!!.size==0||paramsMap!![mac]==null){
                val map=HashMap<String,Any>()
                map.put("bluetoothName",bluetoothName)
                map.put("deviceId",deviceId)
                map.put("deviceModelId",deviceModelId)
                map.put("deviceName",deviceName)
                map.put("deviceType",deviceType)
                map.put("deviceLayerClass", deviceLayerClass)
                map["isSyncData"] = false
                map["totalCrc16"] = 0
                map["currentFrameLength"] = 0
                map["totalFrameLength"] = 0
                map["totalDataLength"] = 0
                map.put("isAutoSyncData", isAutoOperation)
                map.put("totalSleepDateList",ArrayList<OfflineDataSleepDataItemInfo>())
                if (callback != null) {
                    map.put("callback",callback)
                }
                paramsMap!![mac]=map
            }else{
                val map=paramsMap!![mac]!!
                map.put("bluetoothName",bluetoothName)
                map.put("deviceId",deviceId)
                map.put("deviceModelId",deviceModelId)
                map.put("deviceName",deviceName)
                map.put("deviceType",deviceType)
                map.put("deviceLayerClass", deviceLayerClass)
                map.put("isAutoSyncData", isAutoOperation)
                if (callback != null) {
                    map.put("callback", callback)
                }
            }
            queryOffLineRecords(mac,isAutoOperation)
        }

    }
    /**
     * 检查数据完整性
     */
    private fun checkSleepData(mac:String) {
        if(paramsMap!=null){
            val map= paramsMap!![mac]!!
            val  totalSleepDateList= map["totalSleepDateList"] as ArrayList<OfflineDataSleepDataItemInfo>
            var myCrc16 = 0
            var totalSleepSize=0
            // Adds up a 32-bit sum for each item's raw bytes and counts the total bytes. Every
            // item is expected to carry originalData.
            for (item in totalSleepDateList) {
                myCrc16+=ByteUtils.calcSum32(item.originalData!!)
                totalSleepSize+=item.originalData!!.size
            }
            val  totalCrc16 = map["totalCrc16"] as Int
            val  totalDataLength = map["totalDataLength"] as Int
            // Keeps the low 16 bits as an unsigned value. A sum of 70000 (0x11170) gives 0x1170,
            // which is 4464; a sum of 0x18000 becomes -32768 as a short and then 32768 after the
            // mask.
            val myResult = myCrc16.toShort().toInt() and 0x0000FFFF// 16位校验和
            // Both the checksum and the total byte count must match the summary.
            if (myResult == totalCrc16 && totalSleepSize== totalDataLength) {
                DeviceBusinessLog.d(TAG, "数据效验正常,执行入库")
                saveSleepDataToDb(mac)
            } else {
                if (map.containsKey("callback")){
                    (map["callback"] as SyncSleepProductV2OffLineDataCallback).onError()
                }
                DeviceBusinessLog.d(
                    TAG,
                    "数据异常：${totalCrc16}|${myResult}---->${totalDataLength}|${totalSleepSize}"
                )
                // The state is reset only while a sync is marked as running.
                if (map["isSyncData"] as Boolean) {
                    clear(mac)
                }

                BuriedErrorMsgUtils.uploadSyncSleepDeviceOffLineDataErrorMsg(
                    "rawDataSize[" + totalDataLength
                            + "]-myDataSize[" + totalSleepSize
                            + "]--rawSum[" + totalCrc16
                            + "]-mySum[" + myResult + "]"
                    , BuriedErrorMsgUtils.printMethodPath() + "：检查离线数据为异常"
                )
            }
        }

    }
    /**
     * 保存并上传健康数据到服务器
     *
     * @param mac
     */
    private fun saveSleepDataToDb(mac:String) {
        if(paramsMap!=null){
            // Builds the rows on an IO thread. onSuccess receives only the rows that are not
            // already stored.
            ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<ArrayList<SleepPillowMovementRecord>>() {
                override fun doInBackground(): ArrayList<SleepPillowMovementRecord> {
                    // The local time zone offset in seconds, for example 8 hours gives 28800.
                    val currentTimeZone =
                        TimeUnit.HOURS.toSeconds(DateUtils.getOffsetTimeZone().toLong())
                    val map= paramsMap!![mac]!!
                    val  bluetoothName = map["bluetoothName"] as String
                    val  deviceId = map["deviceId"] as String
                    val  deviceModelId = map["deviceModelId"] as String
                    val  deviceName = map["deviceName"] as String
                    val  deviceType = map["deviceType"] as String
                    val  totalSleepDateList= map["totalSleepDateList"] as ArrayList<OfflineDataSleepDataItemInfo>
                    val weekDataList =
                        ArrayList<SleepPillowMovementRecord>()
                    for (item in totalSleepDateList) {
                        val healthyData = SleepPillowMovementRecord()
                        healthyData.userId = UserInfoUtils.get().getUserId()
                        healthyData.bluetoothName = bluetoothName
                        healthyData.deviceMac = mac
                        healthyData.deviceType = deviceType
                        healthyData.deviceId = deviceId
                        healthyData.deviceName = deviceName
                        healthyData.deviceModelId = deviceModelId
                        // 数据本地化
                        val recordTime =
                            TimeUnit.SECONDS.toMillis(item.utc.toLong() - currentTimeZone)
                        healthyData.recordTime = recordTime
                        healthyData.dataJson = GsonUtils.toJson(item)
                        // Records that already exist are skipped, so repeating a sync does not
                        // create duplicates.
                        if (!SleepPillowMovementRecordDbUtil.isExist(healthyData)) {
                            weekDataList.add(healthyData)
                        }
                    }
                    return weekDataList
                }

                override fun onSuccess(result: ArrayList<SleepPillowMovementRecord>) {
                    DeviceBusinessLog.d(TAG, "实际数据入库：${result.size}条")
                    val map= paramsMap!![mac]!!
                    val deviceId = map["deviceId"] as String
                    val deviceName = map["deviceName"] as String
                    // The caller is told the sync finished before the rows are written.
                    if(map.containsKey("callback") ){
                        (map["callback"] as SyncSleepProductV2OffLineDataCallback).onFinish()
                    }
                    // 存入数据库操作
                    SleepPillowMovementRecordDbUtil.saveRecord(result)
                    // Tells the device the sleep data was received. The device's reply reaches
                    // receiveSyncOffLineDataResult, which resets the state.
                    syncOffLineDataResult(mac)


                    // 每次同步完后启动一次上传服务
                    HealthyDataSyncAndUploadUtil.startSleepPillowMovementRecordUploadTask(
                        HealthyDataQueryParams(
                            UserInfoUtils.get().getUserId(),
                            mac,
                            deviceId,
                            deviceName,
                            ""
                        )
                    )
                }

                // If building the rows fails, nothing is saved and no result is sent to the
                // device. The state is reset here so a later sync can start again.
                override fun onFail(t: Throwable?) {
                    DeviceBusinessLog.d(TAG, "离线数据入库失败：${t?.message}")
                    val map= paramsMap!![mac]!!
                    if (map.containsKey("callback")){
                        (map["callback"] as SyncSleepProductV2OffLineDataCallback).onError()
                    }
                    clear(mac)
                }

                override fun onCancel() {
                }

            })
        }

    }
    /**
     * Sends the sleep-data type code with the value 0 to the device as the sync result. This
     * manager is the callback that receives the reply.
     */
    internal fun syncOffLineDataResult(mac:String) {
        if(paramsMap!=null) {
            val map = paramsMap!![mac]!!
            val deviceLayerClass=map["deviceLayerClass"] as IBaseSleepDeviceControl
            deviceLayerClass.syncOffLineDataResultEx(
                GsonUtils.toJson(
                    ResultOfflineDataParameter(
                        OfflineDataType.SLEEP_DATA.code.toInt(),
                        0
                    )
                ),
                this
            )
        }
    }
}
