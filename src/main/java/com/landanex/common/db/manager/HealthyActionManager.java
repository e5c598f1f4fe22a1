package com.landanex.common.db.manager;

import com.landanex.common.db.entity.HealthyActionDbEntity;

import org.greenrobot.greendao.a;
import org.greenrobot.greendao.query.k_2;

/**
 * Manager for HealthyActionDbEntity rows keyed by Long; behaviour from BaseBeanManager.
 */
public class HealthyActionManager extends BaseBeanManager<HealthyActionDbEntity, Long> {


    public HealthyActionManager(a dao) {
        super(dao);
    }

    /**
     * Returns the superclass builder unchanged.
     */
    @Override
    public k_2<HealthyActionDbEntity> queryBuilder() {
        return super.queryBuilder();
    }
}
