/*
 * Handles a pinyin-write-word question whose stem is typed text. It builds the stem and result
 * views from mPractiseBean, grades the joined user answer string against the joined correct one,
 * and writes answer records into practiceDataCollection. Typing starts a delayed provisional grade
 * through checkSelectedResult, while checkResult does the final grade, counts it and shows the
 * tip. optionMap, filled from inputOptionMap when the stem is set up, is the state that grading
 * and viewAnswers read. setStemViewHolder has to run first, because the stem holder supplies the
 * content text and word explains that grading uses.
 */
package com.teldara.practise.strategy.pinyinwriteword

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.PinyinWriteWordStemEditTextBean
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.enums.AnswerRecordType
import com.teldara.practise.enums.PinyinWriteWordChildrenFillType
import com.teldara.practise.ui.viewholder.objectivequestions.pinyinwriteword.PinyinWriteWordFootQuestionResultViewHolder
import com.teldara.practise.ui.viewholder.objectivequestions.pinyinwriteword.PinyinWriteWordStemViewHolder
import com.teldara.practise.util.PracticeCommonUtil

/**
 * 拼音写词题目的作答策略
 */
class CommonPinyinWriteWordStemTextOptionNotPracticeStrategy : BasePinyinWriteWordPracticeStrategy() {

    /**
     * Created in setStemViewHolder. It supplies the content text, the word explain list and the
     * not-handled answer data that every result bean is built from, and it is refreshed whenever a
     * result is shown.
     */
    private var mStemTextViewHolder: PinyinWriteWordStemViewHolder? = null
    private var mFootQuestionResultViewHolder: PinyinWriteWordFootQuestionResultViewHolder? = null

    /**
     * Returns (null, null) when there is no practice bean or its answer list is null or empty.
     * Otherwise both sides are built from the same comparison, so the record's answer type always
     * matches the bean's isCorrect.
     */
    private fun createPracticeAnswerRecordPair(): Pair<QuestionResultBean?, PracticeProcessAnswerRecordBean?> {
        var questionResultBean: QuestionResultBean? = null
        var record: PracticeProcessAnswerRecordBean? = null
        val practiseBean = mPractiseBean
        val answerList = practiseBean?.answerList
        if (practiseBean != null && answerList != null && answerList.isNotEmpty()) {
            val powerfulResultBean = QuestionResultBean()
            val answerStr = getOptionAnswerStr(answerList)
            val yourAnswerStr = getUserOptionAnswerStr()
            // Uses whatever endPracticeTime the caller last set. For example, a start of 1000 and
            // an end of 4500 give a duration of 3500 ms.
            powerfulResultBean.duration = endPracticeTime - startPracticeTime
            powerfulResultBean.answerList = answerList
            // An exact string match is required, so every blank must match for the answer to count
            // as correct.
            powerfulResultBean.isCorrect = answerStr == yourAnswerStr
            powerfulResultBean.contentText = mStemTextViewHolder?.getNowContentText()
            val practiseOptionMap = this.optionMap
            val nowWordExplain = mStemTextViewHolder?.getNowWordExplain()
            val notHandledAnswerDataList = mStemTextViewHolder?.getNotHandledAnswerDataList()
            powerfulResultBean.answerWordExplainList = PracticeCommonUtil.getPinyinWriteWordAnswerWordExplain(answerList, practiseOptionMap, nowWordExplain, notHandledAnswerDataList)
            val yourAnswerStrText = getUserOptionAnswerStr()
            // An empty or null user string is recorded as not answered, even though isCorrect is
            // still set from the comparison above.
            val answer = if (yourAnswerStr.isNullOrEmpty()) {
                AnswerRecordType.TYPE_NOT_ANSWER.type
            } else {
                if (powerfulResultBean.isCorrect) AnswerRecordType.TYPE_CORRECT.type else AnswerRecordType.TYPE_WRONG.type
            }
            val dbRecord = PracticeProcessAnswerRecordBean(
                answer = answer,
                id = practiseBean.id,
                skipNext = "NO",
                answerContent = yourAnswerStrText,
                extraAnswer = yourAnswerStrText,
                duration = powerfulResultBean.duration,
            )
            questionResultBean = powerfulResultBean
            record = dbRecord
        }
        return questionResultBean to record
    }

    override fun setStemViewHolder(
        view: View,
    ) {
        // Registering this strategy as the edit text listener is what routes keystrokes to
        // onStemTextChanged.
        mStemTextViewHolder = PinyinWriteWordStemViewHolder(mPractiseBean).apply {
            crateView(view)
            setStemEditTextChangedListener(this@CommonPinyinWriteWordStemTextOptionNotPracticeStrategy)
        }
        // When inputOptionMap is empty or null, optionMap keeps its current entries. Otherwise its
        // contents are replaced completely.
        if (mPractiseBean?.inputOptionMap.isNullOrEmpty().not()) {
            mPractiseBean?.inputOptionMap?.let {
                optionMap.clear()
                optionMap.putAll(it)
            }
        }
    }

    override fun getStemLayoutResId() = R.layout.include_pinyinwriteword_stem_text

    override fun setFootMaskQuestionResultViewHolder(view: View) {
        mFootQuestionResultViewHolder = PinyinWriteWordFootQuestionResultViewHolder(mPractiseBean).apply {
            crateView(view)
            setFootResultClickListener(mFootResultClickListener)
        }
    }

    override fun getFootResultLayoutResId() = R.layout.include_pinyinwriteword_question_result

