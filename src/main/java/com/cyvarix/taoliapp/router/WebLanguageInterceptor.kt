/*
 * Adds the app's current language to the "url" extra of web-page navigations. It leaves a
 * Base64-encoded url in Base64 form, so the target page receives the same encoding it was given.
 * Every path calls onContinue, so this interceptor never blocks a navigation. It only changes the
 * extra when the uri path marks a web page and a non-blank url is present.
 */
package com.cyvarix.taoliapp.router

import android.content.Context
import app.route.getStringOrNull
import app.device.I18nExporter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.cyvarix.taoliapp.fx.common.util.UrlUtils
import com.cyvarix.taoliapp.fx.common.util.decodeBase64IfEncoded
import com.cyvarix.taoliapp.fx.common.util.encodeBase64
import com.cyvarix.taoliapp.fx.common.util.isBase64
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import bridge.LogTags

@Interceptor(priority = 2)
class WebLanguageInterceptor : IInterceptor {

    private val tag = "Router#Interceptor#WebLanguage"

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        LogHelper.logDebug("$tag#process: postcard.extras=${postcard?.extras}", isEnableLog = LogTags.isEnabled())

        // Without a callback there is no way to continue the navigation, so nothing further is
        // done.
        if (postcard == null || callback == null) {
            callback?.onContinue(postcard)
            return
        }

        // The check reads only the uri path. A postcard built from a path alone has no uri, so it
        // is never treated as a web page.
        if (!isWebPage(postcard)) {
            callback.onContinue(postcard)
            return
        }

        val url = postcard.getStringOrNull("url")
        if (url.isNullOrBlank()) {
            callback.onContinue(postcard)
            return
        }

        // The url extra is overwritten in place under the same key before the navigation
        // continues.
        postcard.withString("url", appendLanguageParam(url))
        callback.onContinue(postcard)
    }

    private fun isWebPage(postcard: Postcard): Boolean {
        return postcard.uri?.path?.startsWith("/web/index") == true
                || postcard.uri?.path?.startsWith("/web/view") == true
    }

    override fun init(context: Context?) {
        LogHelper.logDebug("$tag#init: context=$context", isEnableLog = LogTags.isEnabled())
    }

    private fun appendLanguageParam(url: String): String {
        var s = url
        // An encoded url is decoded, gets its language parameter set, and is then encoded again.
        // Setting the parameter directly on the Base64 text would not reach the query inside it.
        if (url.isBase64()) {
            s = url.decodeBase64IfEncoded()!!
            s = UrlUtils.replaceOrAppendParam(s, "language", I18nExporter.getLanguageOr())
            s = s.encodeBase64()!!
        } else {
            s = UrlUtils.replaceOrAppendParam(s, "language", I18nExporter.getLanguageOr())
        }
        return s
    }
}
