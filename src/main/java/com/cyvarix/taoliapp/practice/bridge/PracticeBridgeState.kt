package com.cyvarix.taoliapp.practice.bridge

/**
 * Immutable page state. Each change is made by copying it with new values.
 */
data class PracticeBridgeState(
    val isLoading: Boolean = false,
    val index: Int = 0,
    val size: Int = 0,
    val countdownValue: Int = 0,
    val isShowLoading: Boolean = false,
    val isShowErrorPage: Boolean = false,
    val isShowExitTipsDialog: Boolean = false,
    val countdownNotify: Pair<Int, Boolean>? = null
)
