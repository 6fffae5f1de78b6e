/*
 * Returns the String stored under key in a possibly null map, falling back to defaultValue
 * otherwise.
 */
package com.cyvarix.taoliapp.course.oral.unit

@Suppress("ClassName")
private class MapStringFallback(
    private val map: Map<String, Any>?,
    private val key: String,
    private val defaultValue: String?,
) : Function0<String?> {
    override fun invoke(): String? =
        this.map?.get(this.key) as? String ?: this.defaultValue
}
