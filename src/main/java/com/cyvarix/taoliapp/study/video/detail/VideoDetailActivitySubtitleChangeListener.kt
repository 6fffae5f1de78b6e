/*
 * Sends VideoDetailEffect.Failed to the activity's view model on every caption type change,
 * ignoring the type value.
 */
package com.cyvarix.taoliapp.study.video.detail

import com.cyvarix.taoliapp.feat.player.OnCaptionTypeChangeListener

class VideoDetailActivitySubtitleChangeListener(
    private val activity: VideoDetailActivity
) : OnCaptionTypeChangeListener {
    override fun onChange(type: Int) {
        activity.viewModel.process(VideoDetailEffect.Failed)
    }
}
