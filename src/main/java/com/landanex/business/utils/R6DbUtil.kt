/*
 * Reads and writes seven kinds of health measurement rows, each through its own manager from
 * ManagerFactory. Every call fetches that manager again, so this object keeps no connection, cache
 * or state between calls. Each type has an existence lookup, a save and an update. All but
 * HealthyRecord also have a list query for one device and user. The lookups take a whole bean but
 * compare only its key columns, so a newly built bean can be checked against stored rows before it
 * is saved.
 */
package com.landanex.business.utils

import com.landanex.common.db.ManagerFactory
import com.landanex.common.db.entity.BloodOxygen
import com.landanex.common.db.entity.BloodPressure
import com.landanex.common.db.entity.Ecg
import com.landanex.common.db.entity.HealthyRecord
import com.landanex.common.db.entity.HeartRate
import com.landanex.common.db.entity.Sleep
import com.landanex.common.db.entity.Sports
import com.landanex.common.db.gen.BloodOxygenDao
import com.landanex.common.db.gen.BloodPressureDao
import com.landanex.common.db.gen.EcgDao
import com.landanex.common.db.gen.HealthyRecordDao
import com.landanex.common.db.gen.HeartRateDao
import com.landanex.common.db.gen.SleepDao
import com.landanex.common.db.gen.SportsDao

/**
 * Being a Kotlin object, there is one shared instance, and every method is a single pass-through
 * to a manager.
 */
object R6DbUtil {

    private val TAG = R6DbUtil::class.java.simpleName


    /**
     * Matches on seq, device name, MAC, record time and user id, all by equality. Other fields of
     * boBean, such as its readings, are ignored. So a bean that differs from a stored row only in
     * its values still finds that row, and the result is null when nothing matches.
     */
    fun isBoExist(boBean: BloodOxygen): BloodOxygen? {
        return ManagerFactory.getInstance().bloodOxygenManager.queryBuilder()
            .where(
                BloodOxygenDao.Properties.Seq.eq(boBean.seq),
                BloodOxygenDao.Properties.DeviceName.eq(boBean.deviceName),
                BloodOxygenDao.Properties.DeviceMac.eq(boBean.deviceMac),
                BloodOxygenDao.Properties.RecordTime.eq(boBean.recordTime),
                BloodOxygenDao.Properties.UserId.eq(boBean.userId)
            )
            .unique()
    }

    /**
     * Uses the same five-column key as isBoExist: seq, device name, MAC, record time and user id.
     */
    fun isBpExist(bpBean: BloodPressure): BloodPressure? {
        return ManagerFactory.getInstance().bloodPressureManager.queryBuilder()
            .where(
                BloodPressureDao.Properties.Seq.eq(bpBean.seq),
                BloodPressureDao.Properties.DeviceName.eq(bpBean.deviceName),
                BloodPressureDao.Properties.DeviceMac.eq(bpBean.deviceMac),
                BloodPressureDao.Properties.RecordTime.eq(bpBean.recordTime),
                BloodPressureDao.Properties.UserId.eq(bpBean.userId)
            )
            .unique()
    }

    /**
     * Leaves out seq, unlike the blood oxygen and pressure lookups. Two ECG beans with the same
     * device, user and record time therefore match each other whatever their seq.
     */
    fun isEcgExist(ecgBean: Ecg): Ecg? {
        return ManagerFactory.getInstance().ecgManager.queryBuilder()
            .where(
                EcgDao.Properties.DeviceName.eq(ecgBean.deviceName),
                EcgDao.Properties.DeviceMac.eq(ecgBean.deviceMac),
                EcgDao.Properties.RecordTime.eq(ecgBean.recordTime),
                EcgDao.Properties.UserId.eq(ecgBean.userId)
            )
            .unique()
    }

    /**
     * Uses seven columns: the history data type, record time, device, a start and end seq pair,
     * and user id. Two records that differ only in their seq range count as different.
     */
    fun isHealthyRecordExist(bean: HealthyRecord): HealthyRecord? {
        return ManagerFactory.getInstance().healthyRecordManager.queryBuilder()
            .where(
                HealthyRecordDao.Properties.HisDataType.eq(bean.hisDataType),
                HealthyRecordDao.Properties.RecordTime.eq(bean.recordTime),
                HealthyRecordDao.Properties.DeviceName.eq(bean.deviceName),
                HealthyRecordDao.Properties.DeviceMac.eq(bean.deviceMac),
                HealthyRecordDao.Properties.StartSeq.eq(bean.startSeq),
                HealthyRecordDao.Properties.EndSeq.eq(bean.endSeq),
                HealthyRecordDao.Properties.UserId.eq(bean.userId)
            )
            .unique()
    }

