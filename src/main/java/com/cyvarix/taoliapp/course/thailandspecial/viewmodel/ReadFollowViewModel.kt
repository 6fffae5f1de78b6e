/*
 * Sends recorded read-aloud audio for one subtitle to a report API for scoring, builds the
 * per-subtitle answer list for a whole article, and submits that answer through the same API.
 * evaluateAudio sets isLoadingLiveData to true, then false, and publishes either a
 * ReadFollowRecordBean or an exception. createListenReadAnswerBody reads each subtitle's current
 * record from ReadFollowSubtitleHelper and stamps the body with a fresh doId, which it also hands
 * to ReadFollowReportHelper. listenReadAnswerAdd reports success or failure through
 * answerAddLiveData and ignores new calls while one of its requests is still pending.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.course.thailandspecial.bean.ReadFollowRecordBean
import com.cyvarix.taoliapp.course.thailandspecial.helper.ReadFollowReportHelper
import com.cyvarix.taoliapp.course.thailandspecial.helper.ReadFollowSubtitleHelper
import com.cyvarix.taoliapp.feat.domain.entity.ListenReadAnswerBody
import com.cyvarix.taoliapp.feat.domain.entity.Subtitle
import com.cyvarix.taoliapp.feat.domain.entity.SubtitleReadAnswer
import com.cyvarix.taoliapp.roadmap.station.channel.evaluate.EvaluateMapper
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import network.ApiHolder
import java.io.File

class ReadFollowViewModel: BaseViewModel() {
    companion object {
        /**
         * Per-subtitle answer codes placed in SubtitleReadAnswer.answer.
         */
        private const val CORRECT = 1
        private const val WRONGS = 0
        private const val NO_ANSWER = 2
        const val TAG = "ReadFollowViewModel"
    }

    val readFollowRecordLiveData = MutableLiveData<ReadFollowRecordBean>()
    val exceptionLiveData = MutableLiveData<Exception>()
    val isLoadingLiveData = MutableLiveData<Boolean>()
    /**
     * True while an add-answer request is pending. It is set before the call and cleared in both
     * the success and the error callbacks.
     */
    private var isHandleReadAnswerAdd = false
    val answerAddLiveData = MutableLiveData<Boolean>()

    /**
     * Gives one entry per non-null subtitle, in list order. A null or empty list gives an empty
     * list, and null elements are skipped, so the result can be shorter than the input.
     */
    private fun getSubtitleReadAnswerList(subtitleList: List<Subtitle>?): List<SubtitleReadAnswer> {
        val subtitleReadAnswers: MutableList<SubtitleReadAnswer> = ArrayList()
        if (subtitleList.isNullOrEmpty()) {
            return subtitleReadAnswers
        }
        for (subtitle in subtitleList) {
            if (null == subtitle) {
                continue
            }
            val currentReadFollowRecord = ReadFollowSubtitleHelper.getCurrentReadFollowRecord(subtitle)

            val evaluateEntity = currentReadFollowRecord?.recordResult
            val duration = currentReadFollowRecord?.duration
            // Score falls back to 0 when there is no record. With a record, 75 gives CORRECT (1)
            // and 59 gives WRONGS (0). With no record the answer is NO_ANSWER (2) whatever the
            // score.
            val score = currentReadFollowRecord?.lastResult?.score() ?: 0
            // "YES" marks a subtitle that has no evaluation result to send.
            val isDefault = if (null == evaluateEntity) "YES" else "NO"

            // A recorded answer scoring 60 or more counts as correct
            val answer: Int = if (score >= 60 && evaluateEntity != null) CORRECT
                else if (evaluateEntity == null) NO_ANSWER
                else WRONGS

            // Without an evaluation, only the id, the NO_ANSWER code and isDefault are filled in.
            // The constructor's defaults cover the remaining fields.
            if (null == evaluateEntity) {
                subtitleReadAnswers.add(
                    SubtitleReadAnswer(
                        subtitle.articleSubtitleId,
                        answer = answer,
                        isDefault = isDefault
                    )
                )
            } else {
                subtitleReadAnswers.add(
                    SubtitleReadAnswer(
                        subtitle.articleSubtitleId,
                        evaluateEntity.pronunciationUrl,
                        answer,
                        score,
                        evaluateEntity.pronFluency,
                        evaluateEntity.pronCompletion,
                        evaluateEntity.pronAccuracy,
                        isDefault = isDefault,
                        duration = duration,
                        wordScoreList = evaluateEntity.wordScoreList
                    )
                )
            }
        }

        return subtitleReadAnswers
    }

    fun createListenReadAnswerBody(
        courseId: String,
        unitId: String,
        lessonId: String,
        articleId: String,
        avgScore: Int,
        subtitleList: List<Subtitle>?
    ): ListenReadAnswerBody {
        val subtitleReadAnswerList = getSubtitleReadAnswerList(subtitleList)
        // Current epoch milliseconds as text, so every call yields a new id. It is passed to
        // ReadFollowReportHelper before the body is returned.
        val doId = System.currentTimeMillis().toString()
        ReadFollowReportHelper.updateDoId(doId)
        return ListenReadAnswerBody(
            courseId,
            unitId,
            lessonId,
            articleId,
            avgScore,
            doId,
            subtitleReadAnswerList
        )
    }

    /**
     * Returns without touching any LiveData when the subtitle or its articleSubtitleId is null.
     */
    fun evaluateAudio(file: File, index: Int, subtitle: Subtitle?, duration: Long) {
        if (null == subtitle) {
            return
        }

        val articleSubtitleId = subtitle.articleSubtitleId ?: return

        viewModelScope.fetchApi({
            ApiHolder.reportApi().evaluateAudio(articleSubtitleId, file)
        }) {
            onStart {
                isLoadingLiveData.value = true
            }
            request {
                // 状态改为隐藏
                isLoadingLiveData.value = false
                // The bean carries the raw response together with a score derived from its word
                // score list and a mapped evaluation.
                val evaluateApi = EvaluateMapper.toEvaluateApi(it)
                readFollowRecordLiveData.value = ReadFollowRecordBean(
                    index,
                    subtitle,
                    it,
                    EvaluateMapper.toScore(it.wordScoreList),
                    it.pronunciationUrl,
                    evaluateApi,
                    duration,
                )
            }
            onError {
                // 状态改为隐藏
                isLoadingLiveData.value = false
                // 错误结果，通知界面处理
                exceptionLiveData.value = it
                // Clearing the record after an error means observers of readFollowRecordLiveData
                // must handle null.
                readFollowRecordLiveData.value = null
            }
            onFinally {
                true
            }
        }
    }

    fun listenReadAnswerAdd(params: Map<String, Any>) {
        // Repeated calls while a submission is pending are dropped and produce no LiveData update.
        if (isHandleReadAnswerAdd) return
        isHandleReadAnswerAdd = true
        viewModelScope.fetchApi({
            ApiHolder.reportApi().addListenReadAnswer(params)
        }) {
            onStart {
            }
            request {
                // True signals a completed submission. The error path posts false.
                answerAddLiveData.value = true
                isHandleReadAnswerAdd = false
            }
            onError {
                answerAddLiveData.value = false
                isHandleReadAnswerAdd = false
            }
            onFinally {
                true
            }
        }
    }
}
