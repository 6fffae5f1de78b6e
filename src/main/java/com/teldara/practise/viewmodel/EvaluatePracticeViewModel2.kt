/*
 * Runs an evaluation session one question at a time. Each submitThenGetQuestion call sends the
 * previous answer to the repository, or only the report ID on the first call, and caches the
 * returned question in innerEvaluatePracticeList. The same question is then published through
 * evaluatePracticeBeanLiveData. The callbacks passed to requestApi map the request to page states:
 * loading at start unless silent, success when data arrives, and an error or network-error state
 * on failure. evaluateReportId is generated lazily once per instance, so every submission from
 * this ViewModel shares it.
 */
package com.teldara.practise.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.NetworkUtils
import com.teldara.practise.bean.EvaluatePracticeBean
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean

import java.io.File
import java.util.UUID

import ui.model.StateFactory

/**
 * 测评模块 ViewModel
 */
class EvaluatePracticeViewModel2 : BasePracticeViewModel() {

    companion object {
        private const val TAG = "EvaluatePracticeViewModel2"
    }

    var startTimestamp = 0L

    /**
     * （缓存）测评的题目列表
     */
    private val innerEvaluatePracticeList = mutableListOf<EvaluatePracticeBean>()

    /**
     * 测评题目数据
     */
    val evaluatePracticeBeanLiveData = MutableLiveData<EvaluatePracticeBean?>()

    /**
     * 测评报告 ID
     */
    val evaluateReportId by lazy { UUID.randomUUID().toString() }

    private fun getAnswerType(skipNext: String?): Int {
        // Only the exact string "NO" gives answer type 2; null or any other value gives 1.
        return if ("NO" == skipNext) 2 else 1
    }

    private fun getStatus(answer: String? = null): Int {
        // Only the exact string "1" counts as correct; null or any other text is recorded as 2.
        return if ("1" == answer) 1 else 2//答案（答对：1，答错：2）
    }

    /**
     * 提交答案并获取测评题目
     * @param currentPracticeId 当前题目 ID，为空时取 answerBean 的 ID
     */
    fun submitThenGetQuestion(
        currentPracticeId: String?,
        answerBean: PracticeProcessAnswerRecordBean? = null,
        silent: Boolean = false,
        isFirst: Boolean = false
    ) {
        val answerContent = answerBean?.answerContent
        var audioFile: File? = null
        requestApi(
            apiFn = {
                if (isFirst) {
                    // The first request carries only the report ID, so any answerBean passed with
                    // isFirst is ignored.
                    mRepository.submitThenGetQuestion(
                        requestId = evaluateReportId,
                    )
                } else {
                    val status = getStatus(answerBean?.answer)
                    val answerType = getAnswerType(answerBean?.skipNext)
                    // A non-null currentPracticeId always wins, even when answerBean has its own
                    // id.
                    val practiceId = currentPracticeId ?: answerBean?.id
                    val optionId = answerBean?.optionId
                    mRepository.submitThenGetQuestion(
                        evaluateReportId,
                        null,
                        status,
                        answerType,
                        null,
                        practiceId,
                        null,
                        optionId,
                        answerContent,
                        null,
                        null,
                        audioFile,
                    )
                }
            },
            callbacks = {
                onStart {
                    // Silent calls leave the current state as it is while the next question loads.
                    if (!silent) {
                        changeStateful(StateFactory.loading())
                    }
                }
                onSingleFallback { data ->
                    innerEvaluatePracticeList.add(data)
                    evaluatePracticeBeanLiveData.value = data
                    val oldValue = statefulAction.value
                    // A current stateful of 2 is kept; any other state, including none, becomes
                    // success.
                    if (oldValue?.stateful != 2) {
                        changeStateful(StateFactory.success())
                    }
                }
                canRetry {
                    true
                }
                onError {
                    // Connectivity is checked only at failure time, to choose between the generic
                    // error state and the network-error state.
                    if (NetworkUtils.isConnected()) {
                        changeStateful(StateFactory.error())
                    } else {
                        changeStateful(StateFactory.networkError())
                    }
                }
            }
        )
    }

}
