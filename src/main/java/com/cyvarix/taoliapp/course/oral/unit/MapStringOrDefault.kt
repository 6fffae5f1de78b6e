/*
 * Gives the String under key in a possibly null map; a null map, missing key or non-String value
 * yields defaultValue.
 */
package com.cyvarix.taoliapp.course.oral.unit

@Suppress("ClassName")
private class MapStringOrDefault(
    private val map: Map<String, Any>?,
    private val key: String,
    private val defaultValue: String?,
) : Function0<String?> {
    override fun invoke(): String? =
        this.map?.get(this.key) as? String ?: this.defaultValue
}
