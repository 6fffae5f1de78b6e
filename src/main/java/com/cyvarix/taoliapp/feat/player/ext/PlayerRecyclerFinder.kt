/*
 * Auto-plays the player inside the first visible item of a RecyclerView and pauses the one that
 * played before it. Adapter data changes schedule a play after a 500 ms delay. A change in scroll
 * state cancels any pending play, and reaching idle plays at once. Fullscreen state is applied to
 * item views through tagged layout changes as children attach and detach. The lifecycle pauses
 * playback on onPause and removes the listeners on onDestroy.
 */
package com.cyvarix.taoliapp.feat.player.ext

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.feat.player.PlayerIds
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.requireFirstVisibleItemPosition
import com.cyvarix.taoliapp.fx.common.util.scrollStateName

class PlayerRecyclerFinder(
    lifecycle: Lifecycle,
    private val recyclerView: RecyclerView,
    private val playerViewId: Int,
) : DefaultLifecycleObserver {

    private val TAG = "PlayerRecyclerFinder"
    /**
     * The player view most recently chosen by playTarget, which compares against it so that the
     * same view is not started twice; pausing keeps it set.
     */
    private var currentView: IxrotorPlayerView? = null
    private val playDelay = 500L
    /**
     * When false, playTarget still records the new view as current but does not start it.
     */
    var playable = true

    /**
     * Applied to each child as it attaches, so that newly laid-out items match the current mode.
     */
    private var fullscreen = false

    /**
     * Every kind of adapter change goes to schedulePlay, so a burst of changes collapses into one
     * play 500 ms after the last change.
     */
    private val adapterDataObserver by lazy {
        object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = schedulePlay()

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                schedulePlay()

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                schedulePlay()

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                schedulePlay()

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                schedulePlay()

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                schedulePlay()
        }
    }

    private val childAttachStateChangeListener by lazy {
        object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) = onChildAttached(view)
            override fun onChildViewDetachedFromWindow(view: View) = onChildDetached(view)
        }
    }
    private val scrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            /**
             * Any state change cancels the delayed play, and only idle plays immediately, so
             * nothing starts during a drag or a fling.
             */
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                logDebug("onScrollStateChanged: ${scrollStateName(newState)}", TAG)
                cancelPendingPlay()
                if (newState == RecyclerView.SCROLL_STATE_IDLE) playTarget()
            }
        }
    }

    init {
        lifecycle.addObserver(this)
        // Only the adapter present at construction is observed; if the adapter is null here, no
        // data observer is registered.
        recyclerAdapter?.registerAdapterDataObserver(adapterDataObserver)
        recyclerView.addOnChildAttachStateChangeListener(childAttachStateChangeListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    private val playRunnable by lazy { Runnable { playTarget() } }

    private fun playTarget() {
        // Returns early when the first visible item has no player view or keeps the same view, for
        // example after a refresh that leaves the top item in place.
        val newView = findVisiblePlayerView()?.takeIf { it != currentView } ?: return
        // Cancels any pending play and pauses the previous view before switching.
        pausePlayer()
        if (playable) {
            newView.player.apply {
                // A player that is already prepared is restarted directly; otherwise start is
                // posted to the view's message queue.
                if (isReadyToStart()) {
                    logDebug("playTarget: restart", TAG)
                    restartPlayback()
                } else {
                    logDebug("playTarget: start", TAG)
                    newView.post { start() }
                }
            }
        } else {
            logDebug("playTarget: isPlayable is false, ignore", TAG)
        }
        currentView = newView
    }

    private fun schedulePlay() {
        cancelPendingPlay()
        // Removing before posting keeps at most one pending play, and each call pushes it back by
        // playDelay.
        recyclerView.postDelayed(playRunnable, playDelay)
    }

    private fun onChildAttached(view: View) {
        updateFullscreenView(view, fullscreen)
    }

    private fun onChildDetached(view: View) {
        // Detached views are reset to non-fullscreen so that a recycled view starts with the
        // normal layout.
        updateFullscreenView(view, false)
    }

    private val recyclerAdapter get() = recyclerView.adapter
    private val recyclerLayoutManager get() = recyclerView.layoutManager

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pausePlayer()
    }

    private fun pausePlayer() {
        cancelPendingPlay()
        // currentView is kept so that playback of the same item can resume later
        currentView?.player?.pause()
    }

    private fun updateFullscreenView(view: View, isFullscreen: Boolean) {
        val playerViewIds = PlayerIds.INSTANCE
        // A missing tag counts as false, so views are only changed when their stored state differs
        // from the requested one.
        view.takeIf {
            (it.getTag(playerViewIds.fullscreenTagId) ?: false) != isFullscreen
        }?.let {
            (it.findViewById<View?>(playerViewIds.captionsId))?.visibility =
                if (!isFullscreen) View.VISIBLE else View.INVISIBLE

            (it.findViewById<View?>(playerViewIds.titleId))?.visibility =
                if (!isFullscreen) View.VISIBLE else View.INVISIBLE
            (it.findViewById<View?>(playerViewIds.containerId))?.let {
                (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Non-fullscreen gives the container a 44 dp top margin and a height of 0
                    // (match constraints); fullscreen removes the margin and fills the parent.
                    topMargin = if (isFullscreen) {
                        0
                    } else {
                        44.dpToPx()
                    }
                    height = if (isFullscreen) {
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    } else {
                        0
                    }
                }.let { lp -> it.layoutParams = lp }
            }
            // Recording the state makes a repeat call with the same value a no-op.
            it.setTag(playerViewIds.fullscreenTagId, isFullscreen)
            logDebug("updateFullscreenView: isFullscreen=$isFullscreen", TAG)
        }
    }

    /**
     * Returns the updated item view, or null when nothing is visible; the flag is stored either
     * way for later attachments.
     */
    fun setFullscreen(isFullscreen: Boolean): View? {
        fullscreen = isFullscreen
        // only the first visible item is updated
        val holder = findFirstVisibleViewHolder() ?: return null
        return holder.itemView.also {
            updateFullscreenView(it, isFullscreen)
        }
    }

    private fun cancelPendingPlay() = recyclerView.removeCallbacks(playRunnable)

    fun findFirstVisiblePosition(): Int {
        // Returns -1 both when there is no layout manager and when no position is found.
        return recyclerLayoutManager?.requireFirstVisibleItemPosition(-1) ?: -1
    }

    fun findFirstVisibleViewHolder(): RecyclerView.ViewHolder? {
        val pos = findFirstVisiblePosition()
        return if (pos < 0) null else getViewHolderAt(pos)
    }

    fun getViewHolderAt(pos: Int): RecyclerView.ViewHolder? {
        // Uses the layout position, so the lookup matches what is laid out now; it returns null
        // for a position that is not laid out.
        return recyclerView.findViewHolderForLayoutPosition(pos)
    }

    fun findVisiblePlayerView(): IxrotorPlayerView? {
        val pos = findFirstVisiblePosition()
        // Null when the item has no view with playerViewId.
        return if (pos < 0) null else getViewHolderAt(pos)?.itemView?.findViewById(playerViewId)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Removes the three listeners added in init.
        recyclerAdapter?.unregisterAdapterDataObserver(adapterDataObserver)
        recyclerView.removeOnChildAttachStateChangeListener(childAttachStateChangeListener)
        recyclerView.removeOnScrollListener(scrollListener)
    }
}
