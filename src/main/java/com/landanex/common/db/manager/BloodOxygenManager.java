package com.landanex.common.db.manager;

import com.landanex.common.db.entity.BloodOxygen;

import org.greenrobot.greendao.a;
import org.greenrobot.greendao.query.k_2;

/**
 * Manager for BloodOxygen rows keyed by Long; all behaviour comes from BaseBeanManager.
 */
public class BloodOxygenManager extends BaseBeanManager<BloodOxygen, Long> {

    public BloodOxygenManager(a dao) {
        super(dao);
    }


    /**
     * Returns the superclass builder unchanged.
     */
    @Override
    public k_2<BloodOxygen> queryBuilder() {
        return super.queryBuilder();
    }
}
