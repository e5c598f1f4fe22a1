package com.landanex.common.db.manager;

import com.landanex.common.db.entity.HealthySportDbEntity;

import org.greenrobot.greendao.a;
import org.greenrobot.greendao.query.k_2;

/**
 * Manager for HealthySportDbEntity rows keyed by Long; behaviour from BaseBeanManager.
 */
public class HealthySportManager extends BaseBeanManager<HealthySportDbEntity, Long> {


    public HealthySportManager(a dao) {
        super(dao);
    }

    /**
     * Returns the superclass builder unchanged.
     */
    @Override
    public k_2<HealthySportDbEntity> queryBuilder() {
        return super.queryBuilder();
    }



}
