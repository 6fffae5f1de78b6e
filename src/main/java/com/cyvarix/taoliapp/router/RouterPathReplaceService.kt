/*
 * Rewrites ARouter paths and uris before navigation: a bare /app/pay becomes a payment path chosen
 * by channel, and every other path goes through RouterMapper. forUri also unwraps a full uri
 * carried inside the path, then reattaches a query to the resolved path.
 */
package com.cyvarix.taoliapp.router

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.PathReplaceService
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import app.common.ChannelManager
import bridge.LogTags
import app.route.RouterMapper

@Route(path = "/app/service/path-replace")
class RouterPathReplaceService : PathReplaceService {

    override fun forString(path: String?): String? {
        if (path == null) {
            return null
        }
        LogHelper.logDebug("Router#PathReplaceService#forString: $path", isEnableLog = LogTags.isEnabled())
        return resolvePath(path)
    }

    override fun forUri(uri: Uri?): Uri? {
        if (uri == null) {
            return null
        }
        LogHelper.logDebug("Router#PathReplaceService#unsafeUri: $uri", isEnableLog = LogTags.isEnabled())
        // A full uri may be nested inside the path.
        val mUri: Uri =
            if (uri.path?.contains("://") == true) {
                Uri.parse(uri.path)
            } else {
                uri
            }
        val safePath = resolvePath(mUri.path ?: "")
        // The outer uri's query wins. The inner uri's query is used only when the outer one is
        // empty or blank, and with neither the query is an empty string.
        val query: String = uri.encodedQuery?.takeIf { it.isNotBlank() } ?: mUri.encodedQuery?.takeIf { it.isNotBlank() } ?: ""
        // When the mapped path already carries a query, the extra one is joined with &, so /a?x=1
        // plus y=2 gives /a?x=1&y=2.
        val joinChar: String = if (safePath.contains("?")) "&" else "?"
        // a ":" left in the query (a nested uri comes decoded) would be read by Uri.parse as the end of a scheme
        val safeUri = Uri.parse("$safePath${joinChar}${query.replace(":", "%3A")}")
        return safeUri ?: uri
    }

    override fun init(context: Context?) {
        LogHelper.logDebug("Router#PathReplaceService#init: context=${context}", isEnableLog = LogTags.isEnabled())
    }

    /**
     * Only the exact path /app/pay is special: a Google Play channel gives
     * /app/pay/in-app-purchase and any other channel gives /app/pay/paymax, while /app/pay/x still
     * goes to RouterMapper.
     */
    private fun resolvePath(path: String): String =
        if (path == "/app/pay") {
            if (ChannelManager.isGooglePlay()) {
                "/app/pay/in-app-purchase"
            } else {
                "/app/pay/paymax"
            }
        } else {
            RouterMapper.mapPath(path)
        }

}
