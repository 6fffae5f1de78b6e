/*
 * Forwards text to the library's short or long toast but shows nothing when the text is null or
 * empty.
 */
package com.cyvarix.taoliapp.fx.common.util

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils

object ToastTextUtils {
    @JvmStatic
    fun showShort(text: CharSequence?) {
        if (!TextUtils.isEmpty(text)) {
            ToastUtils.showShort(text)
        }
    }

    @JvmStatic
    fun showLong(text: CharSequence?) {
        if (!TextUtils.isEmpty(text)) {
            ToastUtils.showLong(text)
        }
    }
}
