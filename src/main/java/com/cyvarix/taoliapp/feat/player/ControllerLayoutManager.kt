package com.cyvarix.taoliapp.feat.player

import android.view.View
import android.view.ViewGroup

/**
 * Shows and hides a controller's panel (its play button and bars) and hides it again after a
 * while. The completion bar and the tap area are not part of the panel.
 */
class ControllerLayoutManager(private val controller: ViewGroup) {

    private var shown = true
    private var tag = "biz"
    private var visibilityListener: OnVisibilityListener? = null
    private val hideTask = Runnable { showPanel(false) }

    var autoHideDelay = 3000L

    private fun panelViews(): List<View> =
        PANEL_IDS.mapNotNull { controller.findViewById<View>(it) }

    fun bindVisibilityListener(listener: OnVisibilityListener?) {
        visibilityListener = listener
    }

    fun isPanelShown() = shown

    fun isPanelVisible() = shown && controller.isShown

    fun showPanel(show: Boolean) {
        controller.removeCallbacks(hideTask)
        val visibility = if (show) View.VISIBLE else View.INVISIBLE
        panelViews().forEach { it.visibility = visibility }
        if (shown != show) {
            shown = show
            visibilityListener?.onVisibleByValueChange(if (show) 1f else 0f)
            visibilityListener?.onVisibilityChange(visibility)
        }
        if (show && tag == "player") startAutoHide()
    }

    /**
     * [tag] names who asks: "player" (a state change; a shown panel hides by itself after a
     * while) or "biz" (the screen's own code; the panel stays as it is set).
     */
    fun updatePanel(tag: String, show: Boolean, animate: Boolean, autoHide: Boolean = false) {
        this.tag = tag
        showPanel(show)
        if (show && autoHide) startAutoHide()
    }

    fun startAutoHide() {
        controller.removeCallbacks(hideTask)
        if (shown) controller.postDelayed(hideTask, autoHideDelay)
    }

    fun refreshHideDelay() = startAutoHide()

    fun onAttached() {
        if (shown && tag == "player") startAutoHide()
    }

    fun onDetached() = release()

    fun release() {
        controller.removeCallbacks(hideTask)
    }

    companion object {
        private val PANEL_IDS = listOf(
            R.id.iv_play_or_pause, R.id.playBar, R.id.bottomBar, R.id.bottomMask, R.id.rightBar
        )
    }
}
