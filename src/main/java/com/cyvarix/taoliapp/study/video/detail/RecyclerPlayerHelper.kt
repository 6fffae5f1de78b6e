/*
 * Keeps one video playing in a RecyclerView: the player view inside the first visible item.
 * Adapter changes schedule a debounced play, a scroll reaching idle plays at once, and playTarget
 * pauses the previous player before starting the new one. Lifecycle pause stops the player and
 * holds back any play asked for until resume. A fullscreen flag is applied to the first visible
 * item and to each child as it attaches, with a view tag recording each view's mode so the work is
 * not repeated.
 */
package com.cyvarix.taoliapp.study.video.detail

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView
import com.cyvarix.taoliapp.feat.player.PlayerIds
import com.cyvarix.taoliapp.fx.common.util.findFirstVisibleItemPositionOr
import com.cyvarix.taoliapp.fx.common.util.getDp
import com.cyvarix.taoliapp.fx.common.util.logd

/**
 * Adds itself as a lifecycle observer and adds its listeners in init, then removes them in
 * onDestroy; playerViewId is the id looked up inside an item view to find its player.
 */
class RecyclerPlayerHelper(
    lifecycle: Lifecycle,
    private val recyclerView: RecyclerView,
    private val playerViewId: Int
) : DefaultLifecycleObserver {

    companion object {
        const val TAG = "RecyclerPlayerHelper"

        /**
         * Debounce in milliseconds: each delayPlayTarget call cancels the pending task, so a burst
         * of adapter changes plays once, 500 ms after the last change.
         */
        const val FIND_DELAY_TIME = 500L
    }

    private val adapter get() = recyclerView.adapter

    private val layoutManager get() = recyclerView.layoutManager

    /**
     * The player last chosen by playTarget; it is recorded even when playable is false, so the
     * same player is not picked again.
     */
    private var target: IxrotorPlayerView? = null

    private var isFullscreen = false

    private var isPaused = false

    private var pendingPlay = false

    private val adapterDataObserver by lazy {
        object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                delayPlayTarget()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                delayPlayTarget()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                delayPlayTarget()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                delayPlayTarget()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                delayPlayTarget()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                delayPlayTarget()
            }
        }
    }

    private val onChildAttachStateChangeListener by lazy {
        object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                recoverUxState(view)
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                resetUxState(view)
            }
        }
    }

    /**
     * When false, playTarget still pauses the old player and moves target, but it does not start
     * the new one.
     */
    var playable = true

    private val onScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                "onScrollStateChanged:$newState".logd(TAG)

                // Any scroll state change cancels a scheduled play; reaching idle plays
                // immediately instead of waiting for the delay.
                clearTask()

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playTarget()
                }
            }
        }
    }

    /**
     * One shared Runnable instance, so removeCallbacks in clearTask can find and cancel it.
     */
    private val playTargetTask by lazy {
        Runnable { playTarget() }
    }

    init {
        lifecycle.addObserver(this)

        // Only the adapter attached at construction is observed; if none is attached yet, data
        // changes schedule nothing.
        adapter?.registerAdapterDataObserver(adapterDataObserver)
        recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener)
        recyclerView.addOnScrollListener(onScrollListener)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isPaused = false
        if (pendingPlay) {
            pendingPlay = false
            delayPlayTarget()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        isPaused = true
        // Stopping also clears any scheduled play, so it cannot start after the host pauses.
        stopTargetPlayer()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        clearTask()

        adapter?.unregisterAdapterDataObserver(adapterDataObserver)
        recyclerView.removeOnChildAttachStateChangeListener(onChildAttachStateChangeListener)
        recyclerView.removeOnScrollListener(onScrollListener)
    }

    fun changeUxState(isFullscreen: Boolean) {
        this.isFullscreen = isFullscreen

        // Only the first visible holder is changed here; other children take the mode in
        // recoverUxState when they attach.
        findTargetHolder()?.itemView?.let { itemView ->
            changeScreenMode(itemView, isFullscreen)
        }
    }

    internal fun recoverUxState(view: View) {
        changeScreenMode(view, isFullscreen)
    }

    /**
     * Detached children go back to normal mode, so a recycled view is not reused while still laid
     * out fullscreen.
     */
    internal fun resetUxState(view: View) {
        changeScreenMode(view, false)
    }

    private fun changeScreenMode(view: View, isFullscreen: Boolean) {
        // skip views that are already in the requested mode
        val targetView =
            if (view.getTag(PlayerIds.INSTANCE.fullscreenTagId) ?: false != isFullscreen) {
                view
            } else {
                null
            }
        targetView?.let { itemView ->
            itemView.findViewById<View>(R.id.captions)?.apply {
                visibility = if (isFullscreen) View.GONE else View.VISIBLE
            }

            itemView.findViewById<View>(R.id.videoTitle)?.apply {
                visibility = if (isFullscreen) View.GONE else View.VISIBLE
            }

            // In fullscreen the container fills its parent with no top margin; otherwise a height
            // of 0 lets the ConstraintLayout constraints size it below a 44 dp top margin.
            itemView.findViewById<View>(R.id.videoContainer)?.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = if (isFullscreen) 0 else getDp(44)
                    height = if (isFullscreen) ViewGroup.LayoutParams.MATCH_PARENT else 0
                }
            }

            // The tag records the applied mode for the skip check above.
            itemView.setTag(PlayerIds.INSTANCE.fullscreenTagId, isFullscreen)

            "change screen mode $isFullscreen".logd(TAG)
        }
    }

    internal fun clearTask() {
        recyclerView.removeCallbacks(playTargetTask)
    }

    internal fun delayPlayTarget() {
        clearTask()
        // While paused, only remember the request; onResume schedules it again.
        if (isPaused) {
            pendingPlay = true
            return
        }
        recyclerView.postDelayed(playTargetTask, FIND_DELAY_TIME)
    }

    internal fun playTarget() {
        // A result equal to the current target becomes null, so repeated calls for the same first
        // visible item do nothing, for example after a scroll that settles on the same item.
        val target = getTarget().let {
            if (it == this.target) {
                null
            } else {
                it
            }
        }
        if (target != null) {
            stopTargetPlayer()
            if (playable) {
                target.player.apply {
                    if (isCompleted()) {
                        "playTarget: restart".logd(TAG)
                        restartPlayback()
                    } else {
                        "playTarget: start".logd(TAG)
                        start()
                    }
                }
            } else {
                "playTarget: playable is false, ignore".logd(TAG)
            }
            this.target = target
        }
    }

    private fun stopTargetPlayer() {
        clearTask()
        target?.player?.pause()
    }

    fun getTarget(): IxrotorPlayerView? {
        // Only the first visible position is considered; a negative position, from no layout
        // manager or no visible item, yields null.
        val firstVisiblePosition = findFirstVisiblePosition()
        if (firstVisiblePosition < 0) {
            return null
        }
        return findViewHolder(firstVisiblePosition)?.itemView?.findViewById(playerViewId)
    }

    private fun findTargetHolder(): RecyclerView.ViewHolder? {
        val firstVisiblePosition = findFirstVisiblePosition()
        if (firstVisiblePosition < 0) {
            return null
        }

        return findViewHolder(firstVisiblePosition)
    }

    private fun findFirstVisiblePosition(): Int {
        return layoutManager?.findFirstVisibleItemPositionOr(-1) ?: -1
    }

    private fun findViewHolder(position: Int): RecyclerView.ViewHolder? {
        // Returns null if no laid-out holder is at that position.
        return recyclerView.findViewHolderForLayoutPosition(position)
    }
}
