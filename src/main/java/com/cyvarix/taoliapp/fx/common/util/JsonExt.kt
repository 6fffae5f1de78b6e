/*
 * Reads typed values from org.json objects and converts org.json arrays and objects into plain
 * Kotlin lists and maps, recursing so nested containers convert all the way down.
 */
package com.cyvarix.taoliapp.fx.common.util

import androidx.collection.ArrayMap
import org.json.JSONArray
import org.json.JSONObject

inline fun <reified T> JSONObject?.optOr(key: String, default: T): T {
    return MainThreadUtils.orDefault(default) {
        val value = this?.opt(key)
        // Returns default when the receiver is null, the key is missing, or the stored value fails
        // the reified type check.
        if (value is T) value else default
    }
}

fun JSONArray.toList(): List<Any> {
    val list: MutableList<Any> = ArrayList()
    for (i in 0 until this.length()) {
        var value: Any = this.get(i)
        when (value) {
            is JSONArray -> {
                value = value.toList()
            }

            is JSONObject -> {
                value = value.toMap()
            }
        }
        // Values that are neither arrays nor objects, including JSONObject.NULL, are added
        // unchanged.
        list.add(value)
    }
    return list
}

fun JSONObject.toMap(): Map<String, Any> {
    val map: MutableMap<String, Any> = ArrayMap()
    val keysItr: Iterator<String> = this.keys()
    while (keysItr.hasNext()) {
        val key: String = keysItr.next()
        var value = this.get(key)
        when (value) {
            is JSONArray -> {
                value = value.toList()
            }

            is JSONObject -> {
                value = value.toMap()
            }
        }
        map.put(key, value)
    }
    return map
}
