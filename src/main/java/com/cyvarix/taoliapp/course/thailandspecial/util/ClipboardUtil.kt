/*
 * Copies text to the system clipboard as a plain-text clip with an empty label and may show a
 * confirmation toast.
 */
package com.cyvarix.taoliapp.course.thailandspecial.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.ToastUtils
import com.cyvarix.taoliapp.R
import app.strings.ResourceStrings

object ClipboardUtil {
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
        // The toast is skipped only on API level 33.
        if (Build.VERSION.SDK_INT <= 32 || Build.VERSION.SDK_INT >= 34) {
            ToastUtils.showLong(ResourceStrings.getString(R.string.copyed))
        }
    }
}
