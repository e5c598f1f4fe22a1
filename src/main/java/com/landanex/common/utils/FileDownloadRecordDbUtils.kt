/*
 * Reads and writes FileDownloadRecord rows through the shared manager from ManagerFactory, looks
 * records up by PKey, and lists them by last use.
 */
package com.landanex.common.utils

import com.landanex.common.db.ManagerFactory
import com.landanex.common.db.entity.FileDownloadRecord
import com.landanex.common.db.gen.FileDownloadRecordDao

/**
 * 功能描述:  文件下载相关数据库操作
 */
object FileDownloadRecordDbUtils {
    /**
     * 执行query操作
     *
     * @return 相关条件下的fileDownloadRecord ,不存在 返回null
     */
    fun isFileDownloadRecordExist(beBean: FileDownloadRecord): FileDownloadRecord? {
        // Matches on PKey only and ignores every other field of beBean; unique() expects at most
        // one row per PKey.
        return ManagerFactory.getInstance().fileDownloadRecordManager
                .queryBuilder()
                .where(FileDownloadRecordDao.Properties.PKey.eq(beBean.pKey))
                .unique()
    }

    /**
     * 插入数据
     *
     */
    fun saveFileDownloadRecord(bean: FileDownloadRecord) {
        ManagerFactory.getInstance().fileDownloadRecordManager.save(bean)
    }

    /**
     * 更新数据
     */
    fun updateFileDownloadRecord(bean: FileDownloadRecord) {
        ManagerFactory.getInstance().fileDownloadRecordManager.update(bean)
    }

    /**
     * 查询出所有数据
     *
     * @return 文件下载记录列表
     */
    fun queryFileDownloadRecordList(): List<FileDownloadRecord>? {
        // Ascending order puts the least recently used record first and the most recently used
        // last.
        return ManagerFactory.getInstance().fileDownloadRecordManager
                .queryBuilder()
                .orderAsc(FileDownloadRecordDao.Properties.LastUsedTime)
                .list()
    }

    /**
     * 删除某个fileDownloadRecord
     *
     */
    fun deleteFileDownloadRecord(bean: FileDownloadRecord) {
        ManagerFactory.getInstance().fileDownloadRecordManager.delete(bean)
    }
}
