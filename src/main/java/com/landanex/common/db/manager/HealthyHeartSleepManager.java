package com.landanex.common.db.manager;

import com.landanex.common.db.entity.HealthSleepDbEntity;

import org.greenrobot.greendao.a;
import org.greenrobot.greendao.query.k_2;

/**
 * Manager for HealthSleepDbEntity rows keyed by Long; behaviour from BaseBeanManager.
 */
public class HealthyHeartSleepManager extends BaseBeanManager<HealthSleepDbEntity, Long> {


    public HealthyHeartSleepManager(a dao) {
        super(dao);
    }

    /**
     * Returns the superclass builder unchanged.
     */
    @Override
    public k_2<HealthSleepDbEntity> queryBuilder() {
        return super.queryBuilder();
    }

}
