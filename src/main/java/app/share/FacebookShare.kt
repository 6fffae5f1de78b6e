/*
 * Sends text, bitmaps, web pages, images and videos to Facebook through ShareSDK, and offers a
 * dialog that starts the system video picker. Each share method builds a fresh PlatformCallbacks,
 * lets the caller's configure lambda fill it, and then looks up the Facebook platform. If the
 * platform exists, a PlatformActionDispatcher wrapping those callbacks becomes its listener, and a
 * ShareParams with the chosen share type is passed to share(). If the lookup returns null, the
 * caller's onError is called at once with a PlatformNotExistException. shareImageFile goes to
 * ShareDefaults, and shareUrl falls back to shareText when its extra fields are blank.
 */
package app.share

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.webkit.URLUtil
import androidx.appcompat.app.AlertDialog
import cn.sharesdk.facebook.Facebook
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import com.cyvarix.taoliapp.feat.router.Router
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cyvarix.taoliapp.platform.PlatformNotExistException
import java.io.File
import mobtech.PlatformActionDispatcher
import mobtech.PlatformCallbacks

class FacebookShare : ShareTarget {
    override fun shareText(shareText: String, callback: PlatformCallbackConfigure?) {
        // The caller's lambda runs before the platform lookup, so its onError is already set when
        // the missing-platform branch needs it.
        val platformCallbacks = PlatformCallbacks()
        callback?.invoke(platformCallbacks)
        val facebook = (ShareSDK.getPlatform(Facebook.NAME))
        facebook?.let {

            // The listener is set again on every call; the dispatcher forwards the platform's
            // results to the callbacks configured above.
            facebook.platformActionListener = PlatformActionDispatcher(platformCallbacks)

            val params = Platform.ShareParams()
            params.text = shareText
            params.shareType = Platform.SHARE_TEXT
            facebook.share(params)
        } ?: run {
            // No platform object exists here, so null is passed in its place along with the share
            // action code.
            platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE,
                PlatformNotExistException(Router.PLATFORM_FACEBOOK))
        }
    }

    override fun shareBitmap(bitmap: Bitmap, callback: PlatformCallbackConfigure?) {
        val platformCallbacks = PlatformCallbacks()
        callback?.invoke(platformCallbacks)
        val facebook = (ShareSDK.getPlatform(Facebook.NAME))
        facebook?.let {
            facebook.platformActionListener = PlatformActionDispatcher(platformCallbacks)
            val params = Platform.ShareParams()

            params.shareType = Platform.SHARE_IMAGE

            params.setImageData(bitmap)
            facebook.share(params)
        } ?: run {
            platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE,
                PlatformNotExistException(Router.PLATFORM_FACEBOOK))
        }
    }

    override fun shareUrl(
        url: String,
        urlTitle: String,
        description: String,
        coverUrl: String,
        callback: PlatformCallbackConfigure?
    ) {
        if (urlTitle.isNullOrBlank() || description.isNullOrBlank() || coverUrl.isNullOrBlank()) {
            shareText(url, callback)
        } else {
            val platformCallbacks = PlatformCallbacks()
            callback?.invoke(platformCallbacks)
            val facebook = (ShareSDK.getPlatform(Facebook.NAME))
            facebook?.let {
                facebook.platformActionListener = PlatformActionDispatcher(platformCallbacks)
                val params = Platform.ShareParams()
                params.shareType = Platform.SHARE_WEBPAGE
                params.url = url
                // The title travels as the quote and the description as the hashtag.
                params.quote = urlTitle
                params.hashtag = description
                facebook.share(params)
            } ?: run {
                platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE,
                    PlatformNotExistException(Router.PLATFORM_FACEBOOK))
            }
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
        val facebook = (ShareSDK.getPlatform(Facebook.NAME))
        facebook?.let {

            facebook.platformActionListener = PlatformActionDispatcher(platformCallbacks)

            val params = Platform.ShareParams()
            params.shareType = Platform.SHARE_IMAGE
            // http and https addresses count as network URLs and go in url; anything else, such as
            // "/sdcard/p.png", is treated as a local path.
            if (URLUtil.isNetworkUrl(imageUrl)) {
                params.url = imageUrl
            } else {
                params.imagePath = imageUrl
            }
            params.hashtag = description
            facebook.share(params)
        } ?: run {
            platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE,
                PlatformNotExistException(Router.PLATFORM_FACEBOOK))
        }
    }

    override fun shareVideo(
        videoUrl: String,
        title: String,
        description: String,
        videoCover: String,
        callback: PlatformCallbackConfigure?
    ) {
        // Does nothing for Facebook.
    }


    /**
     * Shows a one-button dialog; tapping the button opens the video picker.
     */
    private fun showPickDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setMessage("请选择视频")
            .setPositiveButton("视频") { di, which ->
                onVideoPickClick(activity, di, which)
            }
            .create()
            .show()
    }

    fun openVideoPicker(activity: Activity) {
        showPickDialog(activity)
    }

    /**
     * Handles the dialog button: it launches the picker first and then reports the click to the
     * analytics tracker.
     */
    @SensorsDataInstrumented
    private fun onVideoPickClick(
        activity: Activity,
        di: DialogInterface,
        which: Int
    ) {
        val intent = Intent(Intent.ACTION_PICK)
        // The data URI is the video collection and the type asks for video.
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*")
        // The chosen video comes back to the activity's onActivityResult under request code 1312.
        activity.startActivityForResult(intent, 1312)
        SensorsDataAutoTrackHelper.trackDialog(di, which)
    }

    /**
     * This method is not part of ShareTarget. Because description defaults to empty and callback
     * to null, shareVideoByUrl(url) shares with no hashtag and no result callbacks.
     */
    fun shareVideoByUrl(
        videoUrl: String,
        description: String = "",
        callback: PlatformCallbackConfigure? = null
    ) {
        val platformCallbacks = PlatformCallbacks()
        callback?.invoke(platformCallbacks)
        val facebook = (ShareSDK.getPlatform(Facebook.NAME))
        facebook?.let {

            facebook.platformActionListener =
                PlatformActionDispatcher(platformCallbacks)

            val params = Platform.ShareParams()
            params.videoUrl = videoUrl
            params.hashtag = description
            // The video share type constant comes from the Facebook class, unlike the Platform
            // constants used by the other methods.
            params.shareType = Facebook.SHARE_VIDEO
            facebook.share(params)
        } ?: run {
            platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE,
                PlatformNotExistException(Router.PLATFORM_FACEBOOK))
        }
    }
}
