/*
 * Gives the Int stored under key in a possibly null map, or defaultValue when absent or of another
 * type.
 */
package com.cyvarix.taoliapp.course.oral.unit

@Suppress("ClassName")
private class MapIntegerSupplier(
    private val map: Map<String, Any>?,
    private val key: String,
    private val defaultValue: Int?,
) : Function0<Int?> {
    override fun invoke(): Int? = this.map?.get(this.key) as? Int ?: this.defaultValue
}
