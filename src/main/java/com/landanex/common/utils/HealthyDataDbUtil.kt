/*
 * Stores, changes, removes and looks up six kinds of health records (heart rate, blood, action,
 * sleep, pressure, sport) through the per-type managers that ManagerFactory.getInstance() hands
 * out; the object keeps no state of its own and fetches the manager anew on each call. The
 * existence checks match one stored row on device name, MAC, record time and user id, plus count
 * for most types or the summary flag for actions. The list queries return rows for one device and
 * user, mostly those whose ReportStatus is 0, ordered by RecordTime.
 */
package com.landanex.common.utils

import com.landanex.common.db.ManagerFactory
import com.landanex.common.db.entity.HealthHeartRateDbEntity
import com.landanex.common.db.entity.HealthSleepDbEntity
import com.landanex.common.db.entity.HealthyActionDbEntity
import com.landanex.common.db.entity.HealthyBloodDbEntity
import com.landanex.common.db.entity.HealthyPressureDbEntity
import com.landanex.common.db.entity.HealthySportDbEntity
import com.landanex.common.db.gen.HealthHeartRateDbEntityDao
import com.landanex.common.db.gen.HealthSleepDbEntityDao
import com.landanex.common.db.gen.HealthyActionDbEntityDao
import com.landanex.common.db.gen.HealthyBloodDbEntityDao
import com.landanex.common.db.gen.HealthyPressureDbEntityDao
import com.landanex.common.db.gen.HealthySportDbEntityDao

object HealthyDataDbUtil {


    /**
     * Report status value 1. The list queries below filter on ReportStatus 0, so a row set to this
     * value no longer matches them.
     */
    val REPORT_STATUS_REPORTED = 1

    /********************************************* save ****************************************/

    fun saveHeartRateRecord(bean: HealthHeartRateDbEntity) {
        // The safe call means a null manager makes the save a silent no-op: nothing is written and
        // no exception is raised. The same holds for the other five save methods.
        ManagerFactory.getInstance().healthyHeartRateManager?.save(bean)
    }

    fun saveBloodRecord(bean: HealthyBloodDbEntity) {
        ManagerFactory.getInstance().healthyBloodManager?.save(bean)
    }

    fun saveActionRecord(bean: HealthyActionDbEntity) {
        ManagerFactory.getInstance().healthyActionManager?.save(bean)
    }

    fun saveSleepRecord(bean: HealthSleepDbEntity) {
        ManagerFactory.getInstance().healthySleepManager?.save(bean)
    }

    fun savePressureRecord(bean: HealthyPressureDbEntity) {
        ManagerFactory.getInstance().healthyPressureManager?.save(bean)
    }

    fun saveSportRecord(bean: HealthySportDbEntity) {
        ManagerFactory.getInstance().healthySportManager?.save(bean)
    }

    /********************************************* update ****************************************/

    fun updateHeartRateRecord(bean: HealthHeartRateDbEntity) {
        // Unlike the save methods, the update and delete methods dereference the manager directly.
        // A null manager here raises an exception instead of being skipped.
        ManagerFactory.getInstance().healthyHeartRateManager.update(bean)
    }

    fun updateBloodRecord(bean: HealthyBloodDbEntity) {
        ManagerFactory.getInstance().healthyBloodManager.update(bean)
    }

    fun updateActionRecord(bean: HealthyActionDbEntity) {
        ManagerFactory.getInstance().healthyActionManager.update(bean)
    }

    fun updateSleepRecordRecord(bean: HealthSleepDbEntity) {
        ManagerFactory.getInstance().healthySleepManager.update(bean)
    }

    fun updatePressureRecord(bean: HealthyPressureDbEntity) {
        ManagerFactory.getInstance().healthyPressureManager.update(bean)
    }

    fun updateSportRecord(bean: HealthySportDbEntity) {
        ManagerFactory.getInstance().healthySportManager.update(bean)
    }

    /********************************************* delete ****************************************/
    fun deleteHeartRateRecord(bean: HealthHeartRateDbEntity) {
        // The row to remove is identified by the entity passed in, so the bean should come from a
        // query such as isHeartRateRecordExist rather than be newly built.
        ManagerFactory.getInstance().healthyHeartRateManager.delete(bean)
    }

