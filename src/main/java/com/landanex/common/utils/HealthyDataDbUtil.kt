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

/**
 * Entry point for the health record managers. Every call fetches them again from
 * ManagerFactory.getInstance(), so nothing is cached here.
 */
object HealthyDataDbUtil {


    /**
     * The list queries below pass the literal 0 for ReportStatus, not this constant. Changing this
     * value does not change which rows they select.
     */
    val REPORT_STATUS_REPORTED = 1

    /********************************************* save ****************************************/

    fun saveHeartRateRecord(bean: HealthHeartRateDbEntity) {
        // The safe call skips the save without any error when the manager is null, so the caller
        // cannot tell the record was not written.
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
        // Unlike the save methods, update calls the manager without a null check. A null manager
        // throws here instead of being skipped.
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
        // Like update, delete has no null check on the manager, so a null manager throws.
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
        // user id and count. The cast to a nullable type passes a null result through; a result of
        // another type would throw ClassCastException.
        var dbBean = ManagerFactory.getInstance().healthyHeartRateManager!!.queryBuilder()
            .M(
                HealthHeartRateDbEntityDao.Properties.DeviceName.b(bean.deviceName),
                HealthHeartRateDbEntityDao.Properties.DeviceMac.b(bean.deviceMac),
                HealthHeartRateDbEntityDao.Properties.RecordTime.b(bean.recordTime),
                HealthHeartRateDbEntityDao.Properties.UserId.b(bean.userId),
                HealthHeartRateDbEntityDao.Properties.Count.b(bean.count),
                HealthHeartRateDbEntityDao.Properties.PKey.b(bean.pKey)
            ).K() as HealthHeartRateDbEntity?
        return dbBean
    }

    /**
     * Unreported heart rate rows for one device, MAC and user. The criteria are the same as the
     * blood, action, sleep and pressure list queries.
     */
    fun queryHeartRateList(
        deviceName: String,
        deviceMac: String,
        userId: String
    ): List<HealthHeartRateDbEntity>? {
        var list = ManagerFactory.getInstance().healthyHeartRateManager!!.queryBuilder()
            .M(
                HealthHeartRateDbEntityDao.Properties.DeviceName.b(deviceName),
                HealthHeartRateDbEntityDao.Properties.DeviceMac.b(deviceMac),
                HealthHeartRateDbEntityDao.Properties.ReportStatus.b(0),
                HealthHeartRateDbEntityDao.Properties.UserId.b(userId)
            )
            .B(HealthHeartRateDbEntityDao.Properties.RecordTime).v()
        return list
    }

    /*************************************** 血压 *****************************************/
    fun isBloodRecordExist(bean: HealthyBloodDbEntity): HealthyBloodDbEntity? {
        // Blood, sport, sleep and pressure share the same five lookup fields: device name, MAC,
        // record time, count and user id. pKey is not among them.
        var dbBean = ManagerFactory.getInstance().healthyBloodManager!!.queryBuilder()
            .M(
                HealthyBloodDbEntityDao.Properties.DeviceName.b(bean.deviceName),
                HealthyBloodDbEntityDao.Properties.DeviceMac.b(bean.deviceMac),
                HealthyBloodDbEntityDao.Properties.RecordTime.b(bean.recordTime),
                HealthyBloodDbEntityDao.Properties.Count.b(bean.count),
                HealthyBloodDbEntityDao.Properties.UserId.b(bean.userId)
            ).K() as HealthyBloodDbEntity?
        return dbBean
    }


    /**
     * Unreported blood rows for one device, MAC and user, with RecordTime passed the same way as
     * the heart rate list.
     */
    fun queryBloodList(
        deviceName: String,
        deviceMac: String,
        userId: String
    ): List<HealthyBloodDbEntity>? {
        var list = ManagerFactory.getInstance().healthyBloodManager!!.queryBuilder()
            .M(
                HealthyBloodDbEntityDao.Properties.DeviceName.b(deviceName),
                HealthyBloodDbEntityDao.Properties.DeviceMac.b(deviceMac),
                HealthyBloodDbEntityDao.Properties.ReportStatus.b(0),
                HealthyBloodDbEntityDao.Properties.UserId.b(userId)
            ).B(HealthyBloodDbEntityDao.Properties.RecordTime).v()
        return list
    }


