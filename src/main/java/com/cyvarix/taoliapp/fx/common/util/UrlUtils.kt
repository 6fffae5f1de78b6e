package com.cyvarix.taoliapp.fx.common.util

import android.text.TextUtils

object UrlUtils {

    const val TAG = "UrlUtils"

    fun replaceOrAppendParam(urlStr: String, key: String, value: String): String {
        var uriStr = urlStr
        LogHelper.d("replaceOrInsertKV: uriStr=$uriStr, key=$key, value=$value", TAG)
        return if (TextUtils.isEmpty(uriStr) || TextUtils.isEmpty(key)) {
            uriStr
        } else if (uriStr.contains("$key=")) {
            // The key is inserted into the regex unescaped, and every "key=" occurrence, including
            // ones ending another key's name, is replaced.
            val matcher = Regex("($key=[^&]*)")
            uriStr = matcher.replace(uriStr, "$key=$value")

            uriStr
        } else {
            // When the key is absent, it is added with "&" if the URL already has a query,
            // otherwise "?".
            val divider = if (uriStr.contains("?")) {
                "&"
            } else {
                "?"
            }
            uriStr + "${divider}${key}=${value}"
        }
    }

}
