/*
 * Returns map[key] as an Int. A null map, a missing key or a Long such as 5L gives defaultValue.
 */
package com.cyvarix.taoliapp.course.pager

class ExtraIntLookup(private val map: Map<String, Any>?, private val key: String, private val defaultValue: Int) :
    Function0<Int> {
    override fun invoke(): Int {
        return (map?.get(key) as? Int) ?: defaultValue
    }
}
