/*
 * Ties the shared BaseBeanManager to HealthyRecord entities keyed by Long, built from a passed-in
 * greenDAO dao; queryBuilder only forwards to the base class.
 */
package com.landanex.common.db.manager;

import com.landanex.common.db.entity.HealthyRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class HealthyRecordManager extends BaseBeanManager<HealthyRecord, Long> {


    public HealthyRecordManager(AbstractDao dao) {
        super(dao);
    }

    @Override
    public QueryBuilder<HealthyRecord> queryBuilder() {
        return super.queryBuilder();
    }
}
