/*
 * Turns a polled AI evaluation status into a result on mAiEvaluationResultLiveData. FAILED or
 * ERROR, matched in any letter case, posts a failure bean. RUNNING suspends for
 * QUERY_AI_EVALUATION_RESULT_INTERVAL and queries again with mStartAiEvaluationBean. Any other
 * status posts a rebuilt copy of the response.
 */
package com.teldara.practise.viewmodel

import com.blankj.utilcode.util.StringUtils
import com.teldara.practise.R
import com.teldara.practise.bean.AiEvaluationResultBean
import com.teldara.practise.bean.EvaluationResult
import app.strings.ResourceStrings
import kotlinx.coroutines.delay

internal suspend fun BasePracticeViewModel.handleAiEvaluationResult(aiEvaluationResultBean: AiEvaluationResultBean) {
    if (StringUtils.equalsIgnoreCase(aiEvaluationResultBean.status, "FAILED") ||
        StringUtils.equalsIgnoreCase(aiEvaluationResultBean.status, "ERROR")
    ) {
        mAiEvaluationResultLiveData.value = AiEvaluationResultBean(isSuccess = false)
    } else if (StringUtils.equalsIgnoreCase(aiEvaluationResultBean.status, "RUNNING")) {
        // The field is read once into a local so the null check smart-casts. Without the start
        // bean there is nothing to query again, so a failure with the retry message is posted.
        val startAiEvaluationBean = mStartAiEvaluationBean
        if (startAiEvaluationBean == null) {
            mAiEvaluationResultLiveData.value = AiEvaluationResultBean(
                isSuccess = false,
                errorMsg = ResourceStrings.getString(R.string.practise_tip_result_obtain_fail_retry)
            )
        } else {
            // Evaluation still running: poll again after the interval
            delay(QUERY_AI_EVALUATION_RESULT_INTERVAL)
            queryAiEvaluationResult(startAiEvaluationBean)
        }
    } else {
        // A missing result is replaced by a zeroed EvaluationResult whose fullScore falls back to
        // 0, so observers always get a result; for example, fullScore 10 with no result gives
        // score 0 of 10.
        val mAiEvaluationResultBean = AiEvaluationResultBean(
            questionCode = aiEvaluationResultBean.questionCode,
            questionId = aiEvaluationResultBean.questionId,
            result = aiEvaluationResultBean.result ?: EvaluationResult(
                score = 0,
                reason = "",
                correct = 0,
                fullScore = aiEvaluationResultBean.fullScore ?: 0, referenceAnswer = ""
            ),
            isSuccess = aiEvaluationResultBean.isSuccess,
            status = aiEvaluationResultBean.status,
            fullScore = aiEvaluationResultBean.fullScore,
            errorMsg = aiEvaluationResultBean.errorMsg,
            processInstanceId = aiEvaluationResultBean.processInstanceId
        )
        mAiEvaluationResultLiveData.value = mAiEvaluationResultBean
    }
}
