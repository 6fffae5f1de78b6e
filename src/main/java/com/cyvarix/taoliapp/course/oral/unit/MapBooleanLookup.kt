/*
 * Returns the value under key in a possibly null map if it is a Boolean, otherwise defaultValue.
 */
package com.cyvarix.taoliapp.course.oral.unit

@Suppress("ClassName")
private class MapBooleanLookup(
    private val map: Map<String, Any>?,
    private val key: String,
    private val defaultValue: Boolean?,
) : Function0<Boolean?> {
    override fun invoke(): Boolean? = this.map?.get(this.key) as? Boolean ?: this.defaultValue
}
