/*
 * Ties the shared BaseBeanManager to HealthHeartRateDbEntity entities keyed by Long, built from a
 * passed-in greenDAO dao; the queryBuilder override only forwards to the base class.
 */
package com.landanex.common.db.manager;

import com.landanex.common.db.entity.HealthHeartRateDbEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class HealthyHeartRateManager extends BaseBeanManager<HealthHeartRateDbEntity, Long> {


    public HealthyHeartRateManager(AbstractDao dao) {
        super(dao);
    }

    @Override
    public QueryBuilder<HealthHeartRateDbEntity> queryBuilder() {
        return super.queryBuilder();
    }

}
