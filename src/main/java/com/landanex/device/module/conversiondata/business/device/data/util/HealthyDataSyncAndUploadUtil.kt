/*
 * Turns decoded device health readings (activity nodes and summaries, blood oxygen, heart rate,
 * pressure, sleep, sport) into database entities tagged with the current user and the device. Each
 * entity is stored only when no matching record is already present. Every save method fills the
 * same identity fields and masks numeric readings to fixed unsigned widths. It also builds a pKey
 * from user id, device MAC and record time before asking HealthyDataDbUtil whether the record
 * exists. Activity nodes can instead be updated in place when any of their five metrics changed. A
 * second group starts one background request task per data kind on a shared fixed thread pool,
 * skipping the start while the previous task of that kind is unfinished, and
 * stopAllHealthyDataUploadTask asks every last-started task to stop.
 */
package com.landanex.device.module.conversiondata.business.device.data.util

import com.landanex.common.db.bean.HealthyDataQueryParams
import com.landanex.common.db.entity.HealthHeartRateDbEntity
import com.landanex.common.db.entity.HealthSleepDbEntity
import com.landanex.common.db.entity.HealthyActionDbEntity
import com.landanex.common.db.entity.HealthyBloodDbEntity
import com.landanex.common.db.entity.HealthyPressureDbEntity
import com.landanex.common.db.entity.HealthySportDbEntity
import com.landanex.common.utils.CommonLogUtil
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.HealthyDataDbUtil
import com.landanex.common.utils.UserInfoUtils
import com.landanex.device.module.conversiondata.business.device.bean.UserPolymorphicDeviceBean
import com.landanex.device.module.conversiondata.business.device.data.task.BaseAutoRequestTask
import com.landanex.device.module.conversiondata.business.device.data.task.HealthyActionRequestTask
import com.landanex.device.module.conversiondata.business.device.data.task.HealthyBloodRequestTask
import com.landanex.device.module.conversiondata.business.device.data.task.HealthyHeartRateRequestTask
import com.landanex.device.module.conversiondata.business.device.data.task.HealthyPressureRequestTask
import com.landanex.device.module.conversiondata.business.device.data.task.HealthySleepRequestTask
import com.landanex.device.module.conversiondata.business.device.data.task.HealthySportRequestTask
import com.landanex.device.module.conversiondata.business.device.data.task.SleepPillowMovementRecordRequestTask
import com.landanex.device.module.conversiondata.dataConversion.bean.ActionNode
import com.landanex.device.module.conversiondata.dataConversion.bean.ActionSummary
import com.landanex.device.module.conversiondata.dataConversion.bean.BloodOxygenDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.HeartRateDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.PressureDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SleepDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SportDataBean

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Singleton that holds both the save helpers and the upload-task state, so the task fields and the
 * pool below are shared by every caller in the process.
 */
object HealthyDataSyncAndUploadUtil {

    private const val corePoolSize = 7

    private const val maximumPoolSize = 8

    /**
     * Seven worker threads, one for each of the seven task fields below, so one task of every kind
     * can run at the same time without queueing behind another.
     */
    private var threadPoolExecutor: ExecutorService? = Executors.newFixedThreadPool(corePoolSize);

    /**
     * Compares only step, calorie, distance, sportTime and standCount, returning true at the first
     * field that differs. Fields such as deviceName or reportStatus are ignored, so a change in
     * those alone never triggers an update.
     */
    private fun actionDataIsChange(
        newActionData: HealthyActionDbEntity,
        oldActionData: HealthyActionDbEntity
    ): Boolean {
        if (newActionData.step != oldActionData.step) {
            return true
        }
        if (newActionData.calorie != oldActionData.calorie) {
            return true
        }
        if (newActionData.distance != oldActionData.distance) {
            return true
        }
        if (newActionData.sportTime != oldActionData.sportTime) {
            return true
        }
        if (newActionData.standCount != oldActionData.standCount) {
            return true
        }
        return false
    }


    /**
     * A null task counts as not running, and a task counts as running only while isDone() returns
     * false. For example, a task never created gives false, a submitted unfinished task gives
     * true, and a finished one gives false and may be replaced.
     */
    private fun checkTaskIsRunning(task: BaseAutoRequestTask<*>?) = task?.isDone()?.not() ?: false

