/*
 * Sealed set of inputs the beginner view model's process method reacts to.
 */
package com.cyvarix.taoliapp.roadmap.beginner

/**
 * MVI 模式的 Event（用户操作意图）
 */
sealed class BeginnerEvent {
    /**
     * 点击开始按钮
     */
    object StartClicked : BeginnerEvent()

    /**
     * 发生错误
     */
    class ErrorCode(val code: Int) : BeginnerEvent()

    /**
     * Sent each time the final step's view is created.
     */
    object Load : BeginnerEvent()
}
