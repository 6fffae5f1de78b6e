package com.cyvarix.taoliapp.practice.bridge

/**
 * UI state for the practice bridge screen. Every field has a default, so an empty instance is
 * valid.
 */
data class PracticeBridgeState(
    val orderVisible: Boolean = true,
    val index: Int = 0,
    val size: Int = 0,
    val countdownNotify: Int = 0,
    val exitTipsShowing: Boolean = false,
    val isAutoFrozen: Boolean = false,
    val isAutoReply: Boolean = false,
    val evaluateTuple: Pair<Int, Boolean> = 1 to false,
)