    /**
     * Each of these fields holds the last task started for its data kind. It is replaced only when
     * its start method finds the previous task finished, and it is never set back to null.
     */
    private var actionUploadTask: HealthyActionRequestTask? = null

    private var bloodUploadTask: HealthyBloodRequestTask? = null

    private var heartRateUploadTask: HealthyHeartRateRequestTask? = null

    private var pressureUploadTask: HealthyPressureRequestTask? = null

    private var sleepUploadTask: HealthySleepRequestTask? = null

    private var sportUploadTask: HealthySportRequestTask? = null

    private var sleepPillowMovementRecordUploadTask: SleepPillowMovementRecordRequestTask? = null


    /**
     * Builds a per-node activity record (isSummary 0, count 1) and inserts it only when
     * isActionRecordExist returns null. An existing record is left untouched even if its values
     * differ; saveOrUpdateHealthyActionData handles that case.
     */
    fun saveHealthyActionData(deviceInfo: UserPolymorphicDeviceBean, actionNode: ActionNode) {
        val healthyActionDbEntity = HealthyActionDbEntity()
        healthyActionDbEntity.userId = UserInfoUtils.get().getUserId()
        healthyActionDbEntity.deviceMac = deviceInfo.deviceMac
        healthyActionDbEntity.deviceName = deviceInfo.deviceName
        healthyActionDbEntity.deviceType = deviceInfo.deviceType
        healthyActionDbEntity.productCode = deviceInfo.productCode
        // date keeps the unmasked utc as text, while recordTime and summaryUtc below hold the
        // masked value.
        healthyActionDbEntity.date = actionNode.utc.toString()

        healthyActionDbEntity.count = 1
        healthyActionDbEntity.isSummary = 0

        // The 0xFFFFFFFF mask keeps the low 32 bits as an unsigned number. If utc arrives as a
        // negative 32-bit value such as -1, toLong gives -1 and the mask turns it into 4294967295;
        // values already in 0..4294967295 pass through unchanged.
        healthyActionDbEntity.recordTime = actionNode.utc.toLong().and(0xFFFFFFFFL)
        healthyActionDbEntity.summaryUtc = actionNode.utc.toLong().and(0xFFFFFFFFL)
        healthyActionDbEntity.reportStatus = 0
        // Key built from user id, device MAC and record time; for example, user 42, MAC AA:BB and
        // time 1000 give id_42_AA:BB_1000. Two readings from the same user and device with the
        // same timestamp therefore produce the same key.
        healthyActionDbEntity.pKey =
            "id_${healthyActionDbEntity.userId}_${healthyActionDbEntity.deviceMac}_${healthyActionDbEntity.recordTime}"


        healthyActionDbEntity.step = actionNode.step.toInt()
        healthyActionDbEntity.calorie = actionNode.calorie.toInt()
        healthyActionDbEntity.distance = actionNode.distance.toInt()
        // sportTime keeps only the low 16 bits (0..65535) and standCount the low 8 bits (0..255);
        // step, calorie and distance are converted without masking.
        healthyActionDbEntity.sportTime = actionNode.sportTime.toLong().and(0xFFFFL)
        healthyActionDbEntity.standCount = actionNode.standCount.toInt().and(0xFF)

        val dao = HealthyDataDbUtil
        val isExistData = dao.isActionRecordExist(healthyActionDbEntity)
        if (isExistData == null) {
            dao.saveActionRecord(healthyActionDbEntity)
        }
    }