    /**
     * Final grading. It stamps the end time, counts the outcome, and lets the base class react
     * through handleAnswerAndTip before the stored record is changed.
     */
    override fun checkResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()
        val resultPair = createPracticeAnswerRecordPair()
        val questionResultBean = resultPair.first
        val answerDbRecord = resultPair.second
        practiceDataCollection.checkAnswerNum(questionResultBean?.isCorrect)
        handleAnswerAndTip(questionResultBean, answerDbRecord)
        // An unanswered question has any stored record removed rather than saved, so it leaves no
        // answer behind.
        if (answerDbRecord != null) {
            if (answerDbRecord.answer == AnswerRecordType.TYPE_NOT_ANSWER.type) {
                practiceDataCollection.removePracticeAnswerRecord(answerDbRecord)
            } else {
                practiceDataCollection.addPracticeAnswerRecord(practiceQuestionBean = mPractiseBean, answerRecord = answerDbRecord)
            }
        }
        return questionResultBean
    }


    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        // The completion flag decides the footer button text, so it is read before the footer is
        // updated.
        val completeAnswer = practiceDataCollection.isPartPractiseComplete()
        mStemTextViewHolder?.notifyDataSetChanged()
        mFootQuestionResultViewHolder?.apply {
            setBtnText(completeAnswer)
            setQuestionResult(resultBean)
        }
    }

    override fun onStemTextChanged(bean: PinyinWriteWordStemEditTextBean) {
        // 输入停止 300ms 后再判定当前作答结果
        mainHandler.removeCallbacks(selectedResultTask)
        // Removing the pending task first restarts the wait. Keystrokes 100 ms apart therefore
        // produce a single check, 300 ms after the last one.
        mainHandler.postDelayed(selectedResultTask, 300)
    }

    private val selectedResultTask = SelectedResultTask()

    inner class SelectedResultTask : Runnable {
        override fun run() {
            checkSelectedResult()
        }
    }

    /**
     * Provisional grade run after typing pauses. Unlike checkResult, it does not count the answer,
     * and it adds the record even when its type is not-answer.
     */
    override fun checkSelectedResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()
        val resultPair = createPracticeAnswerRecordPair()
        val questionResultBean = resultPair.first
        updateQuestionResultBean(questionResultBean)
        val answerDbRecord = resultPair.second
        practiceDataCollection.addPracticeAnswerRecord(practiceQuestionBean = mPractiseBean, answerRecord = answerDbRecord)
        return questionResultBean
    }

    override fun viewAnswers() {
        super.viewAnswers()
        val practiseBean = mPractiseBean
        if (practiseBean != null) {
            val optionList = practiseBean.optionList
            if (optionList.isNullOrEmpty()) {
                return
            }
            // Blanks consume options in order. For word explains [text, blank, text, blank], index
            // 1 pairs with option 0 and index 3 pairs with option 1. Blanks past the end of
            // optionList are skipped.
            var realOptionIndex = -1
            mStemTextViewHolder?.getNowWordExplain()?.forEachIndexed { index, wordExplain ->
                when (wordExplain.mPinyinWriteWordChildrenFillType) {
                    PinyinWriteWordChildrenFillType.TAG_BLANK -> {
                        realOptionIndex++
                        if (realOptionIndex < optionList.size) {
                            val option = optionList[realOptionIndex]
                            // The lookup key is the option id as a string, matching how optionMap
                            // is keyed. The containsKey check is what makes the !! on the next
                            // lookup hold.
                            if (optionMap.containsKey(option.id.toString())) {
                                val map: Map<String, PinyinWriteWordStemEditTextBean> = optionMap

                                val stemEditTextBean = map[option.id.toString()]!!
                                // This stores which word explain slot the typed text belongs to.
                                // It is written before the answer explain list is rebuilt and the
                                // stem is refreshed below.
                                stemEditTextBean.wordExplainPosition = index
                            }
                        }
                    }

                    else -> {}
                }
            }


            // The result is rebuilt the same way as in createPracticeAnswerRecordPair but is not
            // stored, and endPracticeTime is not stamped again here.
            val answerList = practiseBean.answerList
            if (!answerList.isNullOrEmpty()) {
                val resultBean = QuestionResultBean()
                val answerStr = getOptionAnswerStr(answerList)
                val yourAnswerStr = getUserOptionAnswerStr()

                resultBean.duration = endPracticeTime - startPracticeTime
                resultBean.answerList = answerList
                resultBean.isCorrect = answerStr == yourAnswerStr
                resultBean.contentText = mStemTextViewHolder?.getNowContentText()
                val practiseOptionMap = this.optionMap
                resultBean.answerWordExplainList = PracticeCommonUtil.getPinyinWriteWordAnswerWordExplain(answerList, practiseOptionMap, mStemTextViewHolder?.getNowWordExplain(), mStemTextViewHolder?.getNotHandledAnswerDataList())
                mStemTextViewHolder?.notifyDataSetChanged()
                // This holder comes from the base class. It shows the user's string with its
                // correctness next to the joined correct answer.
                mFootAnswerDisplayViewHolder?.apply {
                    setYourAnswer(yourAnswerStr, isCorrectAnswer = resultBean.isCorrect)
                    setCorrectAnswer(correctAnswer = answerStr)
                }
            }
        }
    }

    override fun destroy() {
        super.destroy()
        mStemTextViewHolder?.destroy()
        mFootQuestionResultViewHolder?.destroy()
        // Dropping the pending debounce task keeps checkSelectedResult from running after the view
        // holders have been destroyed.
        mainHandler.removeCallbacks(selectedResultTask)
    }
}
