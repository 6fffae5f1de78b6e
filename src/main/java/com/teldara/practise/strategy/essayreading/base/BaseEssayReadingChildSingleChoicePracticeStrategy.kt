/*
 * Handles a single-choice child question inside reading-comprehension practice. It labels the
 * child's options with uppercase letters, builds letter and option-id lookup maps for the answer
 * view, and scores the chosen option into a result bean plus an answer record. viewAnswers must
 * run before handleViewAnswers, because the latter reads both maps to mark the saved answer as
 * selected and to spell out the correct letters. checkResult and checkSelectedResult share
 * createPracticeAnswerRecordPair and differ only in where its output goes.
 */
package com.teldara.practise.strategy.essayreading.base

import android.view.View

import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.enums.AnswerRecordType
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.util.PracticeCommonUtil

/**
 * 细分超刷-阅读理解-选择题 子试题 单选
 */
open class BaseEssayReadingChildSingleChoicePracticeStrategy : BaseEssayReadingPracticeStrategy() {

    /**
     * 大写字母与 PractiseOption 映射
     */
    var letterOptionMap = LinkedHashMap<String, PractiseOption>()

    /**
     * 将选项id与字母映射
     */
    var optionIdLetterMap = LinkedHashMap<String, String>()

    /**
     * Letters are assigned by position, so the option at index 2 gets the third letter that
     * getUppercaseLetters returns.
     */
    override fun setChildOptionsViewHolder(view: View) {
        val uppercaseLetters = PracticeCommonUtil.getUppercaseLetters()
        mChildPractiseBean?.optionList?.forEachIndexed { index, option ->
            option.optionKey = uppercaseLetters[index].toString()
        }
    }

    override fun viewAnswers() {
        mChildPractiseBean?.let { childPractiseBean ->
            val uppercaseLetters = PracticeCommonUtil.getUppercaseLetters()
            // Both maps are cleared first so that entries from an earlier call cannot linger when
            // viewAnswers runs again.
            letterOptionMap.clear()
            optionIdLetterMap.clear()
            childPractiseBean.optionList?.forEachIndexed { index, option ->
                letterOptionMap[uppercaseLetters[index].toString()] = option
                // The option id is keyed as text so it can be matched against answer.optionId
                // strings in handleViewAnswers.
                optionIdLetterMap[option.id.toString()] = uppercaseLetters[index].toString()
            }
        }
    }

    private fun createQuestionResultBean(
        practiseBean: PractiseBean,
        option: PractiseOption
    ): QuestionResultBean {
        return QuestionResultBean().run {
            // The first element of the pair counts as the matched correct answer, and the result
            // is correct exactly when it is non-null.
            val answerPair = PractiseBeanHelper.getAnswerPair(practiseBean, option)
            val practiseOptionAnswer = answerPair.first
            val answer = answerPair.second
            this.answer = practiseOptionAnswer
            // The caller sets endPracticeTime just before this runs, so duration spans from
            // startPracticeTime to the moment of checking.
            this.duration = endPracticeTime - startPracticeTime
            this.isCorrect = practiseOptionAnswer != null
            this.practiseOption = option
            this.answerOptionIdList = answer
            this
        }
    }

    /**
     * 创建练习记录
     * return `Pair(QuestionResultBean, PracticeProcessAnswerRecordBean)`
     */
    private fun createPracticeAnswerRecordPair(): Pair<QuestionResultBean?, PracticeProcessAnswerRecordBean?> {
        // 答题结果
        var questionResultBean: QuestionResultBean? = null
        // 记录
        var practiceAnswerRecordBean: PracticeProcessAnswerRecordBean? = null
        mChildPractiseBean?.let {
            val answerList = it.answerList
            val practiseOption = currentPractiseOption

            // With no selected option, or a null or empty answer list, both halves of the pair
            // stay null and the callers pass those nulls on.
            if (practiseOption != null && answerList != null && answerList.isNotEmpty()) {
                questionResultBean = createQuestionResultBean(it, practiseOption)

                practiceAnswerRecordBean = PracticeProcessAnswerRecordBean(
                    answer = if (questionResultBean!!.isCorrect) {
                        AnswerRecordType.TYPE_CORRECT.type
                    } else {
                        AnswerRecordType.TYPE_WRONG.type
                    },
                    id = it.id,
                    answerContent = practiseOption.optionKey,
                    extraAnswer = practiseOption.optionKey,
                    duration = questionResultBean!!.duration,
                    parentId = it.pid,
                    skipNext = "NO",
                    optionId = practiseOption.id
                )
            }
        }

        return Pair(questionResultBean, practiceAnswerRecordBean)
    }


