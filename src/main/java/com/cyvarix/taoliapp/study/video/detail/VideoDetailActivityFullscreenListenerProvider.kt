/*
 * Builds a new VideoDetailActivityFullscreenListener for the given activity each time it is
 * invoked.
 */
package com.cyvarix.taoliapp.study.video.detail

internal class VideoDetailActivityFullscreenListenerProvider(
    private val activity: VideoDetailActivity
) : Function0<VideoDetailActivityFullscreenListener> {
    override fun invoke(): VideoDetailActivityFullscreenListener =
        VideoDetailActivityFullscreenListener(activity)
}
