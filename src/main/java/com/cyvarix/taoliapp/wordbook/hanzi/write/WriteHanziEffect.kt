/*
 * One-shot signals that WriteHanziViewModel sends alongside its state, such as the completion
 * animation.
 */
package com.cyvarix.taoliapp.wordbook.hanzi.write

sealed class WriteHanziEffect {
    object DismissEffect : WriteHanziEffect()

    // 显示完成动画
    object ShowCompletionEffect : WriteHanziEffect()
}
