/*
 * Wraps the devicePointCollectManager from ManagerFactory. It provides save, update and delete,
 * plus two queries over DevicePointCollect rows built with DevicePointCollectDao properties. It
 * keeps no state; every call goes straight to the manager.
 */
package com.landanex.common.utils

import com.landanex.common.db.ManagerFactory
import com.landanex.common.db.entity.DevicePointCollect
import com.landanex.common.db.gen.DevicePointCollectDao

object DevicePointCollectDbUtils {

    /**
     * 删除数据
     */
    fun deleteDevicePointCollect(bean: MutableList<DevicePointCollect>) {
        ManagerFactory.getInstance().devicePointCollectManager.delete(bean)
    }

    /**
     * 通过 trace_id、ts、uid、mode_type、action_id、change_type 查询数据库中匹配的数据
     * @param beBean
     */
    fun isDevicePointCollectExist(beBean: DevicePointCollect): List<DevicePointCollect>? {
        // The where call joins the six conditions with AND, so a row matches only if all six
        // fields equal the bean's. An empty list means no match.
        val queryBuilder =
            ManagerFactory.getInstance().devicePointCollectManager.queryBuilder().where(
                DevicePointCollectDao.Properties.Trace_id.eq(beBean.trace_id),
                DevicePointCollectDao.Properties.Ts.eq(beBean.ts),
                DevicePointCollectDao.Properties.Uid.eq(beBean.uid),
                DevicePointCollectDao.Properties.Mode_type.eq(beBean.mode_type),
                DevicePointCollectDao.Properties.Action_id.eq(beBean.action_id),
                DevicePointCollectDao.Properties.Change_type.eq(beBean.change_type)
            )
        return queryBuilder.list()

    }

    /**
     * 获得指定数量的流水集合 20条
     */
    fun queryPointCollectList(userId: String): List<DevicePointCollect> {
        // Returns at most 20 rows for this uid, sorted by ascending ts, so the oldest come first.
        // The query applies the ordering before the limit regardless of call order. If fewer rows
        // exist, fewer or none are returned.
        val list: List<DevicePointCollect> =
            ManagerFactory.getInstance().devicePointCollectManager.queryBuilder().where(
                DevicePointCollectDao.Properties.Uid.eq(userId)
            ).limit(20)
                .orderAsc(DevicePointCollectDao.Properties.Ts).list()
        return list
    }

    /**
     * 保存 存入数据库
     */
    fun saveDevicePointCollect(bean: DevicePointCollect) {
        // Saving goes through the manager's save; whether it inserts or replaces is decided there,
        // not here.
        ManagerFactory.getInstance().devicePointCollectManager.save(bean)

    }

    /**
     * 更新一条数据
     */
    fun updateDevicePointCollect(bean: DevicePointCollect) {
        ManagerFactory.getInstance().devicePointCollectManager.update(bean)
    }


}
