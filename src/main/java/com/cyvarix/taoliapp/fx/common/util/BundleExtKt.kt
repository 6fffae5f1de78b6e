/*
 * Turns a Bundle into a JSONObject, or into a plain key-to-value map, one entry per key.
 */
package com.cyvarix.taoliapp.fx.common.util

import android.os.Bundle
import androidx.collection.ArrayMap
import org.json.JSONException
import org.json.JSONObject

fun Bundle.toJsonObject(): JSONObject {
    val jsonObject = JSONObject()
    for (key in keySet()) {
        try {
            // A nested Bundle becomes a nested JSONObject through recursion. Any other value goes
            // through JSONObject.wrap. A key whose put throws JSONException is printed and
            // skipped, and the loop goes on.
            if (get(key)?.javaClass?.name == "android.os.Bundle") {
                jsonObject.put(key, (get(key) as Bundle?)?.toJsonObject())
            } else {
                jsonObject.put(key, JSONObject.wrap(get(key)))
            }
        } catch (e: JSONException) {
            println(e)
        }
    }
    return jsonObject
}

fun Bundle.toMap(): Map<String, Any?> {
    val map = ArrayMap<String, Any>()
    // An empty Bundle gives an empty map.
    if (!isEmpty) {
        for (key in keySet()) {
            map[key] = this[key]
        }
    }
    return map
}
