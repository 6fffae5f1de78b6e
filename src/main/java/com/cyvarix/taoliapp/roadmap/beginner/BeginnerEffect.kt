package com.cyvarix.taoliapp.roadmap.beginner

/**
 * MVI 模式的 Effect（一次性事件）
 */
sealed class BeginnerEffect {
    /**
     * 继续流程
     */
    object Proceed : BeginnerEffect()

    /**
     * 显示错误消息
     */
    class ShowMessage(val code: Int) : BeginnerEffect()
}
