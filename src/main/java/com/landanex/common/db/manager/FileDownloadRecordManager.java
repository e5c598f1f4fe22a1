package com.landanex.common.db.manager;

import com.landanex.common.db.entity.FileDownloadRecord;

import org.greenrobot.greendao.a;
import org.greenrobot.greendao.query.k_2;

/**
 * Manager for FileDownloadRecord rows keyed by Long; behaviour from BaseBeanManager.
 */
public class FileDownloadRecordManager extends BaseBeanManager<FileDownloadRecord, Long> {

    public FileDownloadRecordManager(a dao) {
        super(dao);
    }

    /**
     * Returns the superclass builder unchanged.
     */
    @Override
    public k_2<FileDownloadRecord> queryBuilder() {
        return super.queryBuilder();
    }
}
