/*
 * Hands out reusable instances of one Poolable class. acquire takes an instance from the idle list
 * or builds a new one by reflection, and recycle puts an instance back, which PooledObject.release
 * does once the instance's count drops. Both methods lock on the pool.
 */
package com.ralmetro.ble.libcomx.pool;

import java.util.ArrayList;

public class ObjectPool {
    private Class<? extends Poolable> type;
    private ArrayList<Poolable> idle;
    private int created = 0;

    public ObjectPool(Class<? extends Poolable> clazz, int capacity) {
        type = clazz;
        idle = new ArrayList<>(capacity);
    }

    public synchronized <T> T acquire() {
        Poolable obj = null;
        if (idle.isEmpty()) {
            try {
                // If reflective construction throws either of the caught exceptions, obj stays
                // null and acquire returns null.
                obj = type.newInstance();
                obj.setPool(this);
                ++created;
            } catch (InstantiationException | IllegalAccessException e) {
                //ignore
            }
        } else {
            int i = idle.size() - 1;
            // Scans from the end for an idle object whose count is below 1. If the scan reaches
            // index 0, that object is taken without the check.
            while (i > 0 && idle.get(i).getRefCount() >= 1) {
                --i;
            }
            obj = idle.remove(i);
            obj.setPool(this);
        }
        // The cast is unchecked, so a T that does not match the pooled class fails only where the
        // caller uses the result.
        return (T) obj;
    }

    synchronized void recycle(Poolable obj) {
        idle.add(obj);
    }
}
