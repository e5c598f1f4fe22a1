package com.landanex.common.db.manager;

import com.landanex.common.db.entity.DevicePointCollect;

import org.greenrobot.greendao.a;
import org.greenrobot.greendao.query.k_2;

/**
 * Manager for DevicePointCollect rows keyed by Long; all behaviour comes from BaseBeanManager.
 */
public class DevicePointCollectManager extends BaseBeanManager<DevicePointCollect, Long> {

    public DevicePointCollectManager(a dao) {
        super(dao);
    }


    /**
     * Returns the superclass builder unchanged.
     */
    @Override
    public k_2<DevicePointCollect> queryBuilder() {
        return super.queryBuilder();
    }
}
