/*
 * On the player's next callback, sends SetSubtitleVisible(true) to the view model; false is never
 * sent.
 */
package com.cyvarix.taoliapp.study.video.detail

import com.cyvarix.taoliapp.feat.player.OnNextListener

class VideoDetailActivityNextListener(
    private val activity: VideoDetailActivity
) : OnNextListener {
    override fun onNext() {
        activity.viewModel.process(VideoDetailEffect.SetSubtitleVisible(true))
    }
}
