/*
 * Ties the shared BaseBeanManager to BloodOxygen entities keyed by Long, built from a passed-in
 * greenDAO dao; queryBuilder only forwards to the base class.
 */
package com.landanex.common.db.manager;

import com.landanex.common.db.entity.BloodOxygen;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class BloodOxygenManager extends BaseBeanManager<BloodOxygen, Long> {

    public BloodOxygenManager(AbstractDao dao) {
        super(dao);
    }


    @Override
    public QueryBuilder<BloodOxygen> queryBuilder() {
        return super.queryBuilder();
    }
}
