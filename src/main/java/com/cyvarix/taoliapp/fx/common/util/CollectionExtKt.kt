/*
 * Helpers for reading typed map values with a fallback and for building divider-separated string
 * lists.
 */
package com.cyvarix.taoliapp.fx.common.util

/**
 * 使用示例
 *
 * getOrDef("username", "Anonymous")
 */
inline fun <reified T> Map<String, Any?>?.getOrDef(key: String, def: T): T {
    return executeCatchableOrDef(def) {
        val value = this?.get(key)
        // Mismatched type also yields def: a map holding "12" for "age" gives getOrDef("age", 0)
        // == 0.
        if (value == null || value !is T) def else value as T
    }
}

fun MutableList<String>.addItemWithDivider(item: String, divider: String) {
    // Avoids doubled dividers: ["a"] plus "b" gives ["a", ",", "b"].
    if (isNotEmpty() && last() != divider) {
        add(divider)
    }
    add(item)
}
