/*
 * One-shot actions the intro view model emits: open evaluation or history, dismiss the dialog, or
 * finish.
 */
package com.cyvarix.taoliapp.evaluate.intro

sealed class EvaluateIntroEffect {
    //打开评估
    object OpenEvaluateEffect : EvaluateIntroEffect()

    //关闭弹窗
    object DismissEffect : EvaluateIntroEffect()

    //返回上一级
    object FinishEffect : EvaluateIntroEffect()

    object OpenHistoryEffect : EvaluateIntroEffect()
}
