package com.landanex.common.db.manager;

import com.landanex.common.db.entity.BloodPressure;

import org.greenrobot.greendao.a;
import org.greenrobot.greendao.query.k_2;

/**
 * Manager for BloodPressure rows keyed by Long; all behaviour comes from BaseBeanManager.
 */
public class BloodPressureManager extends BaseBeanManager<BloodPressure, Long> {

    public BloodPressureManager(a dao) {
        super(dao);
    }


    /**
     * Returns the superclass builder unchanged.
     */
    @Override
    public k_2<BloodPressure> queryBuilder() {
        return super.queryBuilder();
    }
}
