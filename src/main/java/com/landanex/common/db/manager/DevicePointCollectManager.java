/*
 * Ties the shared BaseBeanManager to DevicePointCollect entities keyed by Long, built from a
 * passed-in greenDAO dao; queryBuilder only forwards to the base class.
 */
package com.landanex.common.db.manager;

import com.landanex.common.db.entity.DevicePointCollect;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class DevicePointCollectManager extends BaseBeanManager<DevicePointCollect, Long> {

    public DevicePointCollectManager(AbstractDao dao) {
        super(dao);
    }


    @Override
    public QueryBuilder<DevicePointCollect> queryBuilder() {
        return super.queryBuilder();
    }
}
