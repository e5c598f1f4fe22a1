/*
 * Ties the shared BaseBeanManager to HealthSleepDbEntity entities keyed by Long, built from a
 * passed-in greenDAO dao; queryBuilder only forwards to the base class.
 */
package com.landanex.common.db.manager;

import com.landanex.common.db.entity.HealthSleepDbEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class HealthyHeartSleepManager extends BaseBeanManager<HealthSleepDbEntity, Long> {


    public HealthyHeartSleepManager(AbstractDao dao) {
        super(dao);
    }

    @Override
    public QueryBuilder<HealthSleepDbEntity> queryBuilder() {
        return super.queryBuilder();
    }

}
