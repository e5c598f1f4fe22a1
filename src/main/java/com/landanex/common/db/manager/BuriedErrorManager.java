/*
 * Ties the shared BaseBeanManager to BuriedError entities keyed by Long, built from a passed-in
 * greenDAO dao; queryBuilder only forwards to the base class.
 */
package com.landanex.common.db.manager;

import com.landanex.common.db.entity.BuriedError;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class BuriedErrorManager extends BaseBeanManager<BuriedError, Long> {
    public BuriedErrorManager(AbstractDao dao) {
        super(dao);
    }


    @Override
    public QueryBuilder<BuriedError> queryBuilder() {
        return super.queryBuilder();
    }
}
