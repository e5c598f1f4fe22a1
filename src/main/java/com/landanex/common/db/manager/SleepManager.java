/*
 * Ties the shared BaseBeanManager to Sleep entities keyed by Long, built from a passed-in greenDAO
 * dao; queryBuilder only forwards to the base class.
 */
package com.landanex.common.db.manager;

import com.landanex.common.db.entity.Sleep;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class SleepManager extends BaseBeanManager<Sleep,Long> {

    public SleepManager(AbstractDao daoUtils) {
        super(daoUtils);
    }

    @Override
    public QueryBuilder<Sleep> queryBuilder() {
        return super.queryBuilder();
    }
}
