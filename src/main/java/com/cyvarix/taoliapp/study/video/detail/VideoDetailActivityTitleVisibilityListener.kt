/*
 * Fades a title view to the player's visibility value and sends that value on as SetVolume.
 */
package com.cyvarix.taoliapp.study.video.detail

import android.view.View
import com.cyvarix.taoliapp.feat.player.OnVisibilityListenerAdapter

class VideoDetailActivityTitleVisibilityListener(
    private val titleView: View,
    private val activity: VideoDetailActivity
) : OnVisibilityListenerAdapter() {
    override fun onVisibleByValueChange(value: Float) {
        // Alpha changes only while the title is VISIBLE; otherwise the value still reaches the
        // view model.
        if (titleView.visibility == View.VISIBLE) {
            titleView.alpha = value
        }
        activity.viewModel.process(VideoDetailEffect.SetVolume(value))
    }
}
