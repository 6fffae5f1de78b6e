/*
 * Picks one video in a RecyclerView and auto-plays it. Scroll and adapter events post a task on
 * the RecyclerView with a 500 ms delay. The task looks for the first visible child whose
 * playerViewId view is an AutoIxrotorPlayerView that is at least 90% visible. It releases the
 * previously held player if the target changed, and starts the target unless its player has
 * already started. The host calls attachToRecyclerView, then onResume, onPause and onDestroy. The
 * adapter observer is registered only if an adapter is already set at attach time.
 */
package com.cyvarix.taoliapp.media

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyvarix.taoliapp.fx.common.util.findFirstVisibleItemPositionOr
import com.cyvarix.taoliapp.fx.common.util.findLastVisibleItemPositionOr
import com.cyvarix.taoliapp.fx.common.util.logd

private const val TAG = "AutoPlayFinder"

class AutoPlayFinder(private var playerViewId: Int = 0) {

    /**
     * Reused across findTargetView calls to avoid allocation and cleared before each measurement.
     */
    private var viewRect = Rect()
    private var recyclerView: RecyclerView? = null
    private var playerView: AutoIxrotorPlayerView? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        // Set only by real movement, so an idle transition after a touch that did not move the
        // list does not trigger autoplay.
        var scrolled = false

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dx != 0 || dy != 0) {
                scrolled = true
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Any non-idle state (dragging or settling) cancels a pending task, so playback never
            // starts mid-scroll.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (scrolled) {
                    scrolled = false
                    // 滚动结束，且确实有过滚动，那么开始自动播放视频
                    delayAutoPlayTargetVideo()
                }
            } else {
                // 滚动过程中，停止定时任务
                recyclerView.removeCallbacks(autoPlayTargetVideoTask)
            }
        }
    }

    /**
     * Inserts and moves are not overridden and so do not reschedule autoplay.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            delayAutoPlayTargetVideo()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            delayAutoPlayTargetVideo()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            delayAutoPlayTargetVideo()
        }
    }

    /**
     * Re-attaching the same RecyclerView is a no-op. Passing null only detaches the old one.
     */
    fun attachToRecyclerView(newRecyclerView: RecyclerView?) {
        if (recyclerView != newRecyclerView) {
            destroyCallbacks()

            recyclerView = newRecyclerView

            setupCallbacks()
        }
    }

    private fun setupCallbacks() {
        recyclerView?.run {
            addOnScrollListener(scrollListener)
            adapter?.registerAdapterDataObserver(dataObserver)
        }
    }

    private fun destroyCallbacks() {
        recyclerView?.run {
            removeOnScrollListener(scrollListener)
            // unregisterAdapterDataObserver throws when the observer was never registered, for
            // example when the adapter was set after attaching or was swapped. That exception is
            // swallowed here.
            try {
                adapter?.unregisterAdapterDataObserver(dataObserver)
            } catch (e: Exception) {
            }
        }
    }

    private val autoPlayTargetVideoTask = Runnable {
        autoPlayTargetVideo()
    }

    /**
     * When no target is found, this.playerView becomes null and the else branch runs, so nothing
     * starts.
     */
    private fun autoPlayTargetVideo() {
        val playerView = findTargetView()
        if (this.playerView != playerView) {
            stopPlayTargetVideo()

            this.playerView = playerView
        }

        val willPlay = this.playerView?.player?.isStarted() == false
        if (willPlay) {
            this.playerView?.start()
        } else {
            "autoPlayTargetVideo: playing and ignore".logd(TAG)
        }
    }

    /**
     * Removing before posting debounces the task: a burst of events collapses into one run 500 ms
     * after the last event.
     */
    private fun delayAutoPlayTargetVideo() {
        recyclerView?.run {
            removeCallbacks(autoPlayTargetVideoTask)
            postDelayed(autoPlayTargetVideoTask, 500)
        }
    }

    fun onResume() {
        delayAutoPlayTargetVideo()
    }

    fun onPause() {
        stopPlayTargetVideo()
    }

    fun onDestroy() {
        destroyCallbacks()
    }

    private fun stopPlayTargetVideo() {
        recyclerView?.removeCallbacks(autoPlayTargetVideoTask)

        // Only a started player is released, and the playerView reference is kept for the next
        // comparison.
        val willStop = this.playerView?.player?.isStarted() ?: false
        if (willStop) {
            this.playerView?.releasePlayer()
        }
    }

    /**
     * Assumes layout child index i matches adapter position first+i. For example, first=3 and
     * last=5 give count=3, so children 0..2 are checked and positions 3..5 are logged. With no
     * visible items, both fallbacks are 0, so only child 0 is checked, if it exists.
     */
    private fun findTargetView(): AutoIxrotorPlayerView? {
        val layoutManager = recyclerView?.layoutManager ?: return null
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPositionOr(0)
        val lastVisiblePosition = layoutManager.findLastVisibleItemPositionOr(0)
        val count = lastVisiblePosition - firstVisiblePosition + 1

        for (i in 0 until count) {
            val childView = layoutManager.getChildAt(i) ?: continue
            val childPlayerView = childView.findViewById<View>(playerViewId)

            if (childPlayerView is AutoIxrotorPlayerView) {
                viewRect.setEmpty()
                childPlayerView.getLocalVisibleRect(viewRect)
                // The visible part must fit within the layout manager's height and cover at least
                // 9/10 of the view. For example, a 400 px view needs 360 px shown.
                if (viewRect.top >= 0 && viewRect.bottom <= layoutManager.height
                    && viewRect.bottom - viewRect.top >= childPlayerView.height * 9f / 10
                ) {
                    "findTargetView: position=${firstVisiblePosition + i}".logd(TAG)
                    return childPlayerView
                }
            }
        }
        return null
    }
}
