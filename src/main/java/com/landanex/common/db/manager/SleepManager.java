package com.landanex.common.db.manager;

import com.landanex.common.db.entity.Sleep;

import org.greenrobot.greendao.a;
import org.greenrobot.greendao.query.k_2;

/**
 * Manager for Sleep rows keyed by Long; behaviour from BaseBeanManager.
 */
public class SleepManager extends BaseBeanManager<Sleep,Long> {

    public SleepManager(a daoUtils) {
        super(daoUtils);
    }

    /**
     * Returns the superclass builder unchanged.
     */
    @Override
    public k_2<Sleep> queryBuilder() {
        return super.queryBuilder();
    }
}
