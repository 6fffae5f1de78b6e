package com.cyvarix.taoliapp.fx.common.util

import android.util.Base64

/**
 * Base64 of UTF-8 text (download keys, URLs handed to the web routes).
 */
object Base64Utils {

    /** [text] as Base64, on one line. */
    @JvmStatic
    fun encodeBase64(text: String): String = Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
