package com.landanex.device.gather.util

import com.landanex.common.db.ManagerFactory
import com.landanex.common.db.entity.BuriedError
import com.landanex.common.db.gen.BuriedErrorDao

/**
 * Local database access for app usage error records. Every call goes through the shared
 * buriedErrorManager from ManagerFactory.
 */
object AppUseErrorDbUtils {
    private val TAG: String = AppUseErrorDbUtils::class.java.simpleName


    /**
     * Delete the app usage error records in the local database
     * @param bean List<BuriedError>
     */
    fun delBuriedErrorRecord(bean: List<BuriedError>) {
        ManagerFactory.getInstance().buriedErrorManager.delete(bean)
    }


    /**
     * Look up stored error records matching the user ID, record time and error JSON
     * @param beBean BuriedError
     * @return List<BuriedError>?
     */
    fun isBuriedErrorExist(beBean: BuriedError): List<BuriedError>? {
            // Two errors with identical JSON but different record times are separate records.
            val mBuriedErrorDao = ManagerFactory.getInstance().buriedErrorManager
            return mBuriedErrorDao.queryBuilder()
                .where(
                    BuriedErrorDao.Properties.UserId.eq(beBean.getUserId()),
                    BuriedErrorDao.Properties.RecordTime.eq(beBean.getRecordTime()),
                    BuriedErrorDao.Properties.ErrorJson.eq(beBean.getErrorJson())
                )
                .list()
    }


    /**
     * Query the user's error records, 10 at a time, ordered by record time
     * @param userId String
     * @return List<BuriedError>?
     */
    fun queryBuriedErrorList(userId:String):List<BuriedError>?{
        // Records from other users are never returned. Callers needing more than 10 records must
        // call again after handling the current batch.
        return ManagerFactory.getInstance().buriedErrorManager.queryBuilder().where(BuriedErrorDao.Properties.UserId.eq(userId)).limit(10).orderAsc(BuriedErrorDao.Properties.RecordTime).list()
    }


    /**
     * Save the app usage error record in the local database
     * @param bean BuriedError
     */
    fun saveBuriedErrorRecord(bean: BuriedError) {
        ManagerFactory.getInstance().buriedErrorManager.save(bean)
    }
}
