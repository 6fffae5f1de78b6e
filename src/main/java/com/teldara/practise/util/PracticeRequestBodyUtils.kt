/*
 * Turns a practice answer record into request-body maps for answer submission and for question
 * favoriting. The answer map includes each optional field only when it is non-null, and it derives
 * correct and optionId from the answer when they are not supplied. When skipNext is "YES", the
 * correctness flag is left out and the answer is reported as 0.
 */
package com.teldara.practise.util

import android.util.ArrayMap
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.PractiseBean

object PracticeRequestBodyUtils {

    /**
     * Maps answer "1" to 1. Any other value, including null, maps to 2.
     */
    private fun getCorrect(bean: PracticeProcessAnswerRecordBean): Int {
        return when {
            bean.answer == "1" -> {
                1
            }
            else -> {
                2
            }
        }
    }

    /**
     * Derives an option id only for questions with exactly two options. Answer "1" picks the first
     * option's id, and any other answer picks the last one. A missing id becomes "".
     */
    private fun getOptionId(bean: PractiseBean, resultData: PracticeProcessAnswerRecordBean): String {
        val optionList = bean.optionList
        if (optionList.isNullOrEmpty()) {
            return ""
        } else {
            if (optionList.size == 2) {
                val firstOptionId = optionList.first().id ?: ""
                val lastOptionId = optionList.last().id ?: ""

                return if (resultData.answer == "1") firstOptionId else lastOptionId
            } else {
                return ""
            }
        }
    }

    fun getPracticeAnswerItemMap(
        practise: PractiseBean,
        bean: PracticeProcessAnswerRecordBean
    ): HashMap<String, Any?> {
        // The string must equal "YES" exactly; any other value, or null, counts as not skipped.
        val isSkipNext = bean.skipNext == "YES"

        // An explicit optionId on the record wins over the one derived from the practice's
        // options.
        val optionId = if (bean.optionId.isNullOrEmpty()) {
            getOptionId(practise, bean)
        } else {
            bean.optionId
        }
        val correct = getCorrect(bean)

        val map = HashMap<String, Any?>()
        // duration is always written, even when it is null, unlike the other fields.
        map["duration"] = bean.duration
        if (!isSkipNext) {
            map["correct"] = correct
        }
        if (!optionId.isNullOrEmpty()) {
            map["optionId"] = optionId
        }
        if (bean.answer != null) {
            // On a skip, a non-null answer such as "1" is sent as the integer 0. A null answer is
            // still left out.
            map["answer"] = if (!isSkipNext) bean.answer else 0
        }
        if (bean.id != null) {
            map["id"] = bean.id
        }
        if (bean.score != null) {
            map["score"] = bean.score
        }
        if (bean.skipNext != null) {
            map["skipNext"] = bean.skipNext
        }
        if (bean.accuracyScore != null) {
            map["accuracyScore"] = bean.accuracyScore
        }
        if (bean.completeScore != null) {
            map["completeScore"] = bean.completeScore
        }
        if (bean.answerContent != null) {
            map["answerContent"] = bean.answerContent
        }
        if (bean.extraAnswer != null) {
            map["extraAnswer"] = bean.extraAnswer
        }
        if (bean.parentId != null) {
            map["parentId"] = bean.parentId
        }
        if (bean.title != null) {
            map["title"] = bean.title
        }
        if (bean.fluentScore != null) {
            map["fluentScore"] = bean.fluentScore
        }
        return map
    }

    /**
     * Builds the favorite request. It returns an empty map when there is no question info, and
     * otherwise always includes courseId.
     */
    fun getQuestionFavoriteMap(
        courseId: String? = null,
        pid: String? = null,
        practiseQuestionInfo: PractiseBean? = null
    ): ArrayMap<String, Any?> {

        val map = ArrayMap<String, Any?>()
        if (practiseQuestionInfo == null) {
            return map
        }

        var factCourseId = courseId
        // Falls back to the question's own courseId when the caller passes none.
        if (factCourseId.isNullOrEmpty()) {
            factCourseId = practiseQuestionInfo.courseId
        }

        val factQuestionId = practiseQuestionInfo.id ?: ""

        var factPid = pid

        val childQuestionId = practiseQuestionInfo.childQuestionId ?: ""
        // When the question carries a different child question id, the question itself becomes the
        // parent. For example, id "A" with childQuestionId "B" gives pid "A" and questionId "B".
        if (childQuestionId.isNotEmpty() && childQuestionId != factQuestionId) {
            factPid = factQuestionId
        }

        map["courseId"] = factCourseId
        if (factPid.isNullOrEmpty()) {
            map["questionId"] = factQuestionId
        } else {
            map["pid"] = factPid
            map["questionId"] = childQuestionId
        }

        return map
    }
}