    fun deleteBloodRecord(bean: HealthyBloodDbEntity) {
        ManagerFactory.getInstance().healthyBloodManager.delete(bean)
    }

    fun deleteActionRecord(bean: HealthyActionDbEntity) {
        ManagerFactory.getInstance().healthyActionManager.delete(bean)
    }

    fun deleteSleepRecord(bean: HealthSleepDbEntity) {
        ManagerFactory.getInstance().healthySleepManager.delete(bean)
    }

    fun deletePressureRecord(bean: HealthyPressureDbEntity) {
        ManagerFactory.getInstance().healthyPressureManager.delete(bean)
    }

    fun deleteSportRecord(bean: HealthySportDbEntity) {
        ManagerFactory.getInstance().healthySportManager.delete(bean)
    }

    /*************************************** 心率 *****************************************/

    fun isHeartRateRecordExist(bean: HealthHeartRateDbEntity): HealthHeartRateDbEntity? {
        // The !! throws NullPointerException when the heart rate manager is null. Heart rate is
        // the only type whose lookup also includes pKey, alongside device name, MAC, record time,
        // user id and count.
        return ManagerFactory.getInstance().healthyHeartRateManager!!.queryBuilder()
            .where(
                HealthHeartRateDbEntityDao.Properties.DeviceName.eq(bean.deviceName),
                HealthHeartRateDbEntityDao.Properties.DeviceMac.eq(bean.deviceMac),
                HealthHeartRateDbEntityDao.Properties.RecordTime.eq(bean.recordTime),
                HealthHeartRateDbEntityDao.Properties.UserId.eq(bean.userId),
                HealthHeartRateDbEntityDao.Properties.Count.eq(bean.count),
                HealthHeartRateDbEntityDao.Properties.PKey.eq(bean.pKey)
            ).unique()
    }

    fun queryHeartRateList(
        deviceName: String,
        deviceMac: String,
        userId: String
    ): List<HealthHeartRateDbEntity>? {
        // The where conditions are ANDed together. ReportStatus 0 keeps only unreported rows, and
        // ascending RecordTime puts the oldest first. No row limit is applied, so every unreported
        // row for this device and user is loaded; when none match, the result is empty rather than
        // null.
        var list = ManagerFactory.getInstance().healthyHeartRateManager!!.queryBuilder()
            .where(
                HealthHeartRateDbEntityDao.Properties.DeviceName.eq(deviceName),
                HealthHeartRateDbEntityDao.Properties.DeviceMac.eq(deviceMac),
                HealthHeartRateDbEntityDao.Properties.ReportStatus.eq(0),
                HealthHeartRateDbEntityDao.Properties.UserId.eq(userId)
            )
            .orderAsc(HealthHeartRateDbEntityDao.Properties.RecordTime).list()
        return list
    }

    /*************************************** 血压 *****************************************/
    fun isBloodRecordExist(bean: HealthyBloodDbEntity): HealthyBloodDbEntity? {
        // unique() returns the single matching row or null when there is none, and throws if more
        // than one row matches. Callers therefore rely on device name, MAC, record time, count and
        // user id identifying at most one blood row.
        return ManagerFactory.getInstance().healthyBloodManager!!.queryBuilder()
            .where(
                HealthyBloodDbEntityDao.Properties.DeviceName.eq(bean.deviceName),
                HealthyBloodDbEntityDao.Properties.DeviceMac.eq(bean.deviceMac),
                HealthyBloodDbEntityDao.Properties.RecordTime.eq(bean.recordTime),
                HealthyBloodDbEntityDao.Properties.Count.eq(bean.count),
                HealthyBloodDbEntityDao.Properties.UserId.eq(bean.userId)
            ).unique()
    }


