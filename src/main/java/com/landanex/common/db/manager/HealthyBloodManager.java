package com.landanex.common.db.manager;

import com.landanex.common.db.entity.HealthyBloodDbEntity;

import org.greenrobot.greendao.a;
import org.greenrobot.greendao.query.k_2;

/**
 * Manager for HealthyBloodDbEntity rows keyed by Long; behaviour from BaseBeanManager.
 */
public class HealthyBloodManager extends BaseBeanManager<HealthyBloodDbEntity, Long> {


    public HealthyBloodManager(a dao) {
        super(dao);
    }

    /**
     * Returns the superclass builder unchanged.
     */
    @Override
    public k_2<HealthyBloodDbEntity> queryBuilder() {
        return super.queryBuilder();
    }

}
