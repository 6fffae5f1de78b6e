/*
 * Forwards each playback speed change to the view model as a SetPlaybackSpeed effect with the same
 * float.
 */
package com.cyvarix.taoliapp.study.video.detail

import com.cyvarix.taoliapp.feat.player.OnSpeedChangeListener

class VideoDetailActivityMultiplierChangeListener(
    private val activity: VideoDetailActivity
) : OnSpeedChangeListener {
    override fun onChange(speed: Float) {
        activity.viewModel.process(VideoDetailEffect.SetPlaybackSpeed(speed))
    }
}
