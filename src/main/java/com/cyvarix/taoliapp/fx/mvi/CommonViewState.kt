package com.cyvarix.taoliapp.fx.mvi

/**
 * Visibility of the screen shared by every MviViewModel: whether it is active now, and how it
 * became visible or invisible last (first show, show again, hide again); null means not told.
 */
data class CommonViewState(
    val isActive: Boolean = false,
    val isFirstVisible: Boolean? = null,
    val isReVisible: Boolean? = null,
    val isReInvisible: Boolean? = null,
)
