/*
 * Hands every kind of content to the system share sheet as plain text: shareText fires the intent,
 * and the other three methods pass only their URL to it.
 */
package com.cyvarix.taoliapp.platform.share

import cn.sharesdk.framework.Platform

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.IntentUtils
import com.cyvarix.taoliapp.fx.common.util.appContext
import com.cyvarix.taoliapp.platform.PlatformCallback

/**
 * 更多平台分享
 */
class MoreShare : IShare {

    override fun shareText(shareText: String, callbacks: (PlatformCallback.() -> Unit)?) {
        val callback = PlatformCallback()
        callbacks?.invoke(callback)
        //prefer the top activity to start the share intent
        (ActivityUtils.getTopActivity() ?: appContext)
            .startActivity(IntentUtils.getShareTextIntent(shareText))
        // Success and finally run as soon as the intent starts, before the user picks a target, so
        // they only mean the chooser was launched.
        callback._onSuccess?.invoke(null, Platform.ACTION_SHARE, null)
        callback._onFinally?.invoke()
    }

    override fun shareUrl(
        url: String,
        urlTitle: String,
        description: String,
        coverUrl: String,
        callbacks: (PlatformCallback.() -> Unit)?
    ) {
        // Title, description and cover are dropped; only the url reaches the shared text.
        shareText(url, callbacks)
    }

    override fun shareImage(
        imageUrl: String,
        description: String,
        callbacks: (PlatformCallback.() -> Unit)?
    ) {
        shareText(imageUrl, callbacks)
    }

    override fun shareVideo(
        videoUrl: String,
        title: String,
        description: String,
        videoCover: String,
        callbacks: (PlatformCallback.() -> Unit)?
    ) {
        shareText(videoUrl, callbacks)
    }
}
