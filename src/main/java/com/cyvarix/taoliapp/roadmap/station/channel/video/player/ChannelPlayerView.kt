/*
 * Puts a channel control overlay in place of the base player's built-in controller. The overlay
 * shares this view's player, is shown from the start, and changes state on each tap.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.video.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView

class ChannelPlayerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : IxrotorPlayerView(context, attrs, defStyleAttr), View.OnClickListener {

  /**
   * Built on first access, which happens in init, so it takes the player set on this view at that
   * moment.
   */
  val channelController : ChannelPlayerControlView by lazy {
    ChannelPlayerControlView(context, attrs, defStyleAttr).apply {
      this.player = this@ChannelPlayerView.player
    }
  }

  init {
    setUseController(false)
    this.addView(channelController)
    setOnClickListener(this)
    channelController.apply {
      this.show()
    }
  }

  /**
   * A tap closes an open sidebar first, and only when the sidebar is closed does it hide or show
   * the controls.
   */
  override fun onClick(v: View) {
    if (channelController.isSideBarShow()) {
      channelController.hideSidebar()
    } else if (channelController.isShow()) {
      channelController.hide()
    } else {
      channelController.show()
    }
  }
}
