package com.landanex.common.db.manager;

import com.landanex.common.db.entity.HealthHeartRateDbEntity;

import org.greenrobot.greendao.a;
import org.greenrobot.greendao.query.k_2;

/**
 * Manager for HealthHeartRateDbEntity rows keyed by Long; behaviour from BaseBeanManager.
 */
public class HealthyHeartRateManager extends BaseBeanManager<HealthHeartRateDbEntity, Long> {


    public HealthyHeartRateManager(a dao) {
        super(dao);
    }

    /**
     * Returns the superclass builder unchanged.
     */
    @Override
    public k_2<HealthHeartRateDbEntity> queryBuilder() {
        return super.queryBuilder();
    }

}
