/*
 * Keeps an in-memory cache that maps the MD5 hex digest of each key to a soft reference, so the
 * garbage collector may reclaim a value under memory pressure and a key that was set can later
 * read as missing. Every public method hashes the key through trKey before touching the map, so
 * all lookups agree, and cleared entries are dropped lazily when get finds them.
 */
package com.cyvarix.taoliapp.feat.domain.cache;

import android.util.ArrayMap;

import com.blankj.utilcode.util.EncryptUtils;

import java.lang.ref.SoftReference;

/**
 * 此类不支持硬磁盘缓存
 */
public class DataCache {

    private final ArrayMap<String, SoftReference<Object>> cacheMap = new ArrayMap<>();


    public DataCache() {
        this(null, 0);
    }

    public DataCache(String cacheDir, int maxSize) {
    }

    private String trKey(String key) {
        return EncryptUtils.encryptMD5ToString(key);
    }

    public void set(String key, Object obj) {
        set(key, obj, false);
    }

    public void set(String key, Object obj, boolean diskCache) {
        key = trKey(key);
        cacheMap.put(key, new SoftReference<>(obj));
    }

    /**
     * True only while the value is still reachable; it can be reclaimed right after, so a
     * following get may still return null.
     */
    public boolean isCached(String key) {
        key = trKey(key);
        SoftReference<Object> reference = cacheMap.get(key);
        boolean e = reference != null && (reference.get() != null);
        if (e) {
            if (reference.get() != null) return true;
            return false;
        }
        return false;
    }

    /**
     * T is inferred by the caller, so a wrong type fails with ClassCastException at the caller's
     * assignment, not here.
     */
    public <T> T get(String key) {
        key = trKey(key);
        SoftReference<Object> reference = cacheMap.get(key);
        if (reference != null) {
            if (reference.get() != null) {
                Object result = reference.get();
                if (result != null) {
                    return (T) result;
                }
            } else {
                // key is already hashed here, so drop the entry directly
                cacheMap.remove(key);
            }

        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T> T remove(String key) {
        key = trKey(key);
        SoftReference<Object> reference = cacheMap.remove(key);
        // Returns null both when the key was never set and when its value was already reclaimed.
        return reference != null ? (T) reference.get() : null;
    }

    public void clean() {
        cacheMap.clear();
    }
}
