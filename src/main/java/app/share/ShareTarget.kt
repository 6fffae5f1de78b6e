/*
 * Declares the share operations that each platform target implements, with empty-string and null
 * defaults for optional fields. Only shareImageFile carries a body, which forwards to
 * ShareDefaults. Callbacks are passed as a configure lambda rather than as a listener object.
 */
package app.share

import android.graphics.Bitmap
import java.io.File
import mobtech.PlatformCallbacks

interface ShareTarget {
    fun shareText(shareText: String, callback: PlatformCallbackConfigure? = null)

    fun shareBitmap(bitmap: Bitmap, callback: PlatformCallbackConfigure? = null)

    /**
     * With the defaults, shareUrl(url) passes a blank title, description and cover, which the
     * Facebook target turns into a text share.
     */
    fun shareUrl(
        url: String,
        urlTitle: String = "",
        description: String = "",
        coverUrl: String = "",
        callback: PlatformCallbackConfigure? = null
    )

    fun shareImageFile(
        imageUrl: String,
        imageFile: File,
        description: String = "",
        callback: PlatformCallbackConfigure? = null
    ) = ShareDefaults.shareImageFileDefault(this, imageUrl, imageFile, description, callback)

    fun shareImage(
        imageUrl: String,
        description: String = "",
        callback: PlatformCallbackConfigure? = null
    )

    fun shareVideo(
        videoUrl: String,
        title: String = "",
        description: String = "",
        videoCover: String = "",
        callback: PlatformCallbackConfigure? = null
    )

}
