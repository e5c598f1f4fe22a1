/*
 * Ties the shared BaseBeanManager to BloodPressure entities keyed by Long, built from a passed-in
 * greenDAO dao; queryBuilder only forwards to the base class.
 */
package com.landanex.common.db.manager;

import com.landanex.common.db.entity.BloodPressure;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class BloodPressureManager extends BaseBeanManager<BloodPressure, Long> {

    public BloodPressureManager(AbstractDao dao) {
        super(dao);
    }


    @Override
    public QueryBuilder<BloodPressure> queryBuilder() {
        return super.queryBuilder();
    }
}
