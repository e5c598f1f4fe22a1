package com.landanex.common.db.manager;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Common operations of one entity's DAO; each entity's manager extends it.
 */
public class BaseBeanManager<T, K> {
    private final AbstractDao<T, K> mDao;

    public BaseBeanManager(AbstractDao<T, K> dao) {
        mDao = dao;
    }

    /** Inserts, or replaces the row with the same key. */
    public void save(T item) {
        mDao.insertOrReplace(item);
    }

    public void save(List<T> items) {
        mDao.insertOrReplaceInTx(items);
    }

    public void update(T item) {
        mDao.update(item);
    }

    public void update(List<T> items) {
        mDao.updateInTx(items);
    }

    public void delete(T item) {
        mDao.delete(item);
    }

    public void delete(List<T> items) {
        mDao.deleteInTx(items);
    }

    public QueryBuilder<T> queryBuilder() {
        return mDao.queryBuilder();
    }
}
