/*
 * Ties the shared BaseBeanManager to Sports entities keyed by Long, built from a passed-in
 * greenDAO dao; queryBuilder only forwards to the base class.
 */
package com.landanex.common.db.manager;

import com.landanex.common.db.entity.Sports;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class SportsManager extends BaseBeanManager<Sports,Long> {


    public SportsManager(AbstractDao dao) {
        super(dao);
    }

    @Override
    public QueryBuilder<Sports> queryBuilder() {
        return super.queryBuilder();
    }
}
