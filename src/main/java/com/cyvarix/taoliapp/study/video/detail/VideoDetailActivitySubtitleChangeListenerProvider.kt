/*
 * Builds a new VideoDetailActivitySubtitleChangeListener for the given activity each time it is
 * invoked.
 */
package com.cyvarix.taoliapp.study.video.detail

internal class VideoDetailActivitySubtitleChangeListenerProvider(
    private val activity: VideoDetailActivity
) : Function0<VideoDetailActivitySubtitleChangeListener> {
    override fun invoke(): VideoDetailActivitySubtitleChangeListener =
        VideoDetailActivitySubtitleChangeListener(activity)
}
