package com.github.pelsania.common;

import androidx.collection.SimpleArrayMap;

/**
 * Map helpers of the pelsania widgets (SimpleGridView keeps each row's tallest cell with putMaxInt).
 */
public final class MapUtils {
    private MapUtils() {
    }

    /**
     * Stores value under key unless the map already holds a larger value there.
     */
    public static <K> void putMaxInt(SimpleArrayMap<K, Integer> map, K key, int value) {
        Integer old = map.get(key);
        if (old == null || old < value) {
            map.put(key, value);
        }
    }
}
