package com.landanex.common.db.manager;

import com.landanex.common.db.entity.HealthyRecord;

import org.greenrobot.greendao.a;
import org.greenrobot.greendao.query.k_2;

/**
 * Manager for HealthyRecord rows keyed by Long; behaviour from BaseBeanManager.
 */
public class HealthyRecordManager extends BaseBeanManager<HealthyRecord, Long> {


    public HealthyRecordManager(a dao) {
        super(dao);
    }

    /**
     * Returns the superclass builder unchanged.
     */
    @Override
    public k_2<HealthyRecord> queryBuilder() {
        return super.queryBuilder();
    }
}
