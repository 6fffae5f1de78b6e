/*
 * Shares text, bitmaps, web pages, images and videos to Instagram through ShareSDK, following one
 * pattern per method. A new PlatformCallbacks is filled by the caller's configure lambda and the
 * Instagram platform is looked up. A PlatformActionDispatcher over those callbacks then becomes
 * the platform's listener, and a ShareParams with the matching share type is passed to share().
 * When the lookup returns null, onError fires right away with a PlatformNotExistException and no
 * platform. Image files are delegated to ShareDefaults. Unlike the Facebook target, shareUrl and
 * shareVideo always build a full share, even when their fields are blank.
 */
package app.share

import android.graphics.Bitmap
import android.webkit.URLUtil
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.instagram.Instagram
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.platform.PlatformNotExistException
import java.io.File
import mobtech.PlatformActionDispatcher
import mobtech.PlatformCallbacks

class InstagramShare : ShareTarget {
    override fun shareText(shareText: String, callback: PlatformCallbackConfigure?) {
        val platformCallbacks = PlatformCallbacks()
        // Configuring first means the onError used in the null branch below comes from the caller.
        callback?.invoke(platformCallbacks)
        val instagram = (ShareSDK.getPlatform(Instagram.NAME))
        instagram?.let {

            instagram.platformActionListener = PlatformActionDispatcher(platformCallbacks)

            val params = Platform.ShareParams()
            params.shareType = Platform.SHARE_TEXT

            params.text = shareText
            instagram.share(params)
        } ?: run {
            // onError receives null for the platform, together with the share action code.
            platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE,
                PlatformNotExistException(5))
        }
    }

    override fun shareBitmap(bitmap: Bitmap, callback: PlatformCallbackConfigure?) {
        // Logs the bitmap's toString, not its pixels, before sharing.
        LogHelper.logDebug(message = "shareBitmap: bitmap=${bitmap}")
        val platformCallbacks = PlatformCallbacks()
        callback?.invoke(platformCallbacks)
        val instagram = (ShareSDK.getPlatform(Instagram.NAME))
        instagram?.let {
            instagram.platformActionListener = PlatformActionDispatcher(platformCallbacks)
            val params = Platform.ShareParams()

            params.shareType = Platform.SHARE_IMAGE


            // The bitmap itself is handed over as image data; no file is written in this method.
            params.setImageData(bitmap)
            instagram.share(params)
        } ?: run {
            platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE,
                PlatformNotExistException(5))
        }
    }

    override fun shareUrl(
        url: String,
        urlTitle: String,
        description: String,
        coverUrl: String,
        callback: PlatformCallbackConfigure?
    ) {
        val platformCallbacks = PlatformCallbacks()
        callback?.invoke(platformCallbacks)
        val instagram = (ShareSDK.getPlatform(Instagram.NAME))
        instagram?.let {

            instagram.platformActionListener = PlatformActionDispatcher(platformCallbacks)

            val params = Platform.ShareParams()
            // The web page type is read from the Instagram class rather than from Platform.
            params.shareType = Instagram.SHARE_WEBPAGE

            params.url = url

            params.title = urlTitle
            params.text = description

            // The cover address travels as the share's image URL.
            params.imageUrl = coverUrl
            instagram.share(params)
        } ?: run {
            platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE,
                PlatformNotExistException(5))
        }
    }

    override fun shareImageFile(
        imageUrl: String,
        imageFile: File,
        description: String,
        callback: PlatformCallbackConfigure?
    ) {
        ShareDefaults.shareImageFileDefault(
            this,
            imageUrl,
            imageFile,
            description,
            callback
        )
    }

    override fun shareImage(
        imageUrl: String,
        description: String,
        callback: PlatformCallbackConfigure?
    ) {
        val platformCallbacks = PlatformCallbacks()
        callback?.invoke(platformCallbacks)
        val instagram = (ShareSDK.getPlatform(Instagram.NAME))
        instagram?.let {

            instagram.platformActionListener = PlatformActionDispatcher(platformCallbacks)

            val params = Platform.ShareParams()
            params.shareType = Platform.SHARE_IMAGE

            if (URLUtil.isNetworkUrl(imageUrl)) {
                params.imageUrl = imageUrl
            } else {
                params.imagePath = imageUrl
            }

            instagram.share(params)
        } ?: run {
            platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE,
                PlatformNotExistException(5))
        }
    }

    override fun shareVideo(
        videoUrl: String,
        title: String,
        description: String,
        videoCover: String,
        callback: PlatformCallbackConfigure?
    ) {
        val platformCallbacks = PlatformCallbacks()
        callback?.invoke(platformCallbacks)
        val instagram = (ShareSDK.getPlatform(Instagram.NAME))
        instagram?.let {

            instagram.platformActionListener = PlatformActionDispatcher(platformCallbacks)

            val params = Platform.ShareParams()

            // The video address goes in the generic url field, and the cover goes in imageUrl.
            params.url = videoUrl
            params.title = title
            params.text = description
            params.imageUrl = videoCover
            params.shareType = Platform.SHARE_VIDEO

            instagram.share(params)
        } ?: run {
            platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE,
                PlatformNotExistException(5))
        }
    }
}
