package com.github.pelsania.common;

import java.util.ArrayList;

/**
 * ObjectPool stores a list of reusable objects. reset method should be
 * overridden to reset the internal state of an object when recycling.
 */
public abstract class ObjectPool<T> {
    public final ArrayList<T> pool;
    public final int capacity;

    public ObjectPool(int capacity) {
        this.capacity = capacity;
        pool = new ArrayList<>(capacity);
    }

    public synchronized void clear() {
        pool.clear();
    }

    /**
     * Takes the most recently released object first, and falls back to create() when the pool is
     * empty.
     */
    public synchronized T acquire() {
        return pool.size() > 0 ? pool.remove(pool.size() - 1) : create();
    }

    /**
     * Objects offered beyond capacity are dropped without reset, so only pooled objects ever pass
     * through reset().
     */
    public synchronized void release(T o) {
        if (pool.size() < capacity) {
            reset(o);
            pool.add(o);
        }
    }

    public abstract T create();

    public abstract void reset(T o);
}
