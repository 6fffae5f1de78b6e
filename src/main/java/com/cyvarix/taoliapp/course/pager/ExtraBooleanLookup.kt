/*
 * Returns map[key] if it is a Boolean. A null map, missing key or non-Boolean value yields
 * defaultValue.
 */
package com.cyvarix.taoliapp.course.pager

class ExtraBooleanLookup(private val map: Map<String, Any>?, private val key: String, private val defaultValue: Boolean) :
    Function0<Boolean> {
    override fun invoke(): Boolean {
        return (map?.get(key) as? Boolean) ?: defaultValue
    }
}