    /**
     * Works like saveHealthyActionData but stores a summary from the device. It is marked
     * isSummary 1 so it can be told apart from per-node records in the same activity table.
     */
    fun saveHealthyActionSummaryData(
        deviceInfo: UserPolymorphicDeviceBean,
        actionNode: ActionSummary
    ) {
        val healthyActionDbEntity = HealthyActionDbEntity()
        healthyActionDbEntity.userId = UserInfoUtils.get().getUserId()
        healthyActionDbEntity.deviceMac = deviceInfo.deviceMac
        healthyActionDbEntity.deviceName = deviceInfo.deviceName
        healthyActionDbEntity.deviceType = deviceInfo.deviceType
        healthyActionDbEntity.productCode = deviceInfo.productCode
        healthyActionDbEntity.date = actionNode.utc.toString()

        healthyActionDbEntity.count = 1


        healthyActionDbEntity.recordTime = actionNode.utc.toLong().and(0xFFFFFFFFL)
        healthyActionDbEntity.summaryUtc = actionNode.utc.toLong().and(0xFFFFFFFFL)
        healthyActionDbEntity.reportStatus = 0
        healthyActionDbEntity.isSummary = 1
        healthyActionDbEntity.pKey =
            "id_${healthyActionDbEntity.userId}_${healthyActionDbEntity.deviceMac}_${healthyActionDbEntity.recordTime}"

        healthyActionDbEntity.step = actionNode.step.toInt()
        healthyActionDbEntity.calorie = actionNode.calorie.toInt()
        healthyActionDbEntity.distance = actionNode.distance.toInt()
        healthyActionDbEntity.sportTime = actionNode.sportTime.toLong().and(0xFFFFL)
        healthyActionDbEntity.standCount = actionNode.standCount.toInt().and(0xFF)

        val dao = HealthyDataDbUtil
        val isExistData = dao.isActionRecordExist(healthyActionDbEntity)
        if (isExistData == null) {
            dao.saveActionRecord(healthyActionDbEntity)
        }
    }

    /**
     * Stores one blood-oxygen batch as a single row. The summary supplies the time and count, and
     * the whole node list is serialized to JSON in dataJson instead of being stored row by row.
     */
    fun saveHealthyBlood(deviceInfo: UserPolymorphicDeviceBean, bloodDataBean: BloodOxygenDataBean) {
        val healthyBloodDbEntity = HealthyBloodDbEntity()
        healthyBloodDbEntity.userId = UserInfoUtils.get().getUserId()
        healthyBloodDbEntity.deviceMac = deviceInfo.deviceMac
        healthyBloodDbEntity.deviceName = deviceInfo.deviceName
        healthyBloodDbEntity.deviceType = deviceInfo.deviceType
        healthyBloodDbEntity.productCode = deviceInfo.productCode
        healthyBloodDbEntity.date = bloodDataBean.summary.utc.toString()
        healthyBloodDbEntity.dataJson = GsonUtils.toJson(bloodDataBean.nodeList)
        // count is masked to 16 bits, so only 0..65535 is kept.
        healthyBloodDbEntity.count = bloodDataBean.summary.count.toInt().and(0xFFFF)

        healthyBloodDbEntity.recordTime = bloodDataBean.summary.utc.toLong().and(0xFFFFFFFFL)
        healthyBloodDbEntity.summaryUtc = bloodDataBean.summary.utc.toLong().and(0xFFFFFFFFL)
        healthyBloodDbEntity.reportStatus = 0
        healthyBloodDbEntity.pKey =
            "id_${healthyBloodDbEntity.userId}_${healthyBloodDbEntity.deviceMac}_${healthyBloodDbEntity.recordTime}"

        val dao = HealthyDataDbUtil
        val isExistData = dao.isBloodRecordExist(healthyBloodDbEntity)
        if (isExistData == null) {
            dao.saveBloodRecord(healthyBloodDbEntity)
        }

    }

    /**
     * Saves a heart-rate batch the same way as blood oxygen, and also stores the summary's
     * silentValue masked to 8 bits (0..255).
     */
    fun saveHealthyHeartRate(
        deviceInfo: UserPolymorphicDeviceBean,
        heartRateDataBean: HeartRateDataBean
    ) {
        val healthyHeartRateDbEntity = HealthHeartRateDbEntity()
        healthyHeartRateDbEntity.userId = UserInfoUtils.get().getUserId()
        healthyHeartRateDbEntity.deviceMac = deviceInfo.deviceMac
        healthyHeartRateDbEntity.deviceName = deviceInfo.deviceName
        healthyHeartRateDbEntity.deviceType = deviceInfo.deviceType
        healthyHeartRateDbEntity.productCode = deviceInfo.productCode
        healthyHeartRateDbEntity.date = heartRateDataBean.summary.utc.toString()
        healthyHeartRateDbEntity.dataJson = GsonUtils.toJson(heartRateDataBean.nodeList)
        healthyHeartRateDbEntity.count = heartRateDataBean.summary.count.toInt().and(0xFFFF)

        healthyHeartRateDbEntity.recordTime = heartRateDataBean.summary.utc.toLong().and(0xFFFFFFFFL)
        healthyHeartRateDbEntity.summaryUtc = heartRateDataBean.summary.utc.toLong().and(0xFFFFFFFFL)
        healthyHeartRateDbEntity.silentValue = heartRateDataBean.summary.silentValue.toInt().and(0xFF)
        healthyHeartRateDbEntity.reportStatus = 0
        healthyHeartRateDbEntity.pKey =
            "id_${healthyHeartRateDbEntity.userId}_${healthyHeartRateDbEntity.deviceMac}_${healthyHeartRateDbEntity.recordTime}"

        val dao = HealthyDataDbUtil
        val isExistData = dao.isHeartRateRecordExist(healthyHeartRateDbEntity)
        if (isExistData == null) {
            dao.saveHeartRateRecord(healthyHeartRateDbEntity)
        }
    }