    fun queryBloodList(
        deviceName: String,
        deviceMac: String,
        userId: String
    ): List<HealthyBloodDbEntity>? {
        // This query has the same shape as the heart-rate list: unreported rows for one device and
        // user, all of them, oldest first.
        var list = ManagerFactory.getInstance().healthyBloodManager!!.queryBuilder()
            .where(
                HealthyBloodDbEntityDao.Properties.DeviceName.eq(deviceName),
                HealthyBloodDbEntityDao.Properties.DeviceMac.eq(deviceMac),
                HealthyBloodDbEntityDao.Properties.ReportStatus.eq(0),
                HealthyBloodDbEntityDao.Properties.UserId.eq(userId)
            ).orderAsc(HealthyBloodDbEntityDao.Properties.RecordTime).list()
        return list
    }


    /*************************************** 运动 *****************************************/
    fun isSportRecordExist(bean: HealthySportDbEntity): HealthySportDbEntity? {
        // Sport rows are matched on the same five fields as blood, so two sport rows that differ
        // only in fields outside these would make unique() throw.
        return ManagerFactory.getInstance().healthySportManager!!.queryBuilder()
            .where(
                HealthySportDbEntityDao.Properties.DeviceName.eq(bean.deviceName),
                HealthySportDbEntityDao.Properties.DeviceMac.eq(bean.deviceMac),
                HealthySportDbEntityDao.Properties.RecordTime.eq(bean.recordTime),
                HealthySportDbEntityDao.Properties.Count.eq(bean.count),
                HealthySportDbEntityDao.Properties.UserId.eq(bean.userId)
            ).unique()
    }


    /**
     * This is the one list query that sorts newest first and caps the result. For example, with 15
     * unreported sport rows at record times 1 to 15, it returns the rows with times 15 down to 6,
     * in that order.
     */
    fun querySportList(
        deviceName: String,
        deviceMac: String,
        userId: String
    ): List<HealthySportDbEntity>? {
        //本地还没有上传的最新的10条
        var list = ManagerFactory.getInstance().healthySportManager!!.queryBuilder()
            .where(
                HealthySportDbEntityDao.Properties.DeviceName.eq(deviceName),
                HealthySportDbEntityDao.Properties.DeviceMac.eq(deviceMac),
                HealthySportDbEntityDao.Properties.ReportStatus.eq(0),
                HealthySportDbEntityDao.Properties.UserId.eq(userId)
            )
            .orderDesc(HealthySportDbEntityDao.Properties.RecordTime)
            .limit(10)
            .list()
        return list
    }


    /*************************************** 动作 *****************************************/
    fun isActionRecordExist(bean: HealthyActionDbEntity): HealthyActionDbEntity? {
        // Action rows are matched on IsSummary in place of count. A summary row and a non-summary
        // row with the same device, user and time therefore count as different records.
        return ManagerFactory.getInstance().healthyActionManager!!.queryBuilder()
            .where(
                HealthyActionDbEntityDao.Properties.DeviceName.eq(bean.deviceName),
                HealthyActionDbEntityDao.Properties.DeviceMac.eq(bean.deviceMac),
                HealthyActionDbEntityDao.Properties.RecordTime.eq(bean.recordTime),
                HealthyActionDbEntityDao.Properties.UserId.eq(bean.userId),
                HealthyActionDbEntityDao.Properties.IsSummary.eq(bean.isSummary)
            ).unique()
    }


    /**
     * This query ignores ReportStatus and keeps only rows whose IsSummary is 0, sorted newest
     * first and limited to one. For rows at times 100, 200 and 300 it returns a list holding just
     * the 300 row, and an empty list when there are no non-summary rows.
     */
    fun queryActionLastList(
        deviceName: String,
        deviceMac: String,
        userId: String
    ): List<HealthyActionDbEntity>? {
        var list = ManagerFactory.getInstance().healthyActionManager!!.queryBuilder()
            .where(
                HealthyActionDbEntityDao.Properties.DeviceName.eq(deviceName),
                HealthyActionDbEntityDao.Properties.DeviceMac.eq(deviceMac),
                HealthyActionDbEntityDao.Properties.UserId.eq(userId),
                HealthyActionDbEntityDao.Properties.IsSummary.eq(0)
            ).orderDesc(HealthyActionDbEntityDao.Properties.RecordTime)
            .limit(1)
            .list()
        return list
    }

