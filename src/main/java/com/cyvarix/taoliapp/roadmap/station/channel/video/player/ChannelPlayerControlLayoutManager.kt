/*
 * Drives the show and hide behaviour of a video player's control overlay, made of a play button, a
 * sidebar and an indicator inside controlView. Four lazily built 500 ms ValueAnimators fade the
 * play button and slide the sidebar in from the right. Each animator moves the shared uxState into
 * an animating state when it starts and into a resting state when it ends. setUxState turns those
 * state changes into view visibility, while show, hide, showSidebar and hideSidebar cancel the
 * opposite animation before deciding whether to start their own. Auto-hide is separate: callers
 * arm it with resetHideCallbacks, which posts one of two reused Runnables on controlView.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.video.player

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.player.OnVisibilityListener

class ChannelPlayerControlLayoutManager(private val controlView: ChannelPlayerControlView) {

    companion object {
        /**
         * Duration in milliseconds of every animator below.
         */
        const val ANIMATION_TIME = 500L
        const val HIDE_DELAYED = 5000L

        /**
         * Values held in uxState; 2, 3, 5 and 6 mean an animation is running, and the others are
         * resting states written by the end listeners.
         */
        const val UX_STATE_NONE_VISIBLE = 0
        const val UX_STATE_ALL_VISIBLE = 1
        const val UX_STATE_ANIMATION_SHOW = 2
        const val UX_STATE_ANIMATION_HIDE = 3
        const val UX_STATE_SIDEBAR_VISIBLE = 4
        const val UX_STATE_SIDEBAR_ANIMATION_SHOW = 5
        const val UX_STATE_SIDEBAR_ANIMATION_HIDE = 6
    }

    /**
     * Looked up on first use, so controlView must already contain its children; a missing id
     * throws at that point because of the !!.
     */
    private val playBtn: ImageView by lazy {
        controlView.findViewById<ImageView>(R.id.playBtn)!!
    }
    private val sidebar: ViewGroup by lazy {
        controlView.findViewById<ViewGroup>(R.id.sidebar)!!
    }
    private val indicator: ViewGroup by lazy {
        controlView.findViewById<ViewGroup>(R.id.indicator)!!
    }

    /**
     * Starts as fully hidden, but no view visibility is applied until the first setUxState call.
     */
    private var uxState: Int = UX_STATE_NONE_VISIBLE

    /**
     * Receives every frame's value from all four animators, including the sidebar-only ones.
     */
    var onVisibilityListener: OnVisibilityListener? = null

    /**
     * Fades playBtn in while sliding the sidebar from one full width to the right back to 0; for
     * example, width 300 and value 0.25 give translationX 225.
     */
    private val showAllAnimation: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0f, 1f)
            .setDuration(ANIMATION_TIME)
            .apply {
                addUpdateListener {
                    val value = it.animatedValue as Float
                    playBtn.alpha = value
                    sidebar.translationX = sidebar.width * (1 - value)
                    onVisibilityListener?.onVisibleByValueChange(value)
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        setUxState(UX_STATE_ANIMATION_SHOW)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                // Android's cancel() on a running animator also fires onAnimationEnd, so this
                // listener sets UX_STATE_ALL_VISIBLE even when the show is cut short; hide() then
                // fails its early-return check and starts the fade-out.
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        setUxState(UX_STATE_ALL_VISIBLE)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
    }

    /**
     * Mirrors showAllAnimation from 1 to 0: the play button fades out and the sidebar slides right
     * by its own width.
     */
    private val hideAllAnimation: ValueAnimator by lazy {
        ValueAnimator.ofFloat(1f, 0f)
            .setDuration(ANIMATION_TIME)
            .apply {
                addUpdateListener {
                    val value = it.animatedValue as Float
                    playBtn.alpha = value
                    sidebar.translationX = sidebar.width * (1 - value)
                    onVisibilityListener?.onVisibleByValueChange(value)
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        setUxState(UX_STATE_ANIMATION_HIDE)
                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        setUxState(UX_STATE_NONE_VISIBLE)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
    }

    /**
     * Moves only the sidebar; playBtn is handled by setUxState, which keeps it GONE when the
     * sidebar is shown from the hidden state.
     */
    private val showSidebarAnimation: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0f, 1f)
            .setDuration(ANIMATION_TIME)
            .apply {
                addUpdateListener {
                    val value = it.animatedValue as Float
                    sidebar.translationX = sidebar.width * (1 - value)
                    onVisibilityListener?.onVisibleByValueChange(value)
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        setUxState(UX_STATE_SIDEBAR_ANIMATION_SHOW)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        setUxState(UX_STATE_SIDEBAR_VISIBLE)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
    }

    /**
     * Ends in UX_STATE_NONE_VISIBLE, so finishing it hides playBtn and the sidebar and shows the
     * indicator, whatever was visible before.
     */
    private val hideSidebarAnimation: ValueAnimator by lazy {
        ValueAnimator.ofFloat(1f, 0f)
            .setDuration(ANIMATION_TIME)
            .apply {
                addUpdateListener {
                    val value = it.animatedValue as Float
                    sidebar.translationX = sidebar.width * (1 - value)
                    onVisibilityListener?.onVisibleByValueChange(value)
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        setUxState(UX_STATE_SIDEBAR_ANIMATION_HIDE)
                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        setUxState(UX_STATE_NONE_VISIBLE)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
    }

    /**
     * Single instances, so removeCallbacks can match and drop the exact Runnable that was posted.
     */
    private val hideAllRunnable: Runnable by lazy {
        Runnable {
            hide()
        }
    }

    private val hideSidebarRunnable: Runnable by lazy {
        Runnable {
            hideSidebar()
        }
    }

    // Only switches view visibility when entering or leaving the fully hidden state
    internal fun setUxState(value: Int) {
        // Besides entering and leaving the hidden state, there is one more case: going from a
        // sidebar state to a full show state only needs playBtn made visible again.
        if (value == UX_STATE_NONE_VISIBLE) {
            playBtn.visibility = View.GONE
            sidebar.visibility = View.GONE
            indicator.visibility = View.VISIBLE
        } else if (uxState == UX_STATE_NONE_VISIBLE) {
            playBtn.visibility = View.VISIBLE
            sidebar.visibility = View.VISIBLE
            indicator.visibility = View.GONE
            if (value == UX_STATE_SIDEBAR_VISIBLE || value == UX_STATE_SIDEBAR_ANIMATION_SHOW) {
                playBtn.visibility = View.GONE
            }
        } else if (value == UX_STATE_ANIMATION_SHOW || value == UX_STATE_ALL_VISIBLE) {
            playBtn.visibility = View.VISIBLE
        }
        uxState = value
    }

    /**
     * Counts a running fade-in as shown, so the controls are treated as already up during the
     * animation.
     */
    fun isShow() = uxState == UX_STATE_ALL_VISIBLE || uxState == UX_STATE_ANIMATION_SHOW || isSidebarShow()

    fun isSidebarShow() =
        uxState == UX_STATE_SIDEBAR_VISIBLE || uxState == UX_STATE_SIDEBAR_ANIMATION_SHOW

    fun showSidebar() {
        hideSidebarAnimation.cancel()
        controlView.removeCallbacks(hideSidebarRunnable)
        // Cancelling hideSidebarAnimation first may itself set UX_STATE_NONE_VISIBLE through its
        // end listener, which lets the show go ahead here.
        if (uxState == UX_STATE_ANIMATION_SHOW || uxState == UX_STATE_ALL_VISIBLE || uxState == UX_STATE_SIDEBAR_VISIBLE || uxState == UX_STATE_SIDEBAR_ANIMATION_SHOW) {
            return
        }
        showSidebarAnimation.start()
    }


    fun hideSidebar() {
        showSidebarAnimation.cancel()
        controlView.removeCallbacks(hideSidebarRunnable)
        if (uxState == UX_STATE_ANIMATION_HIDE || uxState == UX_STATE_NONE_VISIBLE || uxState == UX_STATE_SIDEBAR_ANIMATION_HIDE) {
            return
        }
        hideSidebarAnimation.start()
    }

    /**
     * Cancelling either running sidebar animator fires its end listener, so uxState settles on
     * UX_STATE_SIDEBAR_VISIBLE or UX_STATE_NONE_VISIBLE before the caller's state check.
     */
    private fun cancelSidebar() {
        hideSidebarAnimation.cancel()
        showSidebarAnimation.cancel()
    }

    /**
     * Does not arm auto-hide; callers follow with resetHideCallbacks to have the controls fade out
     * after HIDE_DELAYED.
     */
    fun show() {
        removeHideCallbacks()
        cancelSidebar()
        hideAllAnimation.cancel()
        if (uxState == UX_STATE_ANIMATION_SHOW || uxState == UX_STATE_ALL_VISIBLE) {
            return
        }
        showAllAnimation.start()
    }

    /**
     * Also the body of hideAllRunnable, so a timed hide cancels any sidebar animation and then
     * runs the full fade.
     */
    fun hide() {
        removeHideCallbacks()
        cancelSidebar()
        showAllAnimation.cancel()
        if (uxState == UX_STATE_ANIMATION_HIDE || uxState == UX_STATE_NONE_VISIBLE) {
            return
        }
        hideAllAnimation.start()
    }

    /**
     * Sets the hidden state without animating; alpha and translationX keep their current values
     * until the next show animation restarts them from 0.
     */
    fun hideImmediately() {
        removeHideCallbacks()
        cancelSidebar()
        showAllAnimation.cancel()
        // While a hide animation is running the fade is left to finish on its own.
        if (uxState == UX_STATE_ANIMATION_HIDE || uxState == UX_STATE_NONE_VISIBLE) {
            return
        }
        setUxState(UX_STATE_NONE_VISIBLE)
    }

    /**
     * Clears both runnables first, so at most one is pending afterwards; the sidebar state picks
     * which one, so after showSidebar only the sidebar hides five seconds later.
     */
    fun resetHideCallbacks() {
        removeHideCallbacks()
        if (isSidebarShow()) {
            controlView.postDelayed(hideSidebarRunnable, HIDE_DELAYED)
        } else {
            controlView.postDelayed(hideAllRunnable, HIDE_DELAYED)
        }
    }

    fun removeHideCallbacks() {
        controlView.removeCallbacks(hideAllRunnable)
        controlView.removeCallbacks(hideSidebarRunnable)
    }

    /**
     * Drops pending hides so neither runnable fires on a detached view; running animators are not
     * cancelled here.
     */
    fun onDetachedFromWindow() {
        removeHideCallbacks()
    }
}
