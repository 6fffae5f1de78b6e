/*
 * Builds a new VideoDetailActivityMultiplierChangeListener for the given activity each time it is
 * invoked.
 */
package com.cyvarix.taoliapp.study.video.detail

internal class VideoDetailActivityMultiplierChangeListenerProvider(
    private val activity: VideoDetailActivity
) : Function0<VideoDetailActivityMultiplierChangeListener> {
    override fun invoke(): VideoDetailActivityMultiplierChangeListener =
        VideoDetailActivityMultiplierChangeListener(activity)
}
