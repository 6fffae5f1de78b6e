/*
 * Returns the value under key in a possibly null map if it is an Int; a Long or missing value
 * gives defaultValue.
 */
package com.cyvarix.taoliapp.course.oral.unit

@Suppress("ClassName")
private class MapIntegerLookup(
    private val map: Map<String, Any>?,
    private val key: String,
    private val defaultValue: Int?,
) : Function0<Int?> {
    override fun invoke(): Int? = this.map?.get(this.key) as? Int ?: this.defaultValue
}
