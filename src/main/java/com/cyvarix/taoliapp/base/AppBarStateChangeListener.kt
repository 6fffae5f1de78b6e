package com.cyvarix.taoliapp.base

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Turns an app bar's offsets into its state: EXPANDED at offset 0, COLLAPSED once the whole scroll
 * range is scrolled, IDLE in between. [onStateChanged] is called only when the state changes.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, COLLAPSED, IDLE }

    private var currentState: State = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state, verticalOffset)
        }
    }

    open fun onStateChanged(appBarLayout: AppBarLayout?, state: State?, verticalOffset: Int) {
        onStateChanged(appBarLayout, state)
    }

    open fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
    }
}
