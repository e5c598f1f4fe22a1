package com.landanex.common.db.manager;

import com.landanex.common.db.entity.SleepPillowMovementRecord;

import org.greenrobot.greendao.a;
import org.greenrobot.greendao.query.k_2;

/**
 * Manager for SleepPillowMovementRecord rows keyed by Long; all behaviour comes from
 * BaseBeanManager.
 */
public class SleepPillowMovementRecordManager extends BaseBeanManager<SleepPillowMovementRecord, Long> {


    public SleepPillowMovementRecordManager(a dao) {
        super(dao);
    }

    /**
     * Returns the superclass builder unchanged.
     */
    @Override
    public k_2<SleepPillowMovementRecord> queryBuilder() {
        return super.queryBuilder();
    }

}
