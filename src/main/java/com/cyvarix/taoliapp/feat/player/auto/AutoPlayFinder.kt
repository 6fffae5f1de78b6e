/*
 * Picks and plays one AutoIxrotorPlayerView among a RecyclerView's children. A scroll that comes
 * to rest after moving, and adapter change or remove events, each post a check after a 500 ms
 * delay. The check takes the first child whose view with viewId is within the layout's height and
 * at least 9/10 visible. It releases the previous target if the pick changed, then plays the pick
 * unless its player is started. setRecyclerView must be called before schedule does anything.
 */
package com.cyvarix.taoliapp.feat.player.auto

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.requireFirstVisibleItemPosition
import com.cyvarix.taoliapp.fx.common.util.requireLastVisibleItemPosition
import java.lang.ref.WeakReference

class AutoPlayFinder(private val viewId: Int = 0) {

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Set only by real movement, so reaching idle without having moved schedules nothing.
        private var scrolled = false

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dx != 0 || dy != 0) {
                scrolled = true
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Any non-idle state cancels a pending check, so a target is chosen only once
            // scrolling rests.
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    if (scrolled) {
                        scrolled = false
                        scheduleCheck()
                    }
                }

                else -> recyclerView.removeCallbacks(checkRunnable)
            }
        }
    }

    /**
     * Insert and move events are not overridden and do not trigger a check.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            scheduleCheck()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            scheduleCheck()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            scheduleCheck()
        }
    }

    private var recyclerView: RecyclerView? = null
    private val targetRect = Rect()
    /**
     * Held weakly; once the view is collected, get() yields null and the next check treats the
     * target as changed.
     */
    private var playerRef: WeakReference<AutoIxrotorPlayerView>? = null
    private val checkRunnable = Runnable { playTargetVideo() }

    /**
     * Passing the same RecyclerView again does nothing; passing null only removes the listeners.
     */
    fun setRecyclerView(rv: RecyclerView?) {
        if (recyclerView != rv) {
            unregisterListeners()
            recyclerView = rv
            registerListeners()
        }
    }

    private fun playTargetVideo() {
        val newView = findTargetView()

        val old = playerRef?.get()
        // A change includes a switch to null, which releases the old player and stores a reference
        // to null.
        if (old != newView) {
            releaseTarget()
            playerRef = WeakReference(newView)
        }

        val cur = playerRef?.get()
        // Play is called only when the current view's player is not started (idle, as a new or
        // released player is, or stopped); a null target falls through to the log branch.
        if (cur != null && cur.player.isStarted() == false) {
            cur.play()
        } else {
            "autoPlayTargetVideo: playing and ignore".logDebug("AutoPlayFinder")
        }
    }

    /**
     * Each call resets the delay, so a burst of events gives one check 500 ms after the last.
     */
    private fun scheduleCheck() {
        recyclerView?.let {
            it.removeCallbacks(checkRunnable)
            it.postDelayed(checkRunnable, 500L)
        }
    }

    private fun unregisterListeners() {
        recyclerView?.let {
            it.removeOnScrollListener(scrollListener)
            try {
                it.adapter?.unregisterAdapterDataObserver(dataObserver)
            } catch (e: Exception) {
                // the observer may not be registered on this adapter
            }
        }
    }

    private fun findTargetView(): AutoIxrotorPlayerView? {
        recyclerView?.let {
            val lm = it.layoutManager ?: return null
            val firstVisible = lm.requireFirstVisibleItemPosition(0)
            val lastVisible = lm.requireLastVisibleItemPosition(0)
            // Children are walked by index 0..count-1, and the match is logged at adapter position
            // firstVisible + i. For example, with items 3 to 5 visible, count is 3 and children 0
            // to 2 are tried.
            val count = lastVisible - firstVisible + 1
            for (i in 0..<count step 1) {
                val itemView = lm.getChildAt(i) ?: continue
                val pv = itemView.findViewById<View>(viewId)
                if (pv is AutoIxrotorPlayerView) {
                    targetRect.setEmpty()
                    pv.getLocalVisibleRect(targetRect)
                    // 上下可见
                    if (targetRect.top < 0 || targetRect.bottom > lm.height) continue
                    // 高度可见大于 9/10
                    if (targetRect.bottom - targetRect.top < pv.height * 9f / 10) continue
                    "findTargetView: position=${firstVisible + i}".logDebug("AutoPlayFinder")
                    return pv
                }
            }
        }
        return null
    }

    /**
     * Only removes the listeners; the current target keeps playing.
     */
    fun detach() {
        unregisterListeners()
    }

    /**
     * The reference is kept, so a later check that finds the same view plays it again.
     */
    fun release() {
        releaseTarget()
    }

    /**
     * Does nothing until a RecyclerView is set.
     */
    fun schedule() {
        scheduleCheck()
    }

    private fun registerListeners() {
        recyclerView?.let {
            it.addOnScrollListener(scrollListener)
            // The observer goes on whichever adapter is set at this moment.
            it.adapter?.registerAdapterDataObserver(dataObserver)
        }
    }

    private fun releaseTarget() {
        recyclerView?.removeCallbacks(checkRunnable)
        playerRef?.get()?.let {
            // The player is released whether it is stopped or still playing.
            it.releasePlayer()
        }
    }
}
