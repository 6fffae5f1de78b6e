package com.cyvarix.taoliapp.feat.player

import android.view.View

/**
 * Shows and hides a [StandardControlView] (the whole overlay) and its single buttons. A shown overlay
 * hides by itself [HIDE_DELAY_MS] after [resetHideCallbacks]; [hide] fades it out, [hideImmediately]
 * hides it at once. The listener hears the overlay's alpha as it changes.
 */
class StandardControlLayoutManager(private val controller: View) {

    var onVisibilityListener: OnVisibilityListener? = null

    private val hideTask = Runnable { hide() }

    /** A button that is not shown is gone, so that its row closes up. */
    fun showButton(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun show() {
        controller.removeCallbacks(hideTask)
        controller.animate().cancel()
        controller.alpha = 1f
        controller.visibility = View.VISIBLE
        onVisibilityListener?.onVisibleByValueChange(1f)
    }

    fun hide() {
        controller.removeCallbacks(hideTask)
        if (controller.visibility != View.VISIBLE) return
        controller.animate().cancel()
        controller.animate()
            .alpha(0f)
            .setDuration(FADE_MS)
            .setUpdateListener { onVisibilityListener?.onVisibleByValueChange(controller.alpha) }
            .withEndAction { controller.visibility = View.INVISIBLE }
            .start()
    }

    fun hideImmediately() {
        controller.removeCallbacks(hideTask)
        controller.animate().cancel()
        controller.alpha = 0f
        controller.visibility = View.INVISIBLE
        onVisibilityListener?.onVisibleByValueChange(0f)
    }

    /** Starts the wait for the automatic hide again. */
    fun resetHideCallbacks() {
        controller.removeCallbacks(hideTask)
        controller.postDelayed(hideTask, HIDE_DELAY_MS)
    }

    fun onAttachedToWindow() {
        if (controller.visibility == View.VISIBLE) resetHideCallbacks()
    }

    fun onDetachedFromWindow() {
        controller.removeCallbacks(hideTask)
        controller.animate().cancel()
    }

    companion object {
        const val HIDE_DELAY_MS = 3000L
        const val FADE_MS = 200L
    }
}
