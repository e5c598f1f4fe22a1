/*
 * Ties the shared BaseBeanManager to HealthyActionDbEntity entities keyed by Long, built from a
 * passed-in greenDAO dao; queryBuilder only forwards to the base class.
 */
package com.landanex.common.db.manager;

import com.landanex.common.db.entity.HealthyActionDbEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class HealthyActionManager extends BaseBeanManager<HealthyActionDbEntity, Long> {


    public HealthyActionManager(AbstractDao dao) {
        super(dao);
    }

    @Override
    public QueryBuilder<HealthyActionDbEntity> queryBuilder() {
        return super.queryBuilder();
    }
}
