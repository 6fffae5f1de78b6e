/*
 * Grades a single-choice child question in a reading-fill exercise and shows its answers.
 * checkResult and checkSelectedResult both stop the timer, then build a result and an answer
 * record from the child question's current option. checkResult then counts the answer and shows a
 * tip, while checkSelectedResult updates the result and stores the record. viewAnswers must run
 * before handleViewAnswers: it fills both letter maps from the option list in order, and
 * handleViewAnswers reads them to mark the earlier answer and to build the correct-answer text.
 * destroy clears both maps.
 */
package com.teldara.practise.strategy.readingfill.base

import android.view.View

import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.enums.AnswerRecordType
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.util.PracticeCommonUtil

open class BaseReadingFillChildSingleChoicePracticeStrategy : BaseReadingFillPracticeStrategy() {
    //将单选的值用选项对应起来
    var letterOptionMap: LinkedHashMap<String,PractiseOption> = LinkedHashMap()
    /**
     * Reverse of letterOptionMap: maps an option id, as a string, to its letter. Both maps are
     * filled together in viewAnswers.
     */
    var optionIdLetterMap: LinkedHashMap<String,String> = LinkedHashMap()


    /**
     * 创建练习记录和练习上传数据
     */
    private fun createPracticeAnswerRecordPair(): Pair<QuestionResultBean?, PracticeProcessAnswerRecordBean?> {
        //创建练习答题结果
        var buildResult: QuestionResultBean? = null
        //添加答题记录
        var answerRecord: PracticeProcessAnswerRecordBean? = null

        val childPractiseBean = mChildPractiseBean
        childPractiseBean?.let {
            val answers = it.answerList
            //获得当前选中的题目options
            val currentPractiseOption = currentPractiseOption

            // The selected option is stored on the child question even when no result gets built
            // below.
            it.selectedPractiseOption = currentPractiseOption

            // A result is built only when an option is selected and the answer list is non-empty.
            // Otherwise both halves of the returned pair stay null.
            currentPractiseOption?.let { option ->
                if (answers != null && answers.isNotEmpty()) {
                    //创建结果
                    buildResult = createQuestionResultBean(it, option)
                }
            }

            //添加答题记录
            buildResult?.let { result->
                val type = if (result.isCorrect) {
                    AnswerRecordType.TYPE_CORRECT.type
                } else {
                    AnswerRecordType.TYPE_WRONG.type
                }

                // The option key is passed as both the answer and the selection, alongside the
                // option id and the result's duration.
                currentPractiseOption?.let { op ->
                    answerRecord = PracticeProcessAnswerRecordBean(
                        type,
                        it.id,
                        null,
                        "NO",
                        null,
                        null,
                        op.optionKey,
                        op.optionKey,
                        result.duration,
                        it.pid,

                        optionId = currentPractiseOption?.id
                    )
                }


            }

        }

        return Pair(buildResult, answerRecord)
    }



    /**
     * 创建答题结果
     */
    private fun createQuestionResultBean(
        bean: PractiseBean,
        option: PractiseOption
    ): QuestionResultBean {
        val buildResult = QuestionResultBean()
        val answerPair = PractiseBeanHelper.getAnswerPair(bean, option)
        val answer = answerPair.first
        buildResult.answer = answer
        val answerOptionIdList = answerPair.second
        //答题耗时
        buildResult.duration = endPracticeTime - startPracticeTime
        //是否正确
        buildResult.isCorrect = answer != null
        //选择的option
        buildResult.practiseOption = option
        //答案的option
        buildResult.answerOptionIdList = answerOptionIdList
        return buildResult
    }

    override fun checkResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()


        val (questionResultBean, practiceProcessAnswerRecordBean) = createPracticeAnswerRecordPair()

        // Receives null when no result was built, because no option was chosen or the question has
        // no answers.
        practiceDataCollection.checkAnswerNum(questionResultBean?.isCorrect)

