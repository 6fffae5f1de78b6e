/*
 * Holds the shared no-op path for image-file sharing. shareImageFileDefault forwards to an
 * extension on ShareTarget whose body is empty, so nothing is shared and the caller's callback is
 * never configured or invoked.
 */
package app.share

import java.io.File
import mobtech.PlatformCallbacks

object ShareDefaults {

    fun shareImageFileDefault(
        target: ShareTarget,
        imageUrl: String,
        imageFile: File,
        description: String,
        callback: PlatformCallbackConfigure?
    ) {
        target.validateShareImageFile(imageUrl, imageFile, description, callback)
    }

    fun ShareTarget.validateShareImageFile(
        imageUrl: String,
        imageFile: File,
        description: String,
        callback: PlatformCallbackConfigure?
    ) {
        // Sharing an image file does nothing by default.
    }
}
