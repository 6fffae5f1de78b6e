/*
 * Helpers for building divider-separated string lists, reading typed values from nullable maps,
 * and rendering maps as key=value text.
 */
package com.cyvarix.taoliapp.fx.common.util

/**
 * 列表非空且末尾不是分隔符时先追加分隔符，再追加元素
 */
fun MutableList<String>.appendWithDivider(item: String, divider: String) {
    // ["a"] plus "b" with divider "|" gives ["a","|","b"]; an empty list takes just the item.
    if (isNotEmpty()) {
        last().let {
            if (it != divider) {
                add(divider)
            }
        }
    }
    add(item)
}

/**
 * Map取值，找不到返回默认值
 */
inline fun <reified T> Map<String, Any?>?.getOrDefault(key: String, defaultValue: T): T {
    return tryOrDefault(defaultValue) {
        val value = this?.get(key)
        // The reified check is exact, so a value stored as Long against an Int default yields the
        // default.
        if (value is T) value else defaultValue
    }
}

fun Map<*, *>?.mapToString(): String {
    val stringBuilder = StringBuilder()
    this?.run {
        entries.forEach {
            val (key, value) = it
            stringBuilder.append(key).append("=").append(value).apply { append(", ") }
        }
    }
    return stringBuilder.removeSuffix(", ").toString()
}
