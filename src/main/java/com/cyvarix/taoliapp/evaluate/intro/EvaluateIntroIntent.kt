/*
 * User clicks on the intro screen, sent to EvaluateIntroViewModel.process, which maps each one to
 * an EvaluateIntroEffect.
 */
package com.cyvarix.taoliapp.evaluate.intro

sealed class EvaluateIntroIntent {

    /**
     * Handled like ClickFinishIntent: both emit FinishEffect at once.
     */
    object ClickBackIntent : EvaluateIntroIntent()

    //点击开始测评
    object ClickStartIntent : EvaluateIntroIntent()

    //点击关闭按钮
    object ClickCloseIntent : EvaluateIntroIntent()

    //点击参加全部评估
    object ClickEvaluateIntent : EvaluateIntroIntent()

    //点击完成评估
    object ClickFinishIntent : EvaluateIntroIntent()

    object ClickHistoryIntent : EvaluateIntroIntent()

}
