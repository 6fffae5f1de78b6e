/*
 * Wraps the inherited player view with its own StationPlayerControlView, which shares this view's
 * player and is shown at creation. Taps on the view step through three states: close the sidebar,
 * hide the controls, show the controls.
 */
package com.cyvarix.taoliapp.roadmap.station.video.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView

class StationPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IxrotorPlayerView(context, attrs, defStyleAttr), View.OnClickListener {

    val stationController by lazy {
        StationPlayerControlView(context, attrs, defStyleAttr).apply {
            player = this@StationPlayerView.player
        }
    }

    init {
        // The built-in controller is switched off so that stationController is the only control
        // layer drawn over the video.
        setUseController(false)
        addView(stationController)
        setOnClickListener(this)
        stationController.show()
    }

    override fun onClick(v: View) {
        when {
            // The sidebar check comes first, so a tap with the sidebar open only closes it and
            // leaves the controls visible.
            stationController.isSideBarShow() -> stationController.hideSidebar()
            stationController.isShow() -> stationController.hide()
            else -> stationController.show()
        }
    }
}
