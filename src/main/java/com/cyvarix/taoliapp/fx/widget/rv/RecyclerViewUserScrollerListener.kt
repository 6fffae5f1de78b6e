/*
 * Tells subclasses, through onScrollStateUpdated and onUserScrolled, whether each scroll event
 * comes from the user's finger or from code. A touch listener on the list tracks whether a finger
 * is down, and scroll state changes turn that into a userScrolling flag. The constructor does not
 * add this object as a scroll listener, so callbacks start only after it is registered.
 */
package com.cyvarix.taoliapp.fx.widget.rv

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

@SuppressLint("ClickableViewAccessibility")
open class RecyclerViewUserScrollerListener(recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {
    var touchActive = false
    var userScrolling = false

    init {
        // Replaces any touch listener on the list and returns false, so the list still handles
        // every touch.
        recyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchActive = true
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                touchActive = false
            }
            false
        }
    }

    open fun onScrollStateUpdated(isUserScrolling: Boolean, recyclerView: RecyclerView, newState: Int) {
    }

    open fun onUserScrolled(isUserScrolling: Boolean, recyclerView: RecyclerView, dx: Int, dy: Int) {
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Once set, the flag stays true through settling after a fling.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING || touchActive) {
            userScrolling = true
        }

        onScrollStateUpdated(userScrolling, recyclerView, newState)

        // Cleared after the callback, so the idle update itself still reports true.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            userScrolling = false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onUserScrolled(userScrolling, recyclerView, dx, dy)
    }
}
