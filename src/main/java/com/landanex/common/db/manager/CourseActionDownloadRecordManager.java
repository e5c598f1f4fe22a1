package com.landanex.common.db.manager;

import com.landanex.common.db.entity.CourseActionDownloadRecord;

import org.greenrobot.greendao.a;
import org.greenrobot.greendao.query.k_2;

/**
 * Manager for CourseActionDownloadRecord rows keyed by Long; all behaviour comes from
 * BaseBeanManager.
 */
public class CourseActionDownloadRecordManager extends BaseBeanManager<CourseActionDownloadRecord, Long> {

    public CourseActionDownloadRecordManager(a dao) {
        super(dao);
    }

    /**
     * Returns the superclass builder unchanged, adding no filtering.
     */
    @Override
    public k_2<CourseActionDownloadRecord> queryBuilder() {
        return super.queryBuilder();
    }
}
