/*
 * Drives an auto-playing video cell: start hides the cover and, when videoUrl is set, loads it
 * into the inherited player with aspect-fill scaling. releasePlayer shows the cover again before
 * the parent releases, and detaching from the window releases the player, so the view falls back
 * to its cover. Click listeners are dropped.
 */
package com.cyvarix.taoliapp.media

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.aliyun.player.IPlayer
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView

private const val TAG = "AutoExoPlayerView"

class AutoIxrotorPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IxrotorPlayerView(context, attrs, defStyleAttr) {

    // 播放视频链接
    var videoUrl: String? = null

    /**
     * The cover is hidden even when videoUrl is null, in which case nothing is loaded and the
     * cover stays hidden.
     */
    fun start() {
        hideCover()
        videoUrl?.let {
            player.loadUrl(it, true, true, true)
            player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
        }
    }

    /**
     * Showing the cover first means the view never sits blank once the parent has torn down its
     * player.
     */
    override fun releasePlayer() {
        showCover()
        super.releasePlayer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releasePlayer()
    }

    // 自动播放的视图不响应点击
    override fun setOnClickListener(l: View.OnClickListener?) {
    }
}
