/*
 * Builds a PracticeAnswerDisplayBean for the answer display page from an AnswerResult and
 * publishes it through practiceAnswerDisplayLiveData. handleAnswerResult runs in viewModelScope.
 * It first makes a new copy of the question detail by serializing it to JSON and parsing it back
 * on the IO dispatcher. It then combines that copy with the answer, feedback and parse flag from
 * the result.
 */
package com.teldara.practise.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.teldara.practise.bean.AnswerResult
import com.teldara.practise.bean.PracticeAnswerDisplayBean
import com.teldara.practise.bean.PractiseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.async.Logger2

/**
 * 答案展示页面的viewModel
 */
class PractiseAnswerDisplayViewModel : BasePracticeViewModel() {

    companion object {
        private const val TAG: String = "PractiseAnswerDisplayViewModel"
    }

    val practiceAnswerDisplayLiveData = MutableLiveData<PracticeAnswerDisplayBean>()

    /**
     * If the Gson round trip fails, the exception is logged and null is returned, so the bean ends
     * up with a null question detail and nothing is thrown.
     */
    private suspend fun createPractiseBean(practiseBean: PractiseBean?): PractiseBean? {
        try {
            return withContext(Dispatchers.IO) {
                return@withContext GsonUtils.fromJson(
                    GsonUtils.toJson(practiseBean),
                    PractiseBean::class.java
                )
            }
        } catch (e: Exception) {
            Logger2.error("$TAG createPractiseBean Exception...", e)
        }
        return null
    }

    fun handleAnswerResult(answerResult: AnswerResult) {
        viewModelScope.launch {
            val questionDetail = createPractiseBean(answerResult.questionDetail)
            val practiceAnswerDisplayBean =
                PracticeAnswerDisplayBean(
                    questionDetail,
                    answerResult.yourAnswerInfo,
                    answerResult.feedbackInfo,
                    answerResult.hasParsed
                )
            // withContext has already returned to viewModelScope's main dispatcher here, so
            // setting value directly is allowed.
            practiceAnswerDisplayLiveData.value = practiceAnswerDisplayBean
        }
    }
}