    /**
     * Uses the same five-column key as isBoExist.
     */
    fun isHrExist(hrBean: HeartRate): HeartRate? {
        return ManagerFactory.getInstance().heartRateManagerManager.queryBuilder()
            .where(
                HeartRateDao.Properties.Seq.eq(hrBean.seq),
                HeartRateDao.Properties.DeviceName.eq(hrBean.deviceName),
                HeartRateDao.Properties.DeviceMac.eq(hrBean.deviceMac),
                HeartRateDao.Properties.RecordTime.eq(hrBean.recordTime),
                HeartRateDao.Properties.UserId.eq(hrBean.userId)
            )
            .unique()
    }

    /**
     * Keys on recordDate instead of record time and compares no seq. Any second sleep bean for the
     * same device, user and date matches the stored one.
     */
    fun isSleepExist(spBean: Sleep): Sleep? {
        return ManagerFactory.getInstance().sleepManager.queryBuilder()
            .where(
                SleepDao.Properties.DeviceName.eq(spBean.deviceName),
                SleepDao.Properties.DeviceMac.eq(spBean.deviceMac),
                SleepDao.Properties.RecordDate.eq(spBean.recordDate),
                SleepDao.Properties.UserId.eq(spBean.userId)
            )
            .unique()
    }

    /**
     * Sports records match only when type and record time are both equal (the common Sports
     * entity keeps one record time per session).
     */
    fun isSportsExist(spBean: Sports): Sports? {
        // Device name, MAC and user id must match as well, and seq is not compared.
        return ManagerFactory.getInstance().sportsManager.queryBuilder()
            .where(
                SportsDao.Properties.DeviceName.eq(spBean.deviceName),
                SportsDao.Properties.DeviceMac.eq(spBean.deviceMac),
                SportsDao.Properties.RecordTime.eq(spBean.recordTime),
                SportsDao.Properties.Type.eq(spBean.type),
                SportsDao.Properties.UserId.eq(spBean.userId)
            )
            .unique()
    }

    /**
     * Returns every blood oxygen row for this device and user whose ReportStatus is 0, oldest
     * record time first. It is not paged, so the whole backlog is loaded at once.
     */
    fun queryBoList(
        deviceName: String,
        deviceMac: String,
        userId: String
    ): MutableList<BloodOxygen>? {
        return ManagerFactory.getInstance().bloodOxygenManager.queryBuilder()
            .where(
                BloodOxygenDao.Properties.DeviceName.eq(deviceName),
                BloodOxygenDao.Properties.DeviceMac.eq(deviceMac),
                BloodOxygenDao.Properties.ReportStatus.eq(0),
                BloodOxygenDao.Properties.UserId.eq(userId)
            )
            .orderAsc(BloodOxygenDao.Properties.RecordTime)
            .list()
    }

    /**
     * Applies the same filter and ordering as queryBoList to blood pressure rows.
     */
    fun queryBpList(
        deviceName: String,
        deviceMac: String,
        userId: String
    ): MutableList<BloodPressure>? {
        return ManagerFactory.getInstance().bloodPressureManager.queryBuilder()
            .where(
                BloodPressureDao.Properties.DeviceName.eq(deviceName),
                BloodPressureDao.Properties.DeviceMac.eq(deviceMac),
                BloodPressureDao.Properties.ReportStatus.eq(0),
                BloodPressureDao.Properties.UserId.eq(userId)
            )
            .orderAsc(BloodPressureDao.Properties.RecordTime)
            .list()
    }

    /**
     * Applies the same filter and ordering as queryBoList to ECG rows.
     */
    fun queryEcgList(deviceName: String, deviceMac: String, userId: String): MutableList<Ecg>? {
        return ManagerFactory.getInstance().ecgManager.queryBuilder()
            .where(
                EcgDao.Properties.DeviceName.eq(deviceName),
                EcgDao.Properties.DeviceMac.eq(deviceMac),
                EcgDao.Properties.ReportStatus.eq(0),
                EcgDao.Properties.UserId.eq(userId)
            )
            .orderAsc(EcgDao.Properties.RecordTime)
            .list()
    }

