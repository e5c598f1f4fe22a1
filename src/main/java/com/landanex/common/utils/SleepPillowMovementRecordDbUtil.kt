package com.landanex.common.utils

import com.landanex.common.db.ManagerFactory
import com.landanex.common.db.entity.SleepPillowMovementRecord
import com.landanex.common.db.gen.SleepPillowMovementRecordDao

/**
 * 睡眠垫翻身记录的本地存储：同步后入库，上传成功后删除
 */
object SleepPillowMovementRecordDbUtil {

    fun saveRecord(list: List<SleepPillowMovementRecord>) {
        ManagerFactory.getInstance().sleepPillowMovementRecordManager?.save(list)
    }

    fun deleteRecord(list: List<SleepPillowMovementRecord>) {
        val manager = ManagerFactory.getInstance().sleepPillowMovementRecordManager ?: return
        list.forEach { manager.delete(it) }
    }

    /**
     * Whether a record of the same user, device and time is stored already.
     */
    fun isExist(bean: SleepPillowMovementRecord): Boolean {
        val manager = ManagerFactory.getInstance().sleepPillowMovementRecordManager ?: return false
        return manager.queryBuilder()
            .where(
                SleepPillowMovementRecordDao.Properties.UserId.eq(bean.userId),
                SleepPillowMovementRecordDao.Properties.DeviceMac.eq(bean.deviceMac),
                SleepPillowMovementRecordDao.Properties.RecordTime.eq(bean.recordTime)
            ).count() > 0
    }

    /**
     * The stored records of one user and device, oldest first.
     */
    fun queryRecordList(userId: String?, deviceMac: String?, deviceId: String?): MutableList<SleepPillowMovementRecord>? {
        return ManagerFactory.getInstance().sleepPillowMovementRecordManager?.queryBuilder()
            ?.where(
                SleepPillowMovementRecordDao.Properties.UserId.eq(userId),
                SleepPillowMovementRecordDao.Properties.DeviceMac.eq(deviceMac),
                SleepPillowMovementRecordDao.Properties.DeviceId.eq(deviceId)
            )?.orderAsc(SleepPillowMovementRecordDao.Properties.RecordTime)?.list()
    }
}
