/*
 * Base scroll listener that tags each scroll callback with whether a user gesture caused it. A
 * touch listener tracks finger-down state, and the flag stays set until the scroll returns to
 * idle, so a fling's settling phase still counts as a user scroll. Subclasses override the two
 * open methods.
 */
package com.cyvarix.taoliapp.study.video.detail

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

open class RecyclerViewScrollerListener(
    recyclerView: RecyclerView
) : RecyclerView.OnScrollListener() {

    var fromUser = false

    var onUserTouch = false

    init {
        // Replaces any touch listener on the RecyclerView; returning false leaves the event to
        // normal handling, so scrolling still works.
        recyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                onUserTouch = true
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                onUserTouch = false
            }
            return@setOnTouchListener false
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING || onUserTouch) {
            fromUser = true
        }
        onScrollStateChanged(fromUser, recyclerView, newState)

        // Reset after the callback, so the idle notification itself still reports fromUser as
        // true.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fromUser = false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onScrolled(fromUser, recyclerView, dx, dy)
    }

    open fun onScrollStateChanged(
        fromUser: Boolean,
        recyclerView: RecyclerView,
        newState: Int
    ) {

    }

    open fun onScrolled(fromUser: Boolean, recyclerView: RecyclerView, dx: Int, dy: Int) {

    }
}
