/*
 * String extensions that append query parameters to a URL and encode or decode Base64, with
 * variants that use the isBase64 pattern to decide whether text already looks encoded. Each query
 * appender copies the receiver into a StringBuilder and picks "?" or "&" by whether the text built
 * so far holds a "?", so the first added pair opens the query and later ones join it.
 */
package com.cyvarix.taoliapp.fx.common.util

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncodeUtils
import org.json.JSONObject
import java.util.regex.Pattern

fun String.encodeBase64() =
    try {
        ConvertUtils.bytes2String(EncodeUtils.base64Encode(this))
    } catch (e: Exception) {
        this
    }

/**
 * 拼接URL参数
 */
fun String.appendQuery(query: Map<String, Any?>?): String {
    val builder = StringBuilder()
    builder.append(this)
    executeCatchable {
        // Null values are skipped and others are written with their toString, e.g. {a=1, b=null}
        // on "x" gives "x?a=1".
        query?.forEach { (key, value) ->
            if (value != null) {
                val divider = if (builder.contains("?")) "&" else "?"
                builder.append("$divider$key=${value}")
            }
        }
    }
    return builder.toString()
}

/**
 * 支持多个键值对的URL拼接
 */
fun String.appendJsonQuery(query: JSONObject?): String {
    val builder = StringBuilder()
    builder.append(this)
    executeCatchable {
        if (query != null) {
            query.keys()?.forEach { key ->
                // 跳过空白值
                val value = query.optString(key).takeIf { it.isNotBlank() }
                value?.let {
                    val divider = if (builder.contains("?")) "&" else "?"
                    builder.append("$divider$key=$value")
                }
            }
        }
    }
    return builder.toString()
}

/**
 * 支持多个键值对的URL拼接
 */
fun String.appendQueryPairs(vararg kvs: String): String {
    val builder = StringBuilder()
    builder.append(this)
    executeCatchable {
        // kvs is read as key, value, key, value; an odd count makes kvs[i + 1] run past the end on
        // the last key.
        for (i in 0..kvs.lastIndex step 2) {
            val divider = if (builder.contains("?")) "&" else "?"
            builder.append("$divider${kvs[i]}=${kvs[i + 1]}")
        }
    }
    return builder.toString()
}

fun String.isBase64(): Boolean {
    // Accepts only lengths that are a multiple of 4, so ordinary words such as "test" also match
    // and count as encoded.
    val pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$"
    return Pattern.matches(pattern, this)
}


fun String?.isHttpUrl(): Boolean {
    return this?.let {
        it.isNotBlank() && (it.startsWith("http://") || it.startsWith("https://") || it.startsWith("www"))
    } ?: false
}

fun String.decodeBase64Value(): String {
    return try {
        // The URL clause keeps strings like "wwwx", which fit the pattern, from being decoded.
        if (isBase64() && !isHttpUrl()) {
            ConvertUtils.bytes2String(EncodeUtils.base64Decode(this))
        } else {
            this
        }
    } catch (e: Exception) {
        this
    }
}

fun String.decodeBase64IfEncoded() =
    try {
        when {
            isBase64() -> ConvertUtils.bytes2String(EncodeUtils.base64Decode(this))
            else -> this
        }
    } catch (e: Exception) {
        this
    }

fun String.encodeBase64IfPlain() =
    try {
        when {
            isBase64() -> this
            else -> ConvertUtils.bytes2String(EncodeUtils.base64Encode(this))
        }
    } catch (e: Exception) {
        this
    }

fun String.withTrailingSlash(): String {
    // Text with a query is left as is, so "a?b=1" never becomes "a?b=1/".
    if (endsWith("/") || contains("?")) return this
    return "$this/"
}
