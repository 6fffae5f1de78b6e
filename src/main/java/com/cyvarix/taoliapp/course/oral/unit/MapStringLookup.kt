/*
 * Looks up key in a possibly null map and returns the value if it is a String, else defaultValue.
 */
package com.cyvarix.taoliapp.course.oral.unit

@Suppress("ClassName")
private class MapStringLookup(
    private val map: Map<String, Any>?,
    private val key: String,
    private val defaultValue: String?,
) : Function0<String?> {
    override fun invoke(): String? = this.map?.get(this.key) as? String ?: this.defaultValue
}
