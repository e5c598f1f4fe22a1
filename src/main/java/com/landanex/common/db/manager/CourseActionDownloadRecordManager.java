/*
 * Ties the shared BaseBeanManager to CourseActionDownloadRecord entities keyed by Long, built from
 * a passed-in greenDAO dao; the queryBuilder override adds nothing and only forwards to the base
 * class.
 */
package com.landanex.common.db.manager;

import com.landanex.common.db.entity.CourseActionDownloadRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class CourseActionDownloadRecordManager extends BaseBeanManager<CourseActionDownloadRecord, Long> {

    public CourseActionDownloadRecordManager(AbstractDao dao) {
        super(dao);
    }

    @Override
    public QueryBuilder<CourseActionDownloadRecord> queryBuilder() {
        return super.queryBuilder();
    }
}
