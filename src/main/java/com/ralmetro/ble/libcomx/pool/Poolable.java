/*
 * Reference-counted object that knows its pool, as ObjectPool requires.
 */
package com.ralmetro.ble.libcomx.pool;

public interface Poolable {
    int getRefCount();

    void setPool(ObjectPool pool);

    void retain();

    void release();
}
