package com.cyvarix.taoliapp.fx.common.util

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * 调用三方应用
 */
object ThirdPartUtils {
    const val TAG = "ThirdPartUtils"

    /**
     * zalo
     */
    const val ZALO_PACKAGE = "com.zing.zalo"

    /**
     * whatsApp
     */
    const val WHATSAPP_PACKAGE = "com.whatsapp"

    fun tryOpenUrl(url: String?, tryAppendHttp: Boolean = true, showError: Boolean): Boolean {
        LogHelper.logDebug("openUrl: $url", TAG)
        return try {
            // The top activity, or the application context when none is shown; a context that is
            // not an activity needs FLAG_ACTIVITY_NEW_TASK. Failures land in the catch below.
            val context = getAppContext()
            context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Uri.parse 注意不要传入 null 会抛空指针异常
                val uriStr = if (tryAppendHttp && url?.startsWith("http://") != true
                    && url?.startsWith("https://") != true) {
                    "http://$url"
                } else url
                data = Uri.parse(uriStr)
            })
            true // 成功返回 true
        } catch (e: Throwable) {
            LogHelper.logWarning(e.message)
            // 若有异常显示提示
            if (showError) e.message?.let {
                if (it.isNotBlank()) {
                    it.showToastMessageLong()
                }
            }
            false // 失败返回 false
        }
    }

    /**
     * 使用浏览器打开
     */
    fun openUrl(url: String?): Boolean = tryOpenUrl(url, tryAppendHttp = true, showError = false)

    /**
     * 使用浏览器打开
     */
    fun openUrlReportingErrors(url: String?) {
        // The URL is used as given; a scheme-less or null URL fails and its message is shown.
        tryOpenUrl(url, tryAppendHttp = false, showError = true)
    }
}
