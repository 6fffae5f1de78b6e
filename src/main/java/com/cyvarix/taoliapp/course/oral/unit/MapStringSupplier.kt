/*
 * Supplies the String stored under key in a possibly null map, or defaultValue when it is absent
 * or not a String.
 */
package com.cyvarix.taoliapp.course.oral.unit

@Suppress("ClassName")
private class MapStringSupplier(
    private val map: Map<String, Any>?,
    private val key: String,
    private val defaultValue: String?,
) : Function0<String?> {
    override fun invoke(): String? =
        this.map?.get(this.key) as? String ?: this.defaultValue
}
