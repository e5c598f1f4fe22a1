/*
 * Ties the shared BaseBeanManager to Ecg entities keyed by Long, built from a passed-in greenDAO
 * dao; queryBuilder only forwards to the base class.
 */
package com.landanex.common.db.manager;

import com.landanex.common.db.entity.Ecg;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class EcgManager extends BaseBeanManager<Ecg, Long> {
    public EcgManager(AbstractDao dao) {
        super(dao);
    }

    @Override
    public QueryBuilder<Ecg> queryBuilder() {
        return super.queryBuilder();
    }
}
