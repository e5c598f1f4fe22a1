/*
 * Reference-counted Poolable that hands itself back to its pool. setPool must run before release,
 * because release reaches the pool through that field.
 */
package com.ralmetro.ble.libcomx.pool;

public class PooledObject implements Poolable {
    ObjectPool pool;
    int refCount = 0;

    @Override
    public int getRefCount() {
        return refCount;
    }

    @Override
    public void setPool(ObjectPool pool) {
        this.pool = pool;
        refCount = 0;
    }

    @Override
    public synchronized void retain() {
        ++refCount;
    }

    @Override
    public synchronized void release() {
        --refCount;
        // setPool leaves the count at 0, so an acquired object needs a retain first; a release
        // without one recycles the object at once.
        if (refCount < 1) {
            pool.recycle(this);
        }
    }
}