    override fun checkResult(): QuestionResultBean? {
        // The end time must be set before building the pair, because createQuestionResultBean
        // reads it to compute duration.
        endPracticeTime = System.currentTimeMillis()
        val pair = createPracticeAnswerRecordPair()
        val questionResultBean = pair.first
        val practiceAnswerRecordBean = pair.second

        // 数据采集 - 保存答案结果
        practiceDataCollection.checkAnswerNum(questionResultBean?.isCorrect)
        // The possibly-null bean and record go to the shared handler, which deals with the answer
        // and the tip.
        handleAnswerAndTip(questionResultBean, practiceAnswerRecordBean)
        return questionResultBean
    }

    override fun destroy() {
        super.destroy()
        letterOptionMap.clear()
        optionIdLetterMap.clear()
    }

    override fun checkSelectedResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()
        val pair = createPracticeAnswerRecordPair()
        val questionResultBean = pair.first
        // Unlike checkResult, this path stores the record with the data collector and does not
        // call handleAnswerAndTip.
        updateQuestionResultBean(questionResultBean)

        val practiceAnswerRecordBean = pair.second
        practiceDataCollection.addPracticeAnswerRecord(mPractiseBean, practiceAnswerRecordBean)
        return questionResultBean
    }

    fun handleViewAnswers(optionHandle: (answerOptionIds: List<String>) -> Unit) {
        mConfigBean?.mYourAnswerInfo?.let { yourAnswerInfo ->
            if (yourAnswerInfo.answerContent.isNullOrEmpty()
                && yourAnswerInfo.extraAnswer.isNullOrEmpty()
            ) {
                return
            } else {
                // answerContent takes priority. extraAnswer is tried only when answerContent is
                // empty or is not a known letter.
                if (!yourAnswerInfo.answerContent.isNullOrEmpty()
                    && letterOptionMap.containsKey(yourAnswerInfo.answerContent)
                ) {
                    letterOptionMap[yourAnswerInfo.answerContent]!!.isSelect = true
                } else if (!yourAnswerInfo.extraAnswer.isNullOrEmpty()
                    && letterOptionMap.containsKey(yourAnswerInfo.extraAnswer)
                ) {
                    letterOptionMap[yourAnswerInfo.extraAnswer]!!.isSelect = true
                }
            }

            val optionIds = arrayListOf<String>()
            val answerLetterBuilder = StringBuilder()
            // If the answers carry option ids mapped to A and C, the builder yields "A,C". An id
            // missing from the map is left out of the text but is still added to optionIds.
            mChildPractiseBean!!.answerList?.forEach { answer ->
                if (optionIdLetterMap.containsKey(answer.optionId)) {
                    if (answerLetterBuilder.isEmpty()) {
                        answerLetterBuilder.append(optionIdLetterMap[answer.optionId])
                    } else {
                        answerLetterBuilder.append(",${optionIdLetterMap[answer.optionId]}")
                    }
                }
                optionIds.add(answer.optionId)
            }
            // The callback receives every answer option id, and the footer holder then shows the
            // comma-joined letters.
            optionHandle(optionIds)
            mChildFootAnswerDisplayViewHolder?.setCorrectAnswer("${answerLetterBuilder}")
        }
    }
}
