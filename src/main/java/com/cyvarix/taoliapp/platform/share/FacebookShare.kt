/*
 * Shares text, web pages, images and videos to Facebook through ShareSDK. Each share method
 * follows one pattern: build a PlatformCallback from the caller's block, look up the Facebook
 * platform, attach a PlatformCallbackProxy as its action listener, fill Platform.ShareParams and
 * call share. If ShareSDK returns no platform, _onFailed gets a PlatformNotExistException for
 * Router.PLATFORM_FACEBOOK right away. Separately, shareVideo(activity) opens a video picker whose
 * result goes to that activity under FACEBOOK_VIDEO, and a shareVideo overload taking a videoUrl
 * shares a given video.
 */
package com.cyvarix.taoliapp.platform.share

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.webkit.URLUtil

import androidx.appcompat.app.AlertDialog

import cn.sharesdk.facebook.Facebook
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK

import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.platform.PlatformCallback
import com.cyvarix.taoliapp.platform.PlatformCallbackProxy
import com.cyvarix.taoliapp.platform.PlatformNotExistException

/**
 * facebook分享
 */
class FacebookShare : IShare {

    override fun shareText(shareText: String, callbacks: (PlatformCallback.() -> Unit)?) {
        val callback = PlatformCallback()
        callbacks?.invoke(callback)
        val platform = ShareSDK.getPlatform(Facebook.NAME)
        if (platform != null) {
            // The listener is set before share() so the share result is delivered to this call's
            // callback.
            platform.platformActionListener = PlatformCallbackProxy(callback)
            val params = Platform.ShareParams().apply {
                text = shareText
                shareType = Platform.SHARE_TEXT
            }
            platform.share(params)

        } else {
            callback._onFailed?.invoke(
                null,
                Platform.ACTION_SHARE,
                PlatformNotExistException(Router.PLATFORM_FACEBOOK)
            )
        }
    }

    override fun shareUrl(
        url: String,
        urlTitle: String,
        description: String,
        coverUrl: String,
        callbacks: (PlatformCallback.() -> Unit)?
    ) {
        val callback = PlatformCallback()
        callbacks?.invoke(callback)
        val platform = ShareSDK.getPlatform(Facebook.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformCallbackProxy(callback)
            val params = Platform.ShareParams().apply {
                shareType = Platform.SHARE_WEBPAGE
                setUrl(url)
                // Facebook gets the title as the quote and the description as the hashtag.
                quote = urlTitle
                hashtag = description

            }
            platform.share(params)

        } else {
            callback._onFailed?.invoke(
                null,
                Platform.ACTION_SHARE,
                PlatformNotExistException(Router.PLATFORM_FACEBOOK)
            )
        }
    }

    override fun shareImage(
        imageUrl: String,
        description: String,
        callbacks: (PlatformCallback.() -> Unit)?
    ) {
        val callback = PlatformCallback()
        callbacks?.invoke(callback)
        val platform = ShareSDK.getPlatform(Facebook.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformCallbackProxy(callback)
            val params = Platform.ShareParams().apply {
                shareType = Platform.SHARE_IMAGE
                // URLUtil.isNetworkUrl is true for http and https strings, which go in as the url;
                // anything else, such as a file path, is taken as a local image in imagePath.
                if (URLUtil.isNetworkUrl(imageUrl)) {
                    // 是网络图片
                    setUrl(imageUrl)
                } else {
                    // 是本地图片
                    imagePath = imageUrl
                }
                hashtag = description
            }
            platform.share(params)
        } else {
            callback._onFailed?.invoke(
                null,
                Platform.ACTION_SHARE,
                PlatformNotExistException(Router.PLATFORM_FACEBOOK)
            )
        }
    }

    override fun shareVideo(
        videoUrl: String,
        title: String,
        description: String,
        videoCover: String,
        callbacks: (PlatformCallback.() -> Unit)?
    ) {
    }

    fun shareVideo(activity: Activity) {
        openVideo(activity)
    }

    /**
     * 打开视频
     *
     */
    private fun openVideo(
        activity: Activity
    ) {
        // Shows a dialog whose single button launches the system picker for videos in external
        // MediaStore storage.
        AlertDialog.Builder(activity)
            .setMessage("请选择视频")
            .setPositiveButton(
                "视频"
            ) { _, _ ->
                val intent = Intent(Intent.ACTION_PICK).apply {
                    setDataAndType(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        "video/*"
                    )
                }
                // The chosen video comes back in the activity's onActivityResult with requestCode
                // FACEBOOK_VIDEO; this class does not read that result.
                activity.startActivityForResult(
                    intent,
                    FACEBOOK_VIDEO
                )
            }.create().show()
    }

    fun shareVideo(
        videoUrl: String,
        description: String = "",
        callbacks: (PlatformCallback.() -> Unit)? = null
    ) {
        val callback = PlatformCallback()
        callbacks?.invoke(callback)
        val platform = ShareSDK.getPlatform(Facebook.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformCallbackProxy(callback)
            val params = Platform.ShareParams().apply {
                // setVideoUrl takes the video location; description again goes into the hashtag
                // field.
                setVideoUrl(videoUrl)
                hashtag = description
                shareType = Platform.SHARE_VIDEO
            }
            platform.share(params)
        } else {
            callback._onFailed?.invoke(
                null,
                Platform.ACTION_SHARE,
                PlatformNotExistException(Router.PLATFORM_FACEBOOK)
            )
        }
    }
}

/**
 * Request code for the video picker; being private, it is visible only inside this file.
 */
private const val FACEBOOK_VIDEO = 1312
