/*
 * Ties the shared BaseBeanManager to HealthyBloodDbEntity entities keyed by Long, built from a
 * passed-in greenDAO dao; queryBuilder only forwards to the base class.
 */
package com.landanex.common.db.manager;

import com.landanex.common.db.entity.HealthyBloodDbEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class HealthyBloodManager extends BaseBeanManager<HealthyBloodDbEntity, Long> {


    public HealthyBloodManager(AbstractDao dao) {
        super(dao);
    }

    @Override
    public QueryBuilder<HealthyBloodDbEntity> queryBuilder() {
        return super.queryBuilder();
    }

}