        handleAnswerAndTip(questionResultBean,practiceProcessAnswerRecordBean)

        return questionResultBean
    }

    override fun checkSelectedResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()


        val (questionResultBean, practiceProcessAnswerRecordBean) = createPracticeAnswerRecordPair()

        // Unlike checkResult, this path does not count the answer or show a tip. It stores the
        // answer record against the parent question instead.
        updateQuestionResultBean(questionResultBean)

        practiceDataCollection.addPracticeAnswerRecord(mPractiseBean, practiceProcessAnswerRecordBean)
        return questionResultBean
    }

    override fun destroy() {
        super.destroy()

        letterOptionMap.clear()
        optionIdLetterMap.clear()
    }

    /**
     * 查看答案
     */
    fun handleViewAnswers(optionHandle:(List<String>)->Unit){
        val configBean = mConfigBean
        configBean?.mYourAnswerInfo?.let {
            // Returns early when neither the main answer nor the extra answer is stored.
            if (it.answerContent.isNullOrEmpty() && it.extraAnswer.isNullOrEmpty()) {
                return
            }
            // answerContent wins. extraAnswer is checked only when answerContent is empty or is
            // not a known letter, so at most one option is marked.
            if(!it.answerContent.isNullOrEmpty() && letterOptionMap.contains(it.answerContent)){
                letterOptionMap[it.answerContent]!!.isSelect = true
            }else{
                if(!it.extraAnswer.isNullOrEmpty() && letterOptionMap.contains(it.extraAnswer)){
                    letterOptionMap[it.extraAnswer]!!.isSelect = true
                }
            }


            val answerOptionIdList = arrayListOf<String>()

            val correctAnswerContent = StringBuilder()

            // The non-null assertion throws if there is no child question, but only once a stored
            // answer exists.
            mChildPractiseBean!!.answerList?.forEachIndexed { _, answer ->

                if(optionIdLetterMap.containsKey(answer.optionId)){
                    // Letters are joined with commas, so answers whose ids map to A and C give
                    // "A,C". Ids missing from the map are left out of the text but still go into
                    // the id list.
                    if (correctAnswerContent.isEmpty()) {
                        correctAnswerContent.append(optionIdLetterMap[answer.optionId])
                    } else {
                        correctAnswerContent.append(",${optionIdLetterMap[answer.optionId]}")
                    }
                }

                answerOptionIdList.add(answer.optionId)
            }


            optionHandle.invoke(answerOptionIdList)

            //展示答案
            mChildFootAnswerDisplayViewHolder?.setCorrectAnswer(correctAnswerContent.toString())
        }
    }

    override fun setChildOptionsViewHolder(view: View) {
        // Each option's key becomes the letter at the same index. viewAnswers builds its maps with
        // the same index-to-letter mapping.
        val SYMBOLS = PracticeCommonUtil.getUppercaseLetters()
        mChildPractiseBean?.apply {
            optionList?.forEachIndexed { index, practiseOption ->
                practiseOption.optionKey = SYMBOLS[index].toString()
            }
        }
    }

    /**
     * 查看答案
     */
    override fun viewAnswers(){
        mChildPractiseBean?.apply {
            val SYMBOLS = PracticeCommonUtil.getUppercaseLetters()

            // Clearing first keeps letters from an earlier option list out of the maps.
            letterOptionMap.clear()
            optionIdLetterMap.clear()

            optionList?.forEachIndexed { index, practiseOption ->
                letterOptionMap[SYMBOLS[index].toString()] = practiseOption
                // The id is turned into a string so it matches the answer optionId used as the
                // lookup key in handleViewAnswers.
                optionIdLetterMap[practiseOption.id.toString()] = SYMBOLS[index].toString()
            }
        }
    }

    /**
     * Intentionally left empty.
     */
    override fun setFootAnswerDisplayViewHolder(view: View) {
    }

}
