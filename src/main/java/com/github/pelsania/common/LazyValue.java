/*
 * Builds the value once, on first get(), through create(), with double-checked locking on one lock
 * shared by all instances.
 */
package com.github.pelsania.common;

public abstract class LazyValue<T> {
    public volatile T value;

    public abstract T create();

    public final T get() {
        if (value == null) {
            synchronized (LazyValue.class) {
                if (value == null) {
                    value = create();
                }
            }
        }
        return value;
    }
}
