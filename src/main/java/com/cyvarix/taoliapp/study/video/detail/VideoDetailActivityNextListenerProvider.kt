/*
 * Builds a new VideoDetailActivityNextListener for the given activity on each invocation.
 */
package com.cyvarix.taoliapp.study.video.detail

internal class VideoDetailActivityNextListenerProvider(
    private val activity: VideoDetailActivity
) : Function0<VideoDetailActivityNextListener> {
    override fun invoke(): VideoDetailActivityNextListener =
        VideoDetailActivityNextListener(activity)
}
