package com.landanex.common.db.manager;

import com.landanex.common.db.entity.BuriedError;

import org.greenrobot.greendao.a;
import org.greenrobot.greendao.query.k_2;

/**
 * Manager for BuriedError rows keyed by Long; all behaviour comes from BaseBeanManager.
 */
public class BuriedErrorManager extends BaseBeanManager<BuriedError, Long> {
    public BuriedErrorManager(a dao) {
        super(dao);
    }


    /**
     * Returns the superclass builder unchanged.
     */
    @Override
    public k_2<BuriedError> queryBuilder() {
        return super.queryBuilder();
    }
}
