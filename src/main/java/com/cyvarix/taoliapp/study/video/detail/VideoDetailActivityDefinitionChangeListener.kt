/*
 * Forwards each definition change from the player to the activity's view model as a ShowProgress
 * effect carrying the same integer.
 */
package com.cyvarix.taoliapp.study.video.detail

import com.cyvarix.taoliapp.feat.player.OnDefinitionChangeListener

class VideoDetailActivityDefinitionChangeListener(
    private val activity: VideoDetailActivity
) : OnDefinitionChangeListener {
    override fun onChange(definition: Int) {
        activity.viewModel.process(VideoDetailEffect.ShowProgress(definition))
    }
}
