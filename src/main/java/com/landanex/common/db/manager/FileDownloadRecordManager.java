/*
 * Ties the shared BaseBeanManager to FileDownloadRecord entities keyed by Long, built from a
 * passed-in greenDAO dao; queryBuilder only forwards to the base class.
 */
package com.landanex.common.db.manager;

import com.landanex.common.db.entity.FileDownloadRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class FileDownloadRecordManager extends BaseBeanManager<FileDownloadRecord, Long> {

    public FileDownloadRecordManager(AbstractDao dao) {
        super(dao);
    }

    @Override
    public QueryBuilder<FileDownloadRecord> queryBuilder() {
        return super.queryBuilder();
    }
}