    /**
     * Saves a pressure batch like blood oxygen: summary time and 16-bit count, the node list as
     * JSON, and an insert only when no record exists.
     */
    fun saveHealthyPressure(deviceInfo: UserPolymorphicDeviceBean, pressureDataBean: PressureDataBean) {
        val healthyPressureDbEntity = HealthyPressureDbEntity()
        healthyPressureDbEntity.userId = UserInfoUtils.get().getUserId()
        healthyPressureDbEntity.deviceMac = deviceInfo.deviceMac
        healthyPressureDbEntity.deviceName = deviceInfo.deviceName
        healthyPressureDbEntity.deviceType = deviceInfo.deviceType
        healthyPressureDbEntity.productCode = deviceInfo.productCode
        healthyPressureDbEntity.date = pressureDataBean.summary.utc.toString()
        healthyPressureDbEntity.dataJson = GsonUtils.toJson(pressureDataBean.nodeList)
        healthyPressureDbEntity.count = pressureDataBean.summary.count.toInt().and(0xFFFF)

        healthyPressureDbEntity.recordTime = pressureDataBean.summary.utc.toLong().and(0xFFFFFFFFL)
        healthyPressureDbEntity.summaryUtc = pressureDataBean.summary.utc.toLong().and(0xFFFFFFFFL)
        healthyPressureDbEntity.reportStatus = 0
        healthyPressureDbEntity.pKey =
            "id_${healthyPressureDbEntity.userId}_${healthyPressureDbEntity.deviceMac}_${healthyPressureDbEntity.recordTime}"

        val dao = HealthyDataDbUtil
        val isExistData = dao.isPressureRecordExist(healthyPressureDbEntity)
        if (isExistData == null) {
            dao.savePressureRecord(healthyPressureDbEntity)
        }
    }

    /**
     * Saves a sleep batch. Besides the JSON node list, it copies the summary's sleep-in and
     * wake-up times and the four stage durations.
     */
    fun saveHealthySleepData(deviceInfo: UserPolymorphicDeviceBean, sleepData: SleepDataBean) {
        val healthySleepDbEntity = HealthSleepDbEntity()
        healthySleepDbEntity.userId = UserInfoUtils.get().getUserId()
        healthySleepDbEntity.deviceMac = deviceInfo.deviceMac
        healthySleepDbEntity.deviceName = deviceInfo.deviceName
        healthySleepDbEntity.deviceType = deviceInfo.deviceType
        healthySleepDbEntity.productCode = deviceInfo.productCode
        healthySleepDbEntity.date = sleepData.summary.utc.toString()
        healthySleepDbEntity.dataJson = GsonUtils.toJson(sleepData.nodeList)
        // Here count is masked to 8 bits, so only 0..255 is kept.
        healthySleepDbEntity.count = sleepData.summary.count.toInt().and(0xFF)

        healthySleepDbEntity.recordTime = sleepData.summary.utc.toLong().and(0xFFFFFFFFL)
        healthySleepDbEntity.summaryUtc = sleepData.summary.utc.toLong().and(0xFFFFFFFFL)
        healthySleepDbEntity.reportStatus = 0
        healthySleepDbEntity.pKey =
            "id_${healthySleepDbEntity.userId}_${healthySleepDbEntity.deviceMac}_${healthySleepDbEntity.recordTime}"

        // sleepIn and wakeUp use the same unsigned 32-bit mask as recordTime; lightTime, deepTime,
        // remTime and wakeTime keep 16 bits each (0..65535).
        healthySleepDbEntity.sleepIn = sleepData.summary.sleepIn.toLong().and(0xFFFFFFFFL)
        healthySleepDbEntity.wakeUp = sleepData.summary.wakeUp.toLong().and(0xFFFFFFFFL)
        healthySleepDbEntity.lightTime = sleepData.summary.lightTime.toInt().and(0xFFFF)
        healthySleepDbEntity.deepTime = sleepData.summary.deepTime.toInt().and(0xFFFF)
        healthySleepDbEntity.remTime = sleepData.summary.remTime.toInt().and(0xFFFF)
        healthySleepDbEntity.wakeTime = sleepData.summary.wakeTime.toInt().and(0xFFFF)

        val dao = HealthyDataDbUtil
        val isExistData = dao.isSleepRecordExist(healthySleepDbEntity)
        if (isExistData == null) {
            dao.saveSleepRecord(healthySleepDbEntity)
        }
    }

