package com.landanex.common.db.manager;

import com.landanex.common.db.entity.Sports;

import org.greenrobot.greendao.a;
import org.greenrobot.greendao.query.k_2;

/**
 * Manager for Sports rows keyed by Long; behaviour from BaseBeanManager.
 */
public class SportsManager extends BaseBeanManager<Sports,Long> {


    public SportsManager(a dao) {
        super(dao);
    }

    /**
     * Returns the superclass builder unchanged.
     */
    @Override
    public k_2<Sports> queryBuilder() {
        return super.queryBuilder();
    }
}
