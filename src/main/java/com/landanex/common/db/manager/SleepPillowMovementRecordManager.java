/*
 * Ties the shared BaseBeanManager to SleepPillowMovementRecord entities keyed by Long, built from
 * a passed-in greenDAO dao; the queryBuilder override adds nothing and only forwards to the base
 * class.
 */
package com.landanex.common.db.manager;

import com.landanex.common.db.entity.SleepPillowMovementRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class SleepPillowMovementRecordManager extends BaseBeanManager<SleepPillowMovementRecord, Long> {


    public SleepPillowMovementRecordManager(AbstractDao dao) {
        super(dao);
    }

    @Override
    public QueryBuilder<SleepPillowMovementRecord> queryBuilder() {
        return super.queryBuilder();
    }

}
