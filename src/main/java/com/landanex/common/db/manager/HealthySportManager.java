/*
 * Ties the shared BaseBeanManager to HealthySportDbEntity entities keyed by Long, built from a
 * passed-in greenDAO dao; queryBuilder only forwards to the base class.
 */
package com.landanex.common.db.manager;

import com.landanex.common.db.entity.HealthySportDbEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class HealthySportManager extends BaseBeanManager<HealthySportDbEntity, Long> {


    public HealthySportManager(AbstractDao dao) {
        super(dao);
    }

    @Override
    public QueryBuilder<HealthySportDbEntity> queryBuilder() {
        return super.queryBuilder();
    }



}
