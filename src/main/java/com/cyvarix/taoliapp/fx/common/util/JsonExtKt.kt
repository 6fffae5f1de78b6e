@file:JvmName("JsonExtKt")

package com.cyvarix.taoliapp.fx.common.util

import org.json.JSONArray
import org.json.JSONObject

@Suppress("unused")
fun JSONObject.toMap(): Map<String, Any?> {
    val map = HashMap<String, Any?>()
    val keysItr = this.keys()
    while (keysItr.hasNext()) {
        val key = keysItr.next()
        var value: Any? = this[key]
        if (value is JSONArray) {
            value = value.toList()
        } else if (value is JSONObject) {
            value = value.toMap()
        }
        map[key] = value
    }
    return map
}

@Suppress("unused")
fun JSONArray.toList(): List<Any?> {
    val list = ArrayList<Any?>()
    for (i in 0 until this.length()) {
        var value: Any? = this[i]
        if (value is JSONArray) {
            value = value.toList()
        } else if (value is JSONObject) {
            value = value.toMap()
        }
        list.add(value)
    }
    return list
}
