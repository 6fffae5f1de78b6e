package com.cyvarix.taoliapp.study

/**
 * Immutable study bridge snapshot; defaults are not refreshing and no types selected.
 */
data class StudyBridgeState(
    val refresh: Boolean = false,
    val typeIds: List<Int> = emptyList()
)
