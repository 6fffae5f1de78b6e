/*
 * Stores the AI evaluation bean on the view model, then queries its result.
 */
package com.teldara.practise.viewmodel

import com.teldara.practise.bean.StartAiEvaluationBean

internal suspend fun BasePracticeViewModel.applyAiEvaluation(bean: StartAiEvaluationBean) {
    mStartAiEvaluationBean = bean
    queryAiEvaluationResult(bean)
}
