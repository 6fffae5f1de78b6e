package app.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * Values kept by key for as long as the app runs; putting null removes the key.
 */
abstract class MemoryCache {

    private val entries = ConcurrentHashMap<String, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T> getCache(key: String): T? = entries[key] as T?

    fun putCache(key: String, value: Any?) {
        if (value == null) entries.remove(key) else entries[key] = value
    }
}
