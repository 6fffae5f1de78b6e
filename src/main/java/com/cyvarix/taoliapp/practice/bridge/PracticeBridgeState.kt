package com.cyvarix.taoliapp.practice.bridge

/**
 * Immutable page state. Each change is made by copying it with new values.
 */
data class PracticeBridgeState(
    val isLoading: Boolean = false,
    val orderVisible: Boolean = true,
    val index: Int = 0,
    val size: Int = 0,
    /**
     * A new value on every countdown change; negative when the countdown stops.
     */
    val countdownNotify: Int = 0,
    val isShowLoading: Boolean = false,
    val isShowErrorPage: Boolean = false,
    val isShowExitTipsDialog: Boolean = false,
    val exitTipsShowing: Boolean = false,
    val isAutoFrozen: Boolean = false,
    val isAutoReply: Boolean = false,
    /**
     * Answer rounds so far and whether the last answer was correct.
     */
    val evaluateTuple: Pair<Int, Boolean> = 1 to false,
)
