/*
 * Shows and hides the player controls (play button, sidebar and indicator) through a small state
 * machine. Four 500 ms ValueAnimators fade the play button and slide the sidebar by its own width.
 * Their start and end listeners write uxState, whose setter switches each view's visibility. show,
 * hide, showSidebar and hideSidebar cancel the opposing animator and skip starting when the state
 * already matches, so repeated calls don't restart an animation. Auto-hide is separate:
 * resetHideCallbacks posts a runnable on controlView, show and hide clear both pending runnables,
 * and the sidebar methods clear only the sidebar one, so callers re-arm it after showing.
 */
package com.cyvarix.taoliapp.roadmap.station.video.player

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.player.OnVisibilityListener

/**
 * controlView supplies the child views and the message queue used for the delayed hide runnables.
 */
class StationPlayerControlLayoutManager(
    private val controlView: StationPlayerControlView,
) {

    /**
     * Receives every animation frame's value for both full and sidebar animations, with 0 meaning
     * hidden and 1 meaning fully shown.
     */
    var onVisibilityListener: OnVisibilityListener? = null

    companion object {
        /**
         * Duration in milliseconds shared by all four animators.
         */
        const val ANIMATION_TIME = 500L
        /**
         * Milliseconds before a runnable posted by resetHideCallbacks hides the controls.
         */
        const val HIDE_DELAYED = 5000L

        /**
         * The resting states are 0, 1 and 4. The others hold only while an animator runs and are
         * written by its start listener.
         */
        const val UX_STATE_ALL_VISIBLE = 1
        const val UX_STATE_NONE_VISIBLE = 0
        const val UX_STATE_ANIMATION_SHOW = 2
        const val UX_STATE_ANIMATION_HIDE = 3

        const val UX_STATE_SIDEBAR_VISIBLE = 4
        const val UX_STATE_SIDEBAR_ANIMATION_SHOW = 5
        const val UX_STATE_SIDEBAR_ANIMATION_HIDE = 6
    }

    /**
     * A missing id makes findViewById return null, so the !! throws on first use rather than at
     * construction.
     */
    private val playBtn by lazy { controlView.findViewById<ImageView>(R.id.playBtn)!! }
    private val sidebar by lazy { controlView.findViewById<ViewGroup>(R.id.sidebar)!! }
    private val indicator by lazy { controlView.findViewById<ViewGroup>(R.id.indicator)!! }

    private val showAllAnimation by lazy {
        ValueAnimator
            .ofFloat(0F, 1F)
            .setDuration(ANIMATION_TIME)
            .apply {
                addUpdateListener {
                    val value = it.animatedValue as Float
                    playBtn.alpha = value
                    // The sidebar is offset by (1 - value) times its width. With a width of 200
                    // px, value 0.5 gives 100 px and value 1 puts it back at 0.
                    sidebar.translationX = (1 - value) * sidebar.width
                    onVisibilityListener?.onVisibleByValueChange(value)
                }

                // The first listener marks the transitional state. The second one's onAnimationEnd
                // sets the resting state. Android also calls onAnimationEnd after cancel() on a
                // running animator, so cancelling this one still lands in ALL_VISIBLE.
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        uxState = UX_STATE_ANIMATION_SHOW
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
                        uxState = UX_STATE_ALL_VISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
    }

    private val hideAllAnimation by lazy {
        ValueAnimator
            .ofFloat(1F, 0F)
            .setDuration(ANIMATION_TIME)
            .apply {
                addUpdateListener {
                    val value = it.animatedValue as Float
                    playBtn.alpha = value
                    sidebar.translationX = (1 - value) * sidebar.width
                    onVisibilityListener?.onVisibleByValueChange(value)
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        uxState = UX_STATE_ANIMATION_HIDE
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
                        uxState = UX_STATE_NONE_VISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
    }

    /**
     * Moves only the sidebar. The play button's alpha and visibility are left to the uxState
     * setter.
     */
    private val showSidebarAnimation by lazy {
        ValueAnimator
            .ofFloat(0F, 1F)
            .setDuration(ANIMATION_TIME)
            .apply {
                addUpdateListener {
                    val value = it.animatedValue as Float
                    sidebar.translationX = (1 - value) * sidebar.width
                    onVisibilityListener?.onVisibleByValueChange(value)
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        uxState = UX_STATE_SIDEBAR_ANIMATION_SHOW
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
                        uxState = UX_STATE_SIDEBAR_VISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
    }

    private val hideSidebarAnimation by lazy {
        ValueAnimator
            .ofFloat(1F, 0F)
            .setDuration(ANIMATION_TIME)
            .apply {
                addUpdateListener {
                    val value = it.animatedValue as Float
                    sidebar.translationX = (1 - value) * sidebar.width
                    onVisibilityListener?.onVisibleByValueChange(value)
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        uxState = UX_STATE_SIDEBAR_ANIMATION_HIDE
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
                        // This ends in NONE_VISIBLE even when the hide started from the full
                        // controls, so the setter then hides the play button as well.
                        uxState = UX_STATE_NONE_VISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
    }

    /**
     * Visibility changes when entering or leaving UX_STATE_NONE_VISIBLE. Moving to the full
     * controls also shows the play button; other moves between visible states leave each view's
     * visibility as it was.
     */
    private var uxState = UX_STATE_NONE_VISIBLE
        get() = field
        set(value) {
            // The property's initial value is stored without running this setter, so the views
            // keep their layout visibility until the first assignment.
            if (value == UX_STATE_NONE_VISIBLE) {
                playBtn.visibility = View.GONE
                sidebar.visibility = View.GONE
                indicator.visibility = View.VISIBLE
            } else if (field == UX_STATE_NONE_VISIBLE) {
                playBtn.visibility = View.VISIBLE
                sidebar.visibility = View.VISIBLE
                indicator.visibility = View.GONE

                // Entering the sidebar-only states from nothing shows the sidebar without the play
                // button.
                if (value == UX_STATE_SIDEBAR_VISIBLE || value == UX_STATE_SIDEBAR_ANIMATION_SHOW) {
                    playBtn.visibility = View.GONE
                }
            } else if (value == UX_STATE_ANIMATION_SHOW || value == UX_STATE_ALL_VISIBLE) {
                // For example, with the sidebar showing (state 4), show() sets ANIMATION_SHOW and
                // this branch brings the play button back.
                playBtn.visibility = View.VISIBLE
            }

            // The field is written last so the branches above compare against the previous state.
            field = value
        }

    /**
     * A single instance is built and reused, so removeCallbacks matches the object that
     * postDelayed queued.
     */
    private val hideAllRunnable by lazy {
        Runnable { hide() }
    }

    private val hideSidebarRunnable by lazy {
        Runnable { hideSidebar() }
    }

    /**
     * Counts the sidebar-only states as shown. The hiding states count as not shown.
     */
    fun isShow() = uxState == UX_STATE_ALL_VISIBLE
            || uxState == UX_STATE_ANIMATION_SHOW
            || isSidebarShow()

    fun isSidebarShow() = uxState == UX_STATE_SIDEBAR_VISIBLE
            || uxState == UX_STATE_SIDEBAR_ANIMATION_SHOW

    fun showSidebar() {
        // If a sidebar hide is running, cancelling it drives the state to NONE_VISIBLE through its
        // end listener before the check below.
        hideSidebarAnimation.cancel()
        controlView.removeCallbacks(hideSidebarRunnable)

        // In the full-control states the sidebar is already in place, so nothing starts.
        if (uxState == UX_STATE_SIDEBAR_VISIBLE
            || uxState == UX_STATE_SIDEBAR_ANIMATION_SHOW
            || uxState == UX_STATE_ANIMATION_SHOW
            || uxState == UX_STATE_ALL_VISIBLE
        ) {
            return
        }

        showSidebarAnimation.start()
    }

    fun hideSidebar() {
        // If a sidebar show is running, cancelling it first settles the state at SIDEBAR_VISIBLE
        // through its end listener.
        showSidebarAnimation.cancel()
        controlView.removeCallbacks(hideSidebarRunnable)

        // From ALL_VISIBLE or ANIMATION_SHOW the sidebar animation still runs, sliding out only
        // the sidebar until its end state hides the play button.
        if (uxState == UX_STATE_SIDEBAR_ANIMATION_HIDE
            || uxState == UX_STATE_NONE_VISIBLE
            || uxState == UX_STATE_ANIMATION_HIDE
        ) {
            return
        }

        hideSidebarAnimation.start()
    }

    private fun cancelSidebar() {
        hideSidebarAnimation.cancel()
        showSidebarAnimation.cancel()
    }

    fun show() {
        removeHideCallbacks()
        // Cancelling a running sidebar or hide animation settles uxState through the end
        // listeners, so the check below sees a resting state.
        cancelSidebar()
        hideAllAnimation.cancel()

        // Nothing here schedules auto-hide, and pending runnables were just removed, so a caller
        // wanting auto-hide calls resetHideCallbacks afterwards.
        if (uxState == UX_STATE_ALL_VISIBLE || uxState == UX_STATE_ANIMATION_SHOW) {
            return
        }

        showAllAnimation.start()
    }

    fun hide() {
        removeHideCallbacks()
        cancelSidebar()

        // If the show animation is running, cancelling it first sets ALL_VISIBLE, so the hide
        // below always starts from a resting state.
        showAllAnimation.cancel()

        if (uxState == UX_STATE_ANIMATION_HIDE || uxState == UX_STATE_NONE_VISIBLE) {
            return
        }

        hideAllAnimation.start()
    }

    /**
     * Switches to the hidden state without animating. Alpha and translation stay as they were
     * until the next animation's updates rewrite them.
     */
    fun hideImmediately() {
        showAllAnimation.cancel()
        cancelSidebar()
        if (uxState == UX_STATE_ANIMATION_HIDE || uxState == UX_STATE_NONE_VISIBLE) {
            return
        }
        uxState = UX_STATE_NONE_VISIBLE
    }

    fun resetHideCallbacks() {
        removeHideCallbacks()
        // Chooses the runnable from the state at the time of the call. Sidebar-only states post
        // hideSidebar, and every other state posts hide.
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

    fun onDetachedFromWindow() {
        // Drops pending hide runnables so neither runs after the view leaves the window.
        removeHideCallbacks()
    }
}