    /**
     * Saves a sport batch. On top of the common fields and the JSON node list, it copies the
     * summary's statistics, each masked to the width shown, while calorie, distance and step are
     * converted unmasked.
     */
    fun saveHealthySportData(deviceInfo: UserPolymorphicDeviceBean, sportData: SportDataBean) {
        val healthySportDbEntity = HealthySportDbEntity()
        healthySportDbEntity.userId = UserInfoUtils.get().getUserId()
        healthySportDbEntity.deviceMac = deviceInfo.deviceMac
        healthySportDbEntity.deviceName = deviceInfo.deviceName
        healthySportDbEntity.deviceType = deviceInfo.deviceType
        healthySportDbEntity.productCode = deviceInfo.productCode
        healthySportDbEntity.date = sportData.summary.utc.toString()
        healthySportDbEntity.dataJson = GsonUtils.toJson(sportData.nodeList)
        healthySportDbEntity.count = sportData.summary.count.toInt().and(0xFFFF)

        healthySportDbEntity.recordTime = sportData.summary.utc.toLong().and(0xFFFFFFFFL)
        healthySportDbEntity.summaryUtc = sportData.summary.utc.toLong().and(0xFFFFFFFFL)
        healthySportDbEntity.reportStatus = 0
        healthySportDbEntity.pKey =
            "id_${healthySportDbEntity.userId}_${healthySportDbEntity.deviceMac}_${healthySportDbEntity.recordTime}"

        // dataFormat, sportType and the three heart-rate fields keep 8 bits (0..255). Speeds, pace
        // and the aerobic, anaerobic, burning, extreme and warmUp times keep 16 bits, and stride
        // frequency and length keep 8 bits.
        healthySportDbEntity.dataFormat = sportData.summary.dataFormat.toInt().and(0xFF)
        healthySportDbEntity.sportType = sportData.summary.sportType.toInt().and(0xFF)
        healthySportDbEntity.aerobic = sportData.summary.aerobic.toLong().and(0xFFFFL)
        healthySportDbEntity.anaerobic = sportData.summary.anaerobic.toLong().and(0xFFFFL)
        healthySportDbEntity.averageHr = sportData.summary.averageHeartRate.toInt().and(0xFF)
        healthySportDbEntity.avgPace = sportData.summary.avgPace.toInt().and(0xFFFF)
        healthySportDbEntity.avgSpeed = sportData.summary.avgSpeed.toLong().and(0xFFFFL)
        healthySportDbEntity.avgStrideFreq = sportData.summary.avgStrideFreq.toLong().and(0xFFL)
        healthySportDbEntity.avgStrideLen = sportData.summary.avgStrideLen.toLong().and(0xFFL)
        healthySportDbEntity.burning = sportData.summary.burning.toLong().and(0xFFFFL)
        // dataCount repeats the summary count already stored in count, with the same 16-bit mask.
        healthySportDbEntity.dataCount = sportData.summary.count.toInt().and(0xFFFF)
        healthySportDbEntity.extreme = sportData.summary.extreme.toLong().and(0xFFFFL)
        healthySportDbEntity.maxHr = sportData.summary.maxHeartRate.toInt().and(0xFF)
        healthySportDbEntity.maxSpeed = sportData.summary.maxSpeed.toInt().and(0xFFFF)
        healthySportDbEntity.minHr = sportData.summary.minHeartRate.toInt().and(0xFF)
        healthySportDbEntity.minSpeed = sportData.summary.minSpeed.toInt().and(0xFFFF)
        healthySportDbEntity.sportTime = sportData.summary.sportTime.toLong().and(0xFFFFL)
        healthySportDbEntity.warmUp = sportData.summary.warmUp.toLong().and(0xFFFFL)
        healthySportDbEntity.calorie = sportData.summary.calorie.toInt()
        healthySportDbEntity.distance = sportData.summary.distance.toInt()
        healthySportDbEntity.step = sportData.summary.step.toInt()

        val dao = HealthyDataDbUtil
        val isExistData = dao.isSportRecordExist(healthySportDbEntity)
        if (isExistData == null) {
            dao.saveSportRecord(healthySportDbEntity)
        }
    }

