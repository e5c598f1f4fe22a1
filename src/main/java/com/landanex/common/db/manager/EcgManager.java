package com.landanex.common.db.manager;

import com.landanex.common.db.entity.Ecg;

import org.greenrobot.greendao.a;
import org.greenrobot.greendao.query.k_2;

/**
 * Manager for Ecg rows keyed by Long; behaviour from BaseBeanManager.
 */
public class EcgManager extends BaseBeanManager<Ecg, Long> {
    public EcgManager(a dao) {
        super(dao);
    }

    /**
     * Returns the superclass builder unchanged.
     */
    @Override
    public k_2<Ecg> queryBuilder() {
        return super.queryBuilder();
    }
}
