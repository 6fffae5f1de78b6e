/*
 * Builds a new VideoDetailActivityDefinitionChangeListener for the given activity on each call,
 * holding no other state.
 */
package com.cyvarix.taoliapp.study.video.detail

internal class VideoDetailActivityDefinitionChangeListenerProvider(
    private val activity: VideoDetailActivity
) : Function0<VideoDetailActivityDefinitionChangeListener> {
    override fun invoke(): VideoDetailActivityDefinitionChangeListener =
        VideoDetailActivityDefinitionChangeListener(activity)
}