    /*************************************** 运动 *****************************************/
    fun isSportRecordExist(bean: HealthySportDbEntity): HealthySportDbEntity? {
        // Uses the same lookup fields as blood, so pKey plays no part for sport records.
        var dbBean = ManagerFactory.getInstance().healthySportManager!!.queryBuilder()
            .M(
                HealthySportDbEntityDao.Properties.DeviceName.b(bean.deviceName),
                HealthySportDbEntityDao.Properties.DeviceMac.b(bean.deviceMac),
                HealthySportDbEntityDao.Properties.RecordTime.b(bean.recordTime),
                HealthySportDbEntityDao.Properties.Count.b(bean.count),
                HealthySportDbEntityDao.Properties.UserId.b(bean.userId)
            ).K() as HealthySportDbEntity?
        return dbBean
    }


    /**
     * Unlike the other list queries, this one passes RecordTime through E instead of B and adds
     * u(10).
     */
    fun querySportList(
        deviceName: String,
        deviceMac: String,
        userId: String
    ): List<HealthySportDbEntity>? {
        //本地还没有上传的最新的10条
        var list = ManagerFactory.getInstance().healthySportManager!!.queryBuilder()
            .M(
                HealthySportDbEntityDao.Properties.DeviceName.b(deviceName),
                HealthySportDbEntityDao.Properties.DeviceMac.b(deviceMac),
                HealthySportDbEntityDao.Properties.ReportStatus.b(0),
                HealthySportDbEntityDao.Properties.UserId.b(userId)
            )
            .E(HealthySportDbEntityDao.Properties.RecordTime)
            .u(10)
            .v()
        return list
    }


    /*************************************** 动作 *****************************************/
    fun isActionRecordExist(bean: HealthyActionDbEntity): HealthyActionDbEntity? {
        // Action records use isSummary in place of count. Two rows with the same device, MAC, time
        // and user can still be told apart when isSummary differs.
        var dbBean = ManagerFactory.getInstance().healthyActionManager!!.queryBuilder()
            .M(
                HealthyActionDbEntityDao.Properties.DeviceName.b(bean.deviceName),
                HealthyActionDbEntityDao.Properties.DeviceMac.b(bean.deviceMac),
                HealthyActionDbEntityDao.Properties.RecordTime.b(bean.recordTime),
                HealthyActionDbEntityDao.Properties.UserId.b(bean.userId),
                HealthyActionDbEntityDao.Properties.IsSummary.b(bean.isSummary)
            ).K() as HealthyActionDbEntity?
        return dbBean
    }


    /**
     * Has no ReportStatus term, so already reported rows are included. The IsSummary term is fixed
     * at 0 rather than taken from a bean. Otherwise it is built like querySportList, with u(1) in
     * place of u(10).
     */
    fun queryActionLastList(
        deviceName: String,
        deviceMac: String,
        userId: String
    ): List<HealthyActionDbEntity>? {
        var list = ManagerFactory.getInstance().healthyActionManager!!.queryBuilder()
            .M(
                HealthyActionDbEntityDao.Properties.DeviceName.b(deviceName),
                HealthyActionDbEntityDao.Properties.DeviceMac.b(deviceMac),
                HealthyActionDbEntityDao.Properties.UserId.b(userId),
                HealthyActionDbEntityDao.Properties.IsSummary.b(0)
            ).E(HealthyActionDbEntityDao.Properties.RecordTime)
            .u(1)
            .v()
        return list
    }

