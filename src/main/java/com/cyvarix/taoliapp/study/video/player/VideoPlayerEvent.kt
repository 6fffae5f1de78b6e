/*
 * Inputs the video player reacts to: setting up one video tied to a course, closing, content taps,
 * preparation, and switching fullscreen on or off.
 */
package com.cyvarix.taoliapp.study.video.player

sealed class VideoPlayerEvent {

    class InitVideo(
        val videoUrl: String,
        val videoId: String = "",
        val title: String? = null,
        val describe: String? = null,
        val courseId: String,
        val purchased: Boolean = false
    ) : VideoPlayerEvent()

    object Close : VideoPlayerEvent()
    object ContentClicked : VideoPlayerEvent()
    object VideoPrepare : VideoPlayerEvent()
    class ScreenMode(val isFullscreen: Boolean) : VideoPlayerEvent()

}