    /**
     * Works like saveHealthyActionData, but when a record already exists it compares the metrics
     * and rewrites the row if any differ. For example, a stored step of 100 and an incoming step
     * of 120 lead to an update, while identical values do nothing and log nothing.
     */
    fun saveOrUpdateHealthyActionData(
        deviceInfo: UserPolymorphicDeviceBean,
        actionNode: ActionNode
    ) {
        val healthyActionDbEntity = HealthyActionDbEntity()
        healthyActionDbEntity.userId = UserInfoUtils.get().getUserId()
        healthyActionDbEntity.deviceMac = deviceInfo.deviceMac
        healthyActionDbEntity.deviceName = deviceInfo.deviceName
        healthyActionDbEntity.deviceType = deviceInfo.deviceType
        healthyActionDbEntity.productCode = deviceInfo.productCode
        healthyActionDbEntity.date = actionNode.utc.toString()

        healthyActionDbEntity.count = 1
        healthyActionDbEntity.isSummary = 0
        healthyActionDbEntity.recordTime = actionNode.utc.toLong().and(0xFFFFFFFFL)
        healthyActionDbEntity.summaryUtc = actionNode.utc.toLong().and(0xFFFFFFFFL)
        healthyActionDbEntity.reportStatus = 0
        healthyActionDbEntity.pKey =
            "id_${healthyActionDbEntity.userId}_${healthyActionDbEntity.deviceMac}_${healthyActionDbEntity.recordTime}"

        healthyActionDbEntity.step = actionNode.step.toInt()
        healthyActionDbEntity.calorie = actionNode.calorie.toInt()
        healthyActionDbEntity.distance = actionNode.distance.toInt()
        healthyActionDbEntity.sportTime = actionNode.sportTime.toLong().and(0xFFFFL)
        healthyActionDbEntity.standCount = actionNode.standCount.toInt().and(0xFF)

        val dao = HealthyDataDbUtil
        // A non-null result is used as the stored record itself: its metrics are compared and its
        // id is copied.
        val oldActionData = dao.isActionRecordExist(healthyActionDbEntity)
        if (oldActionData == null) {
            dao.saveActionRecord(healthyActionDbEntity)
        } else if (actionDataIsChange(healthyActionDbEntity, oldActionData)) {
            CommonLogUtil.d("更新活动数据 ：$actionNode")
            //沿用已存记录的id进行更新
            healthyActionDbEntity.id = oldActionData.id
            // The update writes the whole new entity, so a changed record also gets reportStatus 0
            // again.
            dao.updateActionRecord(healthyActionDbEntity)
        }
    }

    //主动请求

    @Synchronized
    fun startActionUploadDataTask(healthyDataQueryParams: HealthyDataQueryParams) {
        // The method is synchronized on the object, so the running check and the start below
        // happen as one step and two threads cannot both submit an action task. While a task is
        // running, this call's query parameters are dropped rather than queued.
        if (checkTaskIsRunning(actionUploadTask)) {
            return
        }
        actionUploadTask = HealthyActionRequestTask(healthyDataQueryParams)
        // submit returns a Future that is discarded here. Completion is tracked through the task's
        // own isDone(), which checkTaskIsRunning reads.
        threadPoolExecutor!!.submit(actionUploadTask)
    }