    /**
     * Has no IsSummary term, unlike queryActionLastList, so rows are selected whatever their
     * isSummary value.
     */
    fun queryActionList(
        deviceName: String,
        deviceMac: String,
        userId: String
    ): List<HealthyActionDbEntity>? {
        var list = ManagerFactory.getInstance().healthyActionManager!!.queryBuilder()
            .M(
                HealthyActionDbEntityDao.Properties.DeviceName.b(deviceName),
                HealthyActionDbEntityDao.Properties.DeviceMac.b(deviceMac),
                HealthyActionDbEntityDao.Properties.ReportStatus.b(0),
                HealthyActionDbEntityDao.Properties.UserId.b(userId)
            ).B(HealthyActionDbEntityDao.Properties.RecordTime).v()
        return list
    }


    /*************************************** 睡眠 *****************************************/

    fun isSleepRecordExist(bean: HealthSleepDbEntity): HealthSleepDbEntity? {
        // The !! throws when the sleep manager is null. The lookup uses the same five fields as
        // blood, pressure and sport.
        var dbBean = ManagerFactory.getInstance().healthySleepManager!!.queryBuilder()
            .M(
                HealthSleepDbEntityDao.Properties.DeviceName.b(bean.deviceName),
                HealthSleepDbEntityDao.Properties.DeviceMac.b(bean.deviceMac),
                HealthSleepDbEntityDao.Properties.RecordTime.b(bean.recordTime),
                HealthSleepDbEntityDao.Properties.Count.b(bean.count),
                HealthSleepDbEntityDao.Properties.UserId.b(bean.userId)
            ).K() as HealthSleepDbEntity?
        return dbBean
    }

    /**
     * Unreported sleep rows for one device, MAC and user, built like the blood list.
     */
    fun querySleepList(
        deviceName: String,
        deviceMac: String,
        userId: String
    ): List<HealthSleepDbEntity>? {
        var list = ManagerFactory.getInstance().healthySleepManager!!.queryBuilder()
            .M(
                HealthSleepDbEntityDao.Properties.DeviceName.b(deviceName),
                HealthSleepDbEntityDao.Properties.DeviceMac.b(deviceMac),
                HealthSleepDbEntityDao.Properties.ReportStatus.b(0),
                HealthSleepDbEntityDao.Properties.UserId.b(userId)
            ).B(HealthSleepDbEntityDao.Properties.RecordTime).v()
        return list
    }

    /*************************************** 压力 *****************************************/
    fun isPressureRecordExist(bean: HealthyPressureDbEntity): HealthyPressureDbEntity? {
        // The !! throws when the pressure manager is null. The lookup uses the same fields as
        // sleep and blood.
        var dbBean = ManagerFactory.getInstance().healthyPressureManager!!.queryBuilder()
            .M(
                HealthyPressureDbEntityDao.Properties.DeviceName.b(bean.deviceName),
                HealthyPressureDbEntityDao.Properties.DeviceMac.b(bean.deviceMac),
                HealthyPressureDbEntityDao.Properties.RecordTime.b(bean.recordTime),
                HealthyPressureDbEntityDao.Properties.Count.b(bean.count),
                HealthyPressureDbEntityDao.Properties.UserId.b(bean.userId)
            ).K() as HealthyPressureDbEntity?
        return dbBean
    }


    /**
     * Unreported pressure rows for one device, MAC and user, built like the blood list.
     */
    fun queryPressureList(
        deviceName: String,
        deviceMac: String,
        userId: String
    ): List<HealthyPressureDbEntity>? {
        var list = ManagerFactory.getInstance().healthyPressureManager!!.queryBuilder()
            .M(
                HealthyPressureDbEntityDao.Properties.DeviceName.b(deviceName),
                HealthyPressureDbEntityDao.Properties.DeviceMac.b(deviceMac),
                HealthyPressureDbEntityDao.Properties.ReportStatus.b(0),
                HealthyPressureDbEntityDao.Properties.UserId.b(userId)
            ).B(HealthyPressureDbEntityDao.Properties.RecordTime).v()
        return list
    }
}
