/*
 * Sets a query parameter in a URL string, replacing its existing values or appending it with "?"
 * or "&".
 */
package com.cyvarix.taoliapp.fx.common.util

import android.text.TextUtils

object UrlUtils {

    const val TAG = "UrlUtils"

    fun replaceOrAppendParam(urlStr: String, key: String, value: String): String {
        var uriStr = urlStr
        LogHelper.d("replaceOrInsertKV: uriStr=$uriStr, key=$key, value=$value", TAG)
        return if (TextUtils.isEmpty(uriStr) || TextUtils.isEmpty(key)) {
            uriStr
        } else if (Regex("(^|[?&])${Regex.escape(key)}=").containsMatchIn(uriStr)) {
            // The key is matched literally and only as a whole parameter name, and every such
            // occurrence is replaced.
            val matcher = Regex("(^|[?&])${Regex.escape(key)}=[^&]*")
            // Group 1 keeps the leading "?", "&" or string start, so "a?k=1&m=2" with key k and
            // value 3 becomes "a?k=3&m=2".
            uriStr = matcher.replace(uriStr) { it.groupValues[1] + "$key=$value" }

            uriStr
        } else {
            val divider = if (uriStr.contains("?")) {
                "&"
            } else {
                "?"
            }
            uriStr + "${divider}${key}=${value}"
        }
    }

}