    /**
     * Applies the same start-once rule to blood-oxygen uploads. Its own field means a running task
     * of another kind never blocks this one.
     */
    @Synchronized
    fun startBloodUploadDataTask(healthyDataQueryParams: HealthyDataQueryParams) {
        if (checkTaskIsRunning(bloodUploadTask)) {
            return
        }
        bloodUploadTask = HealthyBloodRequestTask(healthyDataQueryParams)
        threadPoolExecutor!!.submit(bloodUploadTask)
    }

    /**
     * Applies the same start-once rule to heart-rate uploads, checked against heartRateUploadTask
     * only.
     */
    @Synchronized
    fun startHeartRateUploadDataTask(healthyDataQueryParams: HealthyDataQueryParams) {
        if (checkTaskIsRunning(heartRateUploadTask)) {
            return
        }
        heartRateUploadTask = HealthyHeartRateRequestTask(healthyDataQueryParams)
        threadPoolExecutor!!.submit(heartRateUploadTask)
    }

    /**
     * Applies the same start-once rule to pressure uploads; a call made while pressureUploadTask
     * is unfinished returns without submitting anything.
     */
    @Synchronized
    fun startPressureUploadDataTask(healthyDataQueryParams: HealthyDataQueryParams) {
        if (checkTaskIsRunning(pressureUploadTask)) {
            return
        }
        pressureUploadTask = HealthyPressureRequestTask(healthyDataQueryParams)
        threadPoolExecutor!!.submit(pressureUploadTask)
    }

    /**
     * Applies the same start-once rule to pillow movement records, which have their own task field
     * separate from sleepUploadTask, so both can run at once.
     */
    @Synchronized
    fun startSleepPillowMovementRecordUploadTask(healthyDataQueryParams: HealthyDataQueryParams) {
        if (checkTaskIsRunning(sleepPillowMovementRecordUploadTask)) {
            return
        }
        sleepPillowMovementRecordUploadTask =
            SleepPillowMovementRecordRequestTask(healthyDataQueryParams)
        threadPoolExecutor!!.submit(sleepPillowMovementRecordUploadTask)
    }

    /**
     * Applies the same start-once rule to sleep uploads; the new task replaces the field only
     * after the old one reports isDone().
     */
    @Synchronized
    fun startSleepUploadDataTask(healthyDataQueryParams: HealthyDataQueryParams) {
        if (checkTaskIsRunning(sleepUploadTask)) {
            return
        }
        sleepUploadTask = HealthySleepRequestTask(healthyDataQueryParams)
        threadPoolExecutor!!.submit(sleepUploadTask)
    }

    /**
     * Applies the same start-once rule to sport uploads, guarded by sportUploadTask.
     */
    @Synchronized
    fun startSportUploadDataTask(healthyDataQueryParams: HealthyDataQueryParams) {
        if (checkTaskIsRunning(sportUploadTask)) {
            return
        }
        sportUploadTask = HealthySportRequestTask(healthyDataQueryParams)
        threadPoolExecutor!!.submit(sportUploadTask)
    }

    /**
     * This method is not synchronized, so it can run alongside a start call. It calls stop() on
     * the last task of each kind, including ones already finished, and leaves the fields and the
     * thread pool in place, so the start methods can submit new tasks once isDone() reports true.
     */
    fun stopAllHealthyDataUploadTask() {
        heartRateUploadTask?.stop()
        bloodUploadTask?.stop()
        pressureUploadTask?.stop()
        sportUploadTask?.stop()
        actionUploadTask?.stop()
        sleepUploadTask?.stop()
        sleepPillowMovementRecordUploadTask?.stop()
    }

    /**
     * Overwrites the five activity metrics on a record the caller already holds and writes it back
     * through updateActionRecord. id and pKey are left as they are on dbBean, and reportStatus is
     * reset to 0, the value every new record gets in this file.
     */
    fun uploadHealthyActionData(dbBean: HealthyActionDbEntity, actionNode: ActionNode) {
        dbBean.reportStatus = 0
        dbBean.step = actionNode.step.toInt()
        dbBean.calorie = actionNode.calorie.toInt()
        dbBean.distance = actionNode.distance.toInt()
        dbBean.sportTime = actionNode.sportTime.toLong().and(0xFFFFL)
        dbBean.standCount = actionNode.standCount.toInt().and(0xFF)
        HealthyDataDbUtil.updateActionRecord(dbBean)
    }


}
