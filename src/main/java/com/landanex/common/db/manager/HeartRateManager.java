/*
 * Ties the shared BaseBeanManager to HeartRate entities keyed by Long, built from a passed-in
 * greenDAO dao; queryBuilder only forwards to the base class.
 */
package com.landanex.common.db.manager;

import com.landanex.common.db.entity.HeartRate;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class HeartRateManager extends BaseBeanManager<HeartRate,Long> {
    public HeartRateManager(AbstractDao daoUtils) {
        super(daoUtils);
    }

    @Override
    public QueryBuilder<HeartRate> queryBuilder() {
        return super.queryBuilder();
    }
}
