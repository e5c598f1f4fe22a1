package com.landanex.common.db.manager;

import com.landanex.common.db.entity.HeartRate;

import org.greenrobot.greendao.a;
import org.greenrobot.greendao.query.k_2;

/**
 * Manager for HeartRate rows keyed by Long; behaviour from BaseBeanManager.
 */
public class HeartRateManager extends BaseBeanManager<HeartRate,Long> {
    public HeartRateManager(a daoUtils) {
        super(daoUtils);
    }

    /**
     * Returns the superclass builder unchanged.
     */
    @Override
    public k_2<HeartRate> queryBuilder() {
        return super.queryBuilder();
    }
}
