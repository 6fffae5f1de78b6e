package listener

import java.io.File

/**
 * What the camera, image and touch-pick pages of photo translation tell their host page
 * (TakePhotoTranslationFragment): tab changes, the loading state, a captured picture, and the
 * way back to the camera.
 */
interface TakePhotoTranslationPageListener {
    fun onPageSelected(position: Int)

    fun onCameraStarting()

    fun onCameraReady()

    fun onImageCaptured(file: File, timestamp: Long)

    fun onTouchPickCaptured(file: File, timestamp: Long)

    fun switchToCamera()
}