    /**
     * Applies the same filter and ordering as queryBoList to heart rate rows.
     */
    fun queryHrList(
        deviceName: String,
        deviceMac: String,
        userId: String
    ): MutableList<HeartRate>? {
        return ManagerFactory.getInstance().heartRateManagerManager.queryBuilder()
            .where(
                HeartRateDao.Properties.DeviceName.eq(deviceName),
                HeartRateDao.Properties.DeviceMac.eq(deviceMac),
                HeartRateDao.Properties.ReportStatus.eq(0),
                HeartRateDao.Properties.UserId.eq(userId)
            )
            .orderAsc(HeartRateDao.Properties.RecordTime)
            .list()
    }

    /**
     * Filters on ReportState rather than the ReportStatus column the other lists use. It orders by
     * Id instead of by date.
     */
    fun querySleepList(deviceName: String, deviceMac: String, userId: String): MutableList<Sleep>? {
        return ManagerFactory.getInstance().sleepManager.queryBuilder()
            .where(
                SleepDao.Properties.DeviceName.eq(deviceName),
                SleepDao.Properties.DeviceMac.eq(deviceMac),
                SleepDao.Properties.ReportState.eq(0),
                SleepDao.Properties.UserId.eq(userId)
            )
            .orderAsc(SleepDao.Properties.Id)
            .list()
    }

    /**
     * Applies the same ReportState filter and Id ordering as querySleepList to sports rows.
     */
    fun querySportsList(
        deviceName: String,
        deviceMac: String,
        userId: String
    ): MutableList<Sports>? {
        return ManagerFactory.getInstance().sportsManager.queryBuilder()
            .where(
                SportsDao.Properties.DeviceName.eq(deviceName),
                SportsDao.Properties.DeviceMac.eq(deviceMac),
                SportsDao.Properties.ReportState.eq(0),
                SportsDao.Properties.UserId.eq(userId)
            )
            .orderAsc(SportsDao.Properties.Id)
            .list()
    }

    /**
     * No existence check happens here. isBoExist is the lookup that compares the key columns.
     */
    fun saveBloodOxygen(bean: BloodOxygen) {
        ManagerFactory.getInstance().bloodOxygenManager.save(bean)
    }

    /**
     * No existence check happens here. isBpExist covers blood pressure.
     */
    fun saveBloodPressure(bean: BloodPressure) {
        ManagerFactory.getInstance().bloodPressureManager.save(bean)
    }

    /**
     * No existence check happens here. isEcgExist covers ECG rows.
     */
    fun saveEcg(bean: Ecg) {
        ManagerFactory.getInstance().ecgManager.save(bean)
    }

    /**
     * No existence check happens here. isHealthyRecordExist compares the seven key columns.
     */
    fun saveHealthyRecord(bean: HealthyRecord) {
        ManagerFactory.getInstance().healthyRecordManager.save(bean)
    }

    /**
     * No existence check happens here. isHrExist covers heart rate rows.
     */
    fun saveHeartRate(bean: HeartRate) {
        ManagerFactory.getInstance().heartRateManagerManager.save(bean)
    }

    /**
     * No existence check happens here. isSleepExist matches by date, not time.
     */
    fun saveSleepRecord(bean: Sleep) {
        ManagerFactory.getInstance().sleepManager.save(bean)
    }

    /**
     * No existence check happens here. isSportsExist also compares type.
     */
    fun saveSportsRecord(bean: Sports) {
        ManagerFactory.getInstance().sportsManager.save(bean)
    }

    /**
     * Takes one bean, as do the other update methods except updateHeartRate.
     */
    fun updateBloodOxygen(bean: BloodOxygen) {
        ManagerFactory.getInstance().bloodOxygenManager.update(bean)
    }

    fun updateBloodPressure(bean: BloodPressure) {
        ManagerFactory.getInstance().bloodPressureManager.update(bean)
    }

    fun updateEcg(bean: Ecg) {
        ManagerFactory.getInstance().ecgManager.update(bean)
    }

    fun updateHealthyRecord(bean: HealthyRecord) {
        ManagerFactory.getInstance().healthyRecordManager.update(bean)
    }

    /**
     * Takes a list and passes the whole list to the manager in one call, unlike the single-bean
     * updates around it.
     */
    fun updateHeartRate(bean: MutableList<HeartRate>) {
        ManagerFactory.getInstance().heartRateManagerManager.update(bean)
    }

    fun updateSleep(bean: Sleep) {
        ManagerFactory.getInstance().sleepManager.update(bean)
    }

    /**
     * Takes one Sports bean and hands it unchanged to the sports manager.
     */
    fun updateSports(bean: Sports) {
        ManagerFactory.getInstance().sportsManager.update(bean)
    }


}
