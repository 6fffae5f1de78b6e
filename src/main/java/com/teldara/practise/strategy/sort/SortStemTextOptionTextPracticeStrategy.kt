/*
 * Runs a sort question whose stem and options are both text. Tapping an option records it and adds
 * a word entry to the stem. Tapping a stem entry removes it and deselects its option. After each
 * change the selection is graded again, and the answer record is added or removed. The chosen
 * options live in one insertion-ordered map keyed by the wordId string; their comma-joined keys
 * are compared with the first answer's text. The stem and foot view holders are created by
 * setStemViewHolder and setFootMaskQuestionResultViewHolder; until then, every call made on them
 * through a null-safe reference does nothing.
 */
package com.teldara.practise.strategy.sort

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.bean.SortOptionsItemClickBean
import com.teldara.practise.bean.WordExplain
import com.teldara.practise.enums.AnswerRecordType
import com.teldara.practise.enums.SortStemChildrenFillType
import com.teldara.practise.ui.viewholder.basicsquestion.sort.SortFootQuestionResultViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.sort.SortStemTextViewHolder
import com.teldara.practise.util.PracticeCommonUtil

class SortStemTextOptionTextPracticeStrategy : BaseSortPracticeStrategy() {

    /**
     * 排序 题目的脚ViewHolder
     */
    private var mSortFootQuestionResultViewHolder: SortFootQuestionResultViewHolder? = null


    /**
     * 排序题目的题干ViewHolder
     */
    private var mSortStemTextViewHolder: SortStemTextViewHolder? = null


    /**
     * 再选项中记录已填入空格的选项数据
     */
    private var recordOptionsPositionMap = LinkedHashMap<String, PractiseOption>()


    /**
     * 创建题目实作记录bean
     */
    private fun createPracticeAnswerRecordPair(isCheckAnswer: Boolean = false): Pair<QuestionResultBean?, PracticeProcessAnswerRecordBean?> {
        // Returns a pair of nulls when there is no question or no answer list, so callers record
        // nothing.
        val practiseBean = mPractiseBean ?: return Pair(null, null)

        val answerList = practiseBean.answerList
        if (answerList == null || answerList.isEmpty()) {
            return Pair(null, null)
        }

        // Duration uses endPracticeTime, which both callers in this class set just before calling
        // here.
        val questionResultBean = QuestionResultBean()//先new出结果bean对象
        // Only the first answer entry is graded.
        val answer = answerList[0]
        //判断答案是否正确
        val answerText = answer.answerText
        // For example, picking wordIds 12 then 7 gives "12,7", which is correct only if answerText
        // is exactly "12,7"; "7,12" or extra spaces count as wrong.
        val optionAnswerStr = optionAnswerStr
        //计算答题时间
        val duration = endPracticeTime - startPracticeTime

        //设置答题详情bean
        questionResultBean.duration = duration
        questionResultBean.answer = answer
        //检查用户答案是否正确
        questionResultBean.isCorrect = answerText == optionAnswerStr

        //赋值题目内容
        questionResultBean.contentText = mSortStemTextViewHolder?.getNowContentText()
        // Word-level explanations are built only when checkResult passes true; the per-tap path
        // skips this work.
        if (isCheckAnswer) {
            val dataList = mSortOptionFlowTextViewHolder?.getDataList()
            val dataList1 = mSortStemTextViewHolder?.getDataList()
            val notHandledAnswerDataList = mSortStemTextViewHolder?.getNotHandledAnswerDataList()
            val notFillCheckAnswerMap = mSortStemTextViewHolder?.getNotFillCheckAnswerMap()

            val answerWordExplainList = PracticeCommonUtil.getSortAnswerWordExplain(
                answerText, dataList, dataList1, notHandledAnswerDataList, notFillCheckAnswerMap
            )
            questionResultBean.answerWordExplainList = answerWordExplainList
        }

        val dataList: List<WordExplain>
        // Falls back to an empty list, so getAnswerContent always receives a list even before the
        // stem view holder exists.
        if (mSortStemTextViewHolder != null && mSortStemTextViewHolder?.getDataList() != null) {
            dataList = mSortStemTextViewHolder?.getDataList()!!
        } else {
            dataList = ArrayList()
        }
        val resultAnswer = getAnswerContent(dataList)
        // An empty stem is classed as not answered before correctness is looked at, so it can
        // never be recorded as correct or wrong.
        val answerType = if (mSortStemTextViewHolder?.isSelectEmpty() == true) {
            AnswerRecordType.TYPE_NOT_ANSWER.type
        } else if (questionResultBean.isCorrect) {
            AnswerRecordType.TYPE_CORRECT.type
        } else {
            AnswerRecordType.TYPE_WRONG.type
        }

        //设置答题记录bean
        val processAnswerRecordBean = PracticeProcessAnswerRecordBean(
            answerType,
            practiseBean.id,
            skipNext = "NO",
            answerContent = resultAnswer,
            extraAnswer = resultAnswer,
            duration = duration
        )
        return Pair(questionResultBean, processAnswerRecordBean)
    }


