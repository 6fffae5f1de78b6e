/*
 * Returns map[key] when it is a String. Otherwise, including when the map is null, defaultValue is
 * returned.
 */
package com.cyvarix.taoliapp.course.pager

class ExtraStringLookup(private val map: Map<String, Any>?, private val key: String, private val defaultValue: String) :
    Function0<String> {
    override fun invoke(): String {
        return (map?.get(key) as? String) ?: defaultValue
    }
}
