/*
 * Passes the player's isFullscreen flag straight to the activity's setPortraitOrientation helper,
 * without going through the view model.
 */
package com.cyvarix.taoliapp.study.video.detail

import com.cyvarix.taoliapp.feat.player.OnFullscreenListener
import com.cyvarix.taoliapp.fx.common.util.setPortraitOrientation

class VideoDetailActivityFullscreenListener(
    private val activity: VideoDetailActivity
) : OnFullscreenListener {
    override fun onChange(isFullscreen: Boolean) {
        activity.setPortraitOrientation(isFullscreen)
    }
}
