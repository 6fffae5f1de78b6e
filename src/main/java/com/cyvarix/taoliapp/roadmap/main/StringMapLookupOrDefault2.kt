package com.cyvarix.taoliapp.roadmap.main

/**
 * When invoked, yields map[key] only if it is a String; otherwise it returns default.
 */
class StringMapLookupOrDefault2(
    private val map: Map<String, Any?>?,
    private val key: String,
    private val default: Any?): () -> Any?  {
    override fun invoke(): Any? {
        // For example, a key mapped to 5 returns default, while a key mapped to "a" returns "a".
        return map?.get(key)?.takeIf { it is String } ?: default
    }
}
