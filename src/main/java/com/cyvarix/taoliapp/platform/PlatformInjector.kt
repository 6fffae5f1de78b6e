/*
 * Lets the exporter feature share a link through a router path, building a ShareProxy for the type
 * and mapping its completion and error callbacks onto the caller's blocks.
 */
package com.cyvarix.taoliapp.platform

import android.content.Context
import app.share.ShareProxy
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.feat.exporter.PlatformProvider

@Route(path = "/app/exporter/platform")
class PlatformInjector : PlatformProvider {

    override fun init(context: Context?) {

    }

    override fun shareUrl(type: Int, url: String, urlTitle: String,
                          description: String, coverUrl: String,
                          successBlock: () -> Unit,
                          failBlock: () -> Unit) {
        val shareProxy = ShareProxy(type)
        shareProxy.shareUrl(url, urlTitle, description, coverUrl) {
            // The three callback arguments are ignored, so callers only learn whether the share
            // succeeded or failed.
            onComplete { _, _, _ -> successBlock() }
            onError { _, _, _ -> failBlock() }
        }
    }
}