    /**
     * Recomputed on every read from the current map, so it always reflects the latest taps and
     * removals.
     */
    private val optionAnswerStr: String
        get() {
            // 按选择顺序拼接已选选项的wordId，以逗号分隔
            val sb = StringBuilder()
            for (wordId in recordOptionsPositionMap.keys) {
                if (sb.isEmpty()) {
                    sb.append(wordId)
                } else {
                    sb.append("," + wordId)
                }
            }
            return sb.toString()
        }

    /**
     * Final grading: it sets the end time, builds the result with explanations, counts correct and
     * wrong answers, and passes both beans to handleAnswerAndTip before updating the record list.
     */
    override fun checkResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()
        //计算答题时间
        val practiseAnswer = createPracticeAnswerRecordPair(true)
        val questionResultBean = practiseAnswer.first
        val processAnswerRecordBean = practiseAnswer.second

        //收集用户正确与错误的个数记录
        practiceDataCollection.checkAnswerNum(questionResultBean?.isCorrect)

        handleAnswerAndTip(questionResultBean, processAnswerRecordBean)

        if (processAnswerRecordBean != null) {
            // A not-answered result removes the record; any other result adds it with the current
            // question.
            if (processAnswerRecordBean.answer == AnswerRecordType.TYPE_NOT_ANSWER.type) {
                practiceDataCollection.removePracticeAnswerRecord(processAnswerRecordBean)
            } else {
                //收集用户作答的记录
                practiceDataCollection.addPracticeAnswerRecord(
                    mPractiseBean, processAnswerRecordBean
                )
            }
        }
        return questionResultBean
    }

    /**
     * Runs after every option or stem tap. It builds the result without explanations, hands it to
     * updateQuestionResultBean, and then removes or adds the record by the same rule as
     * checkResult.
     */
    override fun checkSelectedResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()
        //计算答题时间
        val practiseAnswer = createPracticeAnswerRecordPair(false)
        val questionResultBean = practiseAnswer.first

        updateQuestionResultBean(questionResultBean)

        val processAnswerRecordBean = practiseAnswer.second

        if (processAnswerRecordBean != null) {
            if (processAnswerRecordBean.answer == AnswerRecordType.TYPE_NOT_ANSWER.type) {
                practiceDataCollection.removePracticeAnswerRecord(processAnswerRecordBean)
            } else {
                //收集用户作答的记录
                practiceDataCollection.addPracticeAnswerRecord(
                    mPractiseBean, processAnswerRecordBean
                )
            }
        }
        return questionResultBean
    }

    override fun destroy() {
        super.destroy()
        mSortStemTextViewHolder?.destroy()
    }

    override fun getFootResultLayoutResId(): Int {
        return R.layout.include_sort_question_result
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_sort_stem_text
    }

    /**
     * Stores the tapped option under its wordId string, shows it in the stem with the '|'
     * characters removed from its pinyin, and then grades the new selection again.
     */
    override fun onSortOptionsItemFromClickListener(itemBean: SortOptionsItemClickBean) {
        //存储选择的选项
        recordOptionsPositionMap.put(
            itemBean.mPractiseOption.wordId.toString(), itemBean.mPractiseOption
        )
        val wordExplain = WordExplain(
            itemBean.mPractiseOption.pinyin.toString().replace("|", ""),
            -1,
            word = itemBean.mPractiseOption.word,
            clickOptionWordId = itemBean.mPractiseOption.wordId,
            clickOptionActualPosition = itemBean.position,
            mSortStemChildrenFillType = SortStemChildrenFillType.TAG_CLICK_FILLING
        )
        // The wordId and position are carried on the stem entry so a later tap on that entry can
        // find and deselect the matching option.
        mSortStemTextViewHolder?.setNewStemChildren(wordExplain)
        checkSelectedResult()
    }

    override fun onSortStemFromItemClickListener(itemBean: WordExplain) {
        // Removes the option that the tapped stem entry was built from, using the wordId saved
        // when it was filled.
        recordOptionsPositionMap.remove(itemBean.clickOptionWordId)
        val clickOptionActualPosition = itemBean.clickOptionActualPosition
        // A missing position falls back to 0, so the first option is deselected in that case.
        mSortOptionFlowTextViewHolder?.setSelect(clickOptionActualPosition ?: 0, false)
        checkSelectedResult()
    }


    /**
     * Builds the foot result view holder on the given view and connects its clicks to the shared
     * foot listener.
     */
    override fun setFootMaskQuestionResultViewHolder(view: View) {
        val bottomQuestionResultViewHolder = SortFootQuestionResultViewHolder(mPractiseBean)
        mSortFootQuestionResultViewHolder = bottomQuestionResultViewHolder
        bottomQuestionResultViewHolder.crateView(view)
        //设置底部结果布局的点击接口
        bottomQuestionResultViewHolder.setFootResultClickListener(mFootResultClickListener)
    }

    override fun setStemViewHolder(view: View) {
        val sortStemTextViewHolder = SortStemTextViewHolder(mPractiseBean)
        mSortStemTextViewHolder = sortStemTextViewHolder
        sortStemTextViewHolder.crateView(view)
        sortStemTextViewHolder.setStemClickListener(mStemClickListener)
        // Registers this strategy so that taps on stem entries reach
        // onSortStemFromItemClickListener.
        sortStemTextViewHolder.setSortStemFromClickListener(this)
    }

    /**
     * Sets the foot button text from whether the current part is complete, fills in the result
     * details, and then switches both the stem and the options into answer-display mode.
     */
    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        val practiseComplete = practiceDataCollection.isPartPractiseComplete()
        mSortFootQuestionResultViewHolder?.setBtnText(practiseComplete)
        //设置答案详细解析内容
        mSortFootQuestionResultViewHolder?.setQuestionResult(resultBean)
        //刷新Stem 区域
        mSortStemTextViewHolder?.notifyDataSetChanged()
        //显示用户的答案对错信息
        mSortStemTextViewHolder?.showAnswer(true)

        mSortOptionFlowTextViewHolder?.showAnswer(true)
    }

    /**
     * Fills the stem with the answer options supplied by handleViewAnswers, then grades the result
     * and shows it without recording duration or answer records.
     */
    override fun viewAnswers() {
        super.viewAnswers()
        // Each supplied option is replayed like a tap, but the option's selected state comes from
        // its own isSelect flag and grading runs only once after the loop.
        handleViewAnswers { answerOptionIdList ->
            for (item in answerOptionIdList) {
                //存储选择的选项
                recordOptionsPositionMap.put(
                    item.mPractiseOption.wordId.toString(), item.mPractiseOption
                )
                val wordExplain = WordExplain(
                    item.mPractiseOption.pinyin.toString().replace("|", ""),
                    -1,
                    word = item.mPractiseOption.word,
                    clickOptionWordId = item.mPractiseOption.wordId,
                    clickOptionActualPosition = item.position,
                    mSortStemChildrenFillType = SortStemChildrenFillType.TAG_CLICK_FILLING
                )
                mSortStemTextViewHolder?.setNewStemChildren(wordExplain)
                mSortOptionFlowTextViewHolder?.setSelect(
                    item.position ?: 0, item.mPractiseOption.isSelect
                )
            }


            // Grading and display happen only when at least one option was supplied; otherwise the
            // stem is filled and nothing else changes.
            if (answerOptionIdList.isNotEmpty()) {
                val practiseBean = mPractiseBean
                val answerList = practiseBean?.answerList
                if (practiseBean == null || answerList == null || answerList.isEmpty()) {
                    // Leaves only the lambda, so the options already replayed stay in the stem and
                    // the map.
                    return@handleViewAnswers
                }

                val questionResultBean = QuestionResultBean()//先new出结果bean对象
                val answer1 = answerList[0]
                //判断答案是否正确
                val answerText = answer1.answerText
                val optionAnswerStr = optionAnswerStr

                //设置答题详情bean
                questionResultBean.answer = answer1
                //检查用户答案是否正确
                questionResultBean.isCorrect = answerText == optionAnswerStr

                //赋值题目内容
                questionResultBean.contentText = mSortStemTextViewHolder?.getNowContentText()

                // Option list, stem list, unhandled answers and unfilled-check map are passed
                // together with answerText to build the per-word explanations used for the correct
                // answer below.
                val dataList = mSortOptionFlowTextViewHolder?.getDataList()
                val dataList1 = mSortStemTextViewHolder?.getDataList()
                val notHandledAnswerDataList = mSortStemTextViewHolder?.getNotHandledAnswerDataList()
                val notFillCheckAnswerMap = mSortStemTextViewHolder?.getNotFillCheckAnswerMap()

                val answerWordExplainList = PracticeCommonUtil.getSortAnswerWordExplain(
                    answerText, dataList, dataList1, notHandledAnswerDataList, notFillCheckAnswerMap
                )
                questionResultBean.answerWordExplainList = answerWordExplainList

                //刷新Stem 区域
                mSortStemTextViewHolder?.notifyDataSetChanged()
                //显示用户的答案对错信息
                mSortStemTextViewHolder?.showAnswer(true)

                mSortOptionFlowTextViewHolder?.showAnswer(true)

                // "Your answer" is taken from the stem's current entries, while the correct answer
                // comes from the explanation list built just above.
                mFootAnswerDisplayViewHolder?.setYourAnswer(getYourAnswer(mSortStemTextViewHolder?.getDataList()?.toMutableList()))

                mFootAnswerDisplayViewHolder?.setCorrectAnswer(getCorrectAnswer(questionResultBean.answerWordExplainList?.toMutableList()))
            }
        }
    }
}
