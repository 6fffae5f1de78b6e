/*
 * Holds a player view for automatic playback. Clicks are ignored, and the cover comes back
 * whenever the player is released, including on detach. play hides the cover and loads videoUrl.
 */
package com.cyvarix.taoliapp.feat.player.auto

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.aliyun.player.IPlayer
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView

class AutoIxrotorPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : IxrotorPlayerView(context, attrs, defStyle) {

    var videoUrl: String? = null

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Disable click
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releasePlayer()
    }

    override fun releasePlayer() {
        showCover()
        super.releasePlayer()
    }

    fun play() {
        hideCover()
        // With videoUrl null, the cover is still hidden but nothing is loaded.
        videoUrl?.let { url ->
            player.loadUrl(url, true, true, true)
            player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
        }
    }
}