    fun queryActionList(
        deviceName: String,
        deviceMac: String,
        userId: String
    ): List<HealthyActionDbEntity>? {
        // There is no IsSummary filter here, so unreported summary and non-summary action rows
        // come back together, oldest first.
        var list = ManagerFactory.getInstance().healthyActionManager!!.queryBuilder()
            .where(
                HealthyActionDbEntityDao.Properties.DeviceName.eq(deviceName),
                HealthyActionDbEntityDao.Properties.DeviceMac.eq(deviceMac),
                HealthyActionDbEntityDao.Properties.ReportStatus.eq(0),
                HealthyActionDbEntityDao.Properties.UserId.eq(userId)
            ).orderAsc(HealthyActionDbEntityDao.Properties.RecordTime).list()
        return list
    }


    /*************************************** 睡眠 *****************************************/

    fun isSleepRecordExist(bean: HealthSleepDbEntity): HealthSleepDbEntity? {
        // Sleep rows use the same five-field match as blood and pressure, with unique() throwing
        // if the match is ambiguous.
        return ManagerFactory.getInstance().healthySleepManager!!.queryBuilder()
            .where(
                HealthSleepDbEntityDao.Properties.DeviceName.eq(bean.deviceName),
                HealthSleepDbEntityDao.Properties.DeviceMac.eq(bean.deviceMac),
                HealthSleepDbEntityDao.Properties.RecordTime.eq(bean.recordTime),
                HealthSleepDbEntityDao.Properties.Count.eq(bean.count),
                HealthSleepDbEntityDao.Properties.UserId.eq(bean.userId)
            ).unique()
    }

    fun querySleepList(
        deviceName: String,
        deviceMac: String,
        userId: String
    ): List<HealthSleepDbEntity>? {
        // This query returns all unreported sleep rows for the device and user, in ascending
        // record-time order.
        var list = ManagerFactory.getInstance().healthySleepManager!!.queryBuilder()
            .where(
                HealthSleepDbEntityDao.Properties.DeviceName.eq(deviceName),
                HealthSleepDbEntityDao.Properties.DeviceMac.eq(deviceMac),
                HealthSleepDbEntityDao.Properties.ReportStatus.eq(0),
                HealthSleepDbEntityDao.Properties.UserId.eq(userId)
            ).orderAsc(HealthSleepDbEntityDao.Properties.RecordTime).list()
        return list
    }

    /*************************************** 压力 *****************************************/
    fun isPressureRecordExist(bean: HealthyPressureDbEntity): HealthyPressureDbEntity? {
        // Pressure rows are matched on device name, MAC, record time, count and user id, and a
        // null result means no stored row has that combination.
        return ManagerFactory.getInstance().healthyPressureManager!!.queryBuilder()
            .where(
                HealthyPressureDbEntityDao.Properties.DeviceName.eq(bean.deviceName),
                HealthyPressureDbEntityDao.Properties.DeviceMac.eq(bean.deviceMac),
                HealthyPressureDbEntityDao.Properties.RecordTime.eq(bean.recordTime),
                HealthyPressureDbEntityDao.Properties.Count.eq(bean.count),
                HealthyPressureDbEntityDao.Properties.UserId.eq(bean.userId)
            ).unique()
    }


    fun queryPressureList(
        deviceName: String,
        deviceMac: String,
        userId: String
    ): List<HealthyPressureDbEntity>? {
        // This query returns all unreported pressure rows for the device and user, oldest first,
        // with no limit on how many are loaded.
        var list = ManagerFactory.getInstance().healthyPressureManager!!.queryBuilder()
            .where(
                HealthyPressureDbEntityDao.Properties.DeviceName.eq(deviceName),
                HealthyPressureDbEntityDao.Properties.DeviceMac.eq(deviceMac),
                HealthyPressureDbEntityDao.Properties.ReportStatus.eq(0),
                HealthyPressureDbEntityDao.Properties.UserId.eq(userId)
            ).orderAsc(HealthyPressureDbEntityDao.Properties.RecordTime).list()
        return list
    }
}
