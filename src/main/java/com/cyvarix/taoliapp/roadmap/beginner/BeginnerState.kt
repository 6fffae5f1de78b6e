package com.cyvarix.taoliapp.roadmap.beginner

/**
 * MVI 模式的 State（完整的 UI 状态）
 */
data class BeginnerState(
    val type: Int = 0,
)
