/*
 * Extensions for RecyclerView that turn off item animations, look up visible positions with a
 * default value, and refresh a single item only under guarded conditions. notifyItemChangedSafely
 * is the main path. It checks the adapter, then the position against the item count, then the view
 * type against isFixedViewType, then the position against the visible range. At the first failed
 * check it logs and returns false; otherwise it hands the notify to notifyItemChangedAction inside
 * a main-thread block. That inline helper records the dispatch in a shared BooleanRef, which the
 * caller reads to produce its return value.
 */
package com.cyvarix.taoliapp.fx.common.util

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.jvm.internal.Ref

/**
 * Passing a payload lets the adapter bind a partial update, while the no-payload call rebinds the
 * whole item. The flag is set after either branch.
 */
inline fun notifyItemChangedAction(payload: Any?, adapter: RecyclerView.Adapter<*>, position: Int, modified: Ref.BooleanRef) {
    if (payload != null) {
        adapter.notifyItemChanged(position, payload)
    }
    else {
        adapter.notifyItemChanged(position)
    }
    modified.element = true
}

fun RecyclerView.disableItemAnimations() {
    (itemAnimator)?.apply {
        changeDuration = 0
        addDuration = 0
        moveDuration = 0
        removeDuration = 0

        // Only SimpleItemAnimator exposes supportsChangeAnimations, so only that subtype has it
        // switched off; the zero durations apply to any animator.
        if (this is SimpleItemAnimator)
            supportsChangeAnimations = false
    }
}

fun RecyclerView.requireFirstCompletelyVisibleItemPosition(defValue: Int): Int =
        findFirstCompletelyVisibleItemPosition(defValue)!!

inline fun RecyclerView.LayoutManager.findFirstCompletelyVisibleItemPositionOrNull(defValue: Int? = null): Int? =
        findFirstCompletelyVisibleItemPosition(defValue)

fun RecyclerView.requireFirstVisibleItemPosition(defValue: Int): Int =
        findFirstVisibleItemPosition(defValue)!!

fun RecyclerView.LayoutManager.requireFirstVisibleItemPosition(defValue: Int? = null): Int =
        findFirstVisibleItemPosition(defValue)!!

fun RecyclerView.requireLastVisibleItemPosition(defValue: Int): Int =
        findLastVisibleItemPosition(defValue)!!

fun RecyclerView.LayoutManager.requireLastVisibleItemPosition(defValue: Int): Int =
        findLastVisibleItemPosition(defValue)!!

/**
 * A missing layout manager and any exception thrown by the lookup both turn into null.
 */
fun RecyclerView.findViewAtPositionOrNull(position: Int): View? =
        try {
            layoutManager?.findViewByPosition(position)
        }
        catch (e: Exception) {
            null
        }

/**
 * Every value that is not dragging or settling, not only SCROLL_STATE_IDLE, is reported as "idle".
 */
fun scrollStateName(scrollState: Int) = when (scrollState) {
    RecyclerView.SCROLL_STATE_DRAGGING -> "dragging"
    RecyclerView.SCROLL_STATE_SETTLING -> "settling"
    else -> "idle"
}

/**
 * View types that notifyItemChangedSafely never refreshes.
 */
fun isFixedViewType(viewType: Int) = when (viewType) {
    268436821 -> true
    268435729 -> true
    268436275 -> true
    268436002 -> true
    else -> false
}

fun RecyclerView.notifyItemChangedSafely(position: Int, payload: Any? = null): Boolean {
    val modified: Ref.BooleanRef = Ref.BooleanRef()

    val adapter = adapter ?: run {
        "$this#notifyItemChangedSafety: adapter is null".logD()
        return@notifyItemChangedSafely false
    }

    val itemCount = adapter.itemCount
    // For example, with 5 items a position of 5 is rejected here, while 4 goes on to the view-type
    // check.
    if (itemCount == 0 || position >= itemCount) {
        "$this#notifyItemChangedSafety: count is 0 or position($position) >= count".logD()
        return@notifyItemChangedSafely false
    }

    val viewType = adapter.getItemViewType(position)
    if (isFixedViewType(viewType)) {
        "$this#notifyItemChangedSafety: fixed type($viewType)".logD()
        return@notifyItemChangedSafely false
    }

    val firstPosition = requireFirstVisibleItemPosition(-1)
    val lastPosition = requireLastVisibleItemPosition(-1)

    "$this#notifyItemChangedSafety: first=$firstPosition, last=$lastPosition".logD()

    // For example, with items 3 through 8 on screen, position 10 returns false here, while
    // position 5 goes on to the notify.
    if (position !in firstPosition..lastPosition) {
        "$this#notifyItemChangedSafety: illegal position($position) at [$firstPosition, $lastPosition]".logD()
        return@notifyItemChangedSafely false
    }

    //需要在主线程执行
    MainThreadUtils.runOnMainThread {
        notifyItemChangedAction(payload, adapter, position, modified)
    }

    return@notifyItemChangedSafely modified.element;
}
