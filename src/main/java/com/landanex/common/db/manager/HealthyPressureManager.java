package com.landanex.common.db.manager;

import com.landanex.common.db.entity.HealthyPressureDbEntity;

import org.greenrobot.greendao.a;
import org.greenrobot.greendao.query.k_2;

/**
 * Manager for HealthyPressureDbEntity rows keyed by Long; behaviour from BaseBeanManager.
 */
public class HealthyPressureManager extends BaseBeanManager<HealthyPressureDbEntity, Long> {


    public HealthyPressureManager(a dao) {
        super(dao);
    }

    /**
     * Returns the superclass builder unchanged.
     */
    @Override
    public k_2<HealthyPressureDbEntity> queryBuilder() {
        return super.queryBuilder();
    }

}
