/*
 * Ties the shared BaseBeanManager to HealthyPressureDbEntity entities keyed by Long, built from a
 * passed-in greenDAO dao; the queryBuilder override only forwards to the base class.
 */
package com.landanex.common.db.manager;

import com.landanex.common.db.entity.HealthyPressureDbEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class HealthyPressureManager extends BaseBeanManager<HealthyPressureDbEntity, Long> {


    public HealthyPressureManager(AbstractDao dao) {
        super(dao);
    }

    @Override
    public QueryBuilder<HealthyPressureDbEntity> queryBuilder() {
        return super.queryBuilder();
    }

}
