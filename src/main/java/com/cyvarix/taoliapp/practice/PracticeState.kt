/*
 * Holds one immutable snapshot of a practice run. The questions and options lists are read at the
 * same index, and action steps through the phases of one question. result keeps the last answer so
 * the next answer can be compared with it, and the handler counters are exposed as notify values
 * one higher.
 */
package com.cyvarix.taoliapp.practice

import com.cyvarix.taoliapp.practice.option.PracticeOptionWrapper
import com.cyvarix.taoliapp.practice.question.PracticeQuestionWrapper

data class PracticeState1(
    val initParamMap: Map<String, Any> = mapOf(),
    val index: Int = 0,
    val size: Int = 0,
    val questionDescList: List<String> = listOf(),
    val questions: List<PracticeQuestionWrapper> = listOf(),
    val questionsHandler: Int = 0,
    val options: List<PracticeOptionWrapper> = listOf(),
    val optionsHandler: Int = 0,
    val action: Int = 0,
    val result: PracticeResult? = null,
) {
    val questionsNotify: Int
        get() = questionsHandler + 1

    val optionsNotify: Int
        get() = optionsHandler + 1

    fun isLast() = index == size - 1

    /**
     * A missing chapter_id becomes the text "null", because toString is called on the nullable map
     * lookup.
     */
    fun getChapterId(): String = initParamMap["chapter_id"].toString()

    /**
     * 当前行为
     * 0: 播放问题1次
     * 1：进入答题
     * 2：提交答案
     * 3：下一题
     */
    fun isDoingQuestion() = action == 0 || action == 1

    /**
     * Action 0 goes to 1. From 1 the result is -2 on the last question and -1 otherwise. Any other
     * action, including those negatives, goes back to 0.
     */
    fun getNextAction() = when (action) {
        0 -> 1
        1 -> {
            if (isLast()) {
                -2
            } else {
                -1
            }
        }

        else -> 0
    }

    fun getQuestion(): PracticeQuestionWrapper? = questions.getOrNull(index)

    fun getOption(): PracticeOptionWrapper? = options.getOrNull(index)

    /**
     * Returns null on the first question, where nothing comes before it; on later questions a
     * missing result counts as wrong.
     */
    fun getPreCorrect(): Boolean? =
        if (index == 0) {
            null
        } else {
            result?.isCorrect ?: false
        }

    /**
     * 当前小题是否正确
     */
    fun isCorrect() = getOption()?.isCorrect() ?: false

    /**
     * 是否在连续做对或连续做错
     *
     * @return true 连续做对或连续做错，false中断连续做对或做错
     */
    fun isContinueResult(currCorrect: Boolean = isCorrect()): Boolean {
        return when {
            getPreCorrect() == true && !currCorrect -> false
            getPreCorrect() == false && currCorrect -> false
            else -> true
        }
    }

    override fun toString(): String {
        return "PracticeState(action=$action, question=${getQuestion()}, option=${getOption()}, result=$result)"
    }
}
