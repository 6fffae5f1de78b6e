/*
 * Reads first and last visible item positions from a RecyclerView's layout manager, falling back
 * to a caller-supplied def, and adds helpers to fetch an item view, turn off item animations and
 * name scroll states. RecyclerView functions pass def on to LayoutManager functions, which choose
 * the query by manager type. The "Or" variants then assert a non-null result.
 */
package com.cyvarix.taoliapp.fx.common.util

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Returns null when there is no layout manager, the position is not laid out, or the lookup
 * throws.
 */
fun RecyclerView.getItemViewAt(position: Int): View? {
    return try {
        this.layoutManager?.findViewByPosition(position)
    } catch (ignore: Exception) {
        null
    }
}

/**
 * 当前页面第一个可见项的位置，找不到时返回 def
 * @param def Int
 * @return Int
 */
fun RecyclerView.findFirstVisibleItemPositionOr(def: Int): Int {
    // def is non-null, so so is the result: linear managers return an Int, and every other path
    // falls back to def.
    return findFirstVisibleItemPosition(def)!!
}

/**
 * 当前页面第一个可见项的位置，找不到时返回 def
 * @param def Int?
 * @return Int?
 */
fun RecyclerView.findFirstVisibleItemPosition(def: Int? = null): Int? {
    // With no layout manager, the safe call yields null, so def is returned.
    return this.layoutManager?.findFirstVisibleItemPosition(def) ?: def
}

fun RecyclerView.findFirstCompletelyVisibleItemPositionOr(def: Int): Int {
    return findFirstCompletelyVisibleItemPosition(def)!!
}

fun RecyclerView.findFirstCompletelyVisibleItemPosition(def: Int? = null): Int? {
    return this.layoutManager?.findFirstCompletelyVisibleItemPosition(def) ?: def
}

fun RecyclerView.LayoutManager.findFirstVisibleItemPositionOr(def: Int? = null): Int {
    return this.findFirstVisibleItemPosition(def)!!
}

fun RecyclerView.LayoutManager.findFirstCompletelyVisibleItemPositionOr(def: Int? = null): Int? {
    return findFirstCompletelyVisibleItemPosition(def)
}

fun RecyclerView.LayoutManager.findFirstVisibleItemPosition(def: Int? = null): Int? {
    // def survives only for unmatched manager types; linear and grid managers return the library
    // value, so an empty list gives NO_POSITION (-1), not def.
    var position = def
    when (this) {
        is GridLayoutManager -> position = findFirstVisibleItemPosition()
        is LinearLayoutManager -> position = findFirstVisibleItemPosition()
        is StaggeredGridLayoutManager -> position = this.findFirstVisibleItemPositions(null)?.minOrNull() ?: def
    }
    return position
}

fun RecyclerView.LayoutManager.findFirstCompletelyVisibleItemPosition(def: Int? = null): Int? {
    // Same dispatch as the first-visible lookup, using complete visibility; for staggered grids
    // the smallest span entry wins, e.g. spans [3, 5] give 3.
    var position = def
    when (this) {
        is GridLayoutManager -> position = findFirstCompletelyVisibleItemPosition()
        is LinearLayoutManager -> position = findFirstCompletelyVisibleItemPosition()
        is StaggeredGridLayoutManager -> position = this.findFirstCompletelyVisibleItemPositions(null)?.minOrNull() ?: def
    }
    return position
}

/**
 * 当前页面最后一个可见项的位置，找不到时返回 def
 * @param def Int
 * @return Int
 */
fun RecyclerView.findLastVisibleItemPositionOr(def: Int): Int {
    return findLastVisibleItemPosition(def)!!
}

/**
 * 当前页面最后一个可见项的位置，找不到时返回 def
 * @param def Int?
 * @return Int?
 */
fun RecyclerView.findLastVisibleItemPosition(def: Int? = null): Int? {
    return this.layoutManager?.findLastVisibleItemPosition(def) ?: def
}

/**
 * 当前页面最后一个可见项的位置，找不到时返回 def
 * @param def Int
 * @return Int
 */
fun RecyclerView.LayoutManager.findLastVisibleItemPositionOr(def: Int): Int {
    return this.findLastVisibleItemPosition(def)!!
}

/**
 * 当前页面最后一个可见项的位置，找不到时返回 def
 * @param def Int?
 * @return Int?
 */
fun RecyclerView.LayoutManager.findLastVisibleItemPosition(def: Int? = null): Int? {
    var find: Int? = def
    when (this) {
        is GridLayoutManager -> {
            find = findLastVisibleItemPosition()
        }
        is LinearLayoutManager -> {
            find = findLastVisibleItemPosition()
        }
        is StaggeredGridLayoutManager -> {
            // For staggered grids the largest span entry is taken, e.g. spans [7, 8] give 8.
            find = when (val findLastVisibleItemPositions = findLastVisibleItemPositions(null)) {
                null -> def
                else -> {
                    val last = findLastVisibleItemPositions.maxOrNull()
                    // An empty span array has no max, so def is used.
                    if (last == null) {
                        def
                    } else {
                        last
                    }
                }
            }
        }
    }
    return find
}

fun RecyclerView.weakenViewAnimations() {
    itemAnimator?.run {
        // Zero durations make adds, moves, removes and changes apply at once.
        this.changeDuration = 0
        this.addDuration = 0
        this.moveDuration = 0
        this.removeDuration = 0
        if (this is SimpleItemAnimator) {
            // Without change animations, notifyItemChanged rebinds the same holder instead of
            // cross-fading two.
            this.supportsChangeAnimations = false
        }
    }
}

/**
 * RecyclerView 滚动状态转成字符串
 * @param state Int
 * @return String
 */
fun RecyclerView.scrollStateName(state: Int): String {
    // Any other value, including an unknown int, is reported as "idle".
    return when (state) {
        RecyclerView.SCROLL_STATE_DRAGGING -> "dragging"
        RecyclerView.SCROLL_STATE_SETTLING -> "settling"
        else -> "idle"
    }
}
