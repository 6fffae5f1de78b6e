/*
 * Runs a matching question where parent stems sit in a father list and answer options in a child
 * list, each shown by its own view holder. A click in either list is passed to the other list
 * first, and then the current selection is scored again. Scoring compares the father holder's
 * joined answer string with the expected string, checks each father item against
 * recordFatherAnswersMap and gathers the wrong ones. checkSelectedResult runs after every click to
 * keep or drop the in-progress answer record, while checkResult is the final submission that
 * counts the answer and shows the result.
 */
package com.teldara.practise.strategy.match.fatherchild

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.ParentStemPractiseOption
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.enums.AnswerRecordType
import com.teldara.practise.inter.IChildMatchOptionsFromClickListener
import com.teldara.practise.inter.IFatherMatchOptionsFromClickListener
import com.teldara.practise.ui.viewholder.FatherChildMatchFootQuestionResultViewHolder
import com.teldara.practise.ui.viewholder.FatherMatchOptionListViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildMatchOptionListViewHolder

import kotlin.Pair

class FatherChildMatchPracticeStrategy: BaseFatherChildMatchPracticeStrategy(), IFatherMatchOptionsFromClickListener,
    IChildMatchOptionsFromClickListener {

    // 生成当前练习选中的答案
    private fun createPracticeAnswerRecordPair(): Pair<QuestionResultBean?, PracticeProcessAnswerRecordBean?> {

        var practiceProcessAnswerRecordBean: PracticeProcessAnswerRecordBean? = null
        var questionResultBean: QuestionResultBean? = null

        // When mPractiseBean is null, both values stay null and a pair of nulls is returned.
        mPractiseBean?.let {

            val isNotSelectAll = mFatherMatchOptionListViewHolder?.isNotSelectAll() == true
            val isSelectedAll = mFatherMatchOptionListViewHolder?.isSelectedAll() == true
            val clickAnswerStr = mFatherMatchOptionListViewHolder?.getClickAnswerStr()
            val fatherOptionAnswersStr = getFatherOptionAnswersStr()
            // The record type is picked from three flags: nothing selected, everything selected,
            // and whether the clicked string equals the expected string.
            val answerRecordType = AnswerRecordType.getAnswerRecordType(isNotSelectAll, isSelectedAll, clickAnswerStr == fatherOptionAnswersStr)
            val isUnDo = "NO"

            // This is the elapsed time in milliseconds, and callers must set endPracticeTime
            // first. The result and the record both use this same value.
            val practiceDuration = endPracticeTime - startPracticeTime
            val practiceAnswerRecordDuration = practiceDuration
            questionResultBean = QuestionResultBean().apply {
                this.isCorrect = clickAnswerStr == fatherOptionAnswersStr
                this.duration = practiceDuration
                val fileSubmitList = mutableListOf<PractiseBean>()
                // The index is zero-based while recordFatherAnswersMap keys start at one, so the
                // item at index 0 is checked against key 1.
                mFatherMatchOptionListViewHolder?.getFatherDataList()?.forEachIndexed { index, practiseBean ->
                    val correct = practiseBean.childSelectedParentStemPractiseOption?.optionKey == recordFatherAnswersMap[index + 1]
                    // This writes the verdict back onto the option held in the father holder's own
                    // data, so the lists can later mark it.
                    practiseBean.childSelectedParentStemPractiseOption?.isCorrect = correct
                    if (!correct) {
                        // Only wrong items are copied into fileSubmitList, which
                        // getWrongAnswerList turns into the stored wrong-answer list.
                        fileSubmitList.add(practiseBean.copy())
                    }
                }
                this.fatherChildMatchAnswerList = getWrongAnswerList(fileSubmitList)
            }

            val extraAnswer = getExtraAnswer(clickAnswerStr.toString(), fatherOptionAnswersStr)
            // The same extra answer string fills both answer slots, and the undo flag is always
            // the fixed text NO.
            practiceProcessAnswerRecordBean = PracticeProcessAnswerRecordBean(answerRecordType.type,
                it.id, null, isUnDo, null, null, extraAnswer, extraAnswer, practiceAnswerRecordDuration)
        }

        return Pair(questionResultBean, practiceProcessAnswerRecordBean)
    }

    /**
     * This is the final submission: it stamps the end time, adds a right or wrong count through
     * checkAnswerNum, then hands off to handleAnswerAndTip.
     */
    override fun checkResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()

        val (questionResultBean, practiceProcessAnswerRecordBean) = createPracticeAnswerRecordPair()
        practiceDataCollection.checkAnswerNum(questionResultBean?.isCorrect)

        handleAnswerAndTip(questionResultBean, practiceProcessAnswerRecordBean)
        return questionResultBean
    }

    /**
     * This runs after every match click, so the stored answer record always follows the current
     * selection.
     */
    override fun checkSelectedResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()

        val (questionResultBean, practiceProcessAnswerRecordBean) = createPracticeAnswerRecordPair()

        updateQuestionResultBean(questionResultBean)

        practiceProcessAnswerRecordBean?.let { practiceAnswerRecord ->
            val isFinishAllParentStemPractiseOption = practiceAnswerRecord.answer == AnswerRecordType.TYPE_NOT_ANSWER.type
            if(isFinishAllParentStemPractiseOption) {
                updateQuestionResultBean(null)
                practiceDataCollection.removePracticeAnswerRecord(practiceAnswerRecord)
            }else {
                updateQuestionResultBean(questionResultBean)
                practiceDataCollection.addPracticeAnswerRecord(mPractiseBean, practiceAnswerRecord)
            }
        }

        return questionResultBean
    }

    override fun destroy() {
        // The base strategy is torn down first, and only then are both list holders destroyed.
        super.destroy()
        mFatherMatchOptionListViewHolder?.destroy()
        mChildMatchOptionListViewHolder?.destroy()
    }

    override fun getOptionsLayoutResId(): Int {
        return R.layout.include_father_match_option_recyclerview
    }

    override fun getFootResultLayoutResId(): Int {
        return R.layout.include_match_question_result
    }

    override fun getChildOptionsLayoutResId(): Int {
        return R.layout.include_option_recyclerview_support_custom_spacing
    }

    private var mChildMatchOptionListViewHolder: ChildMatchOptionListViewHolder? = null
    override fun setChildOptionsViewHolder(view: View) {
        super.setChildOptionsViewHolder(view)

        // The holder is built from the current mPractiseBean, so that bean must be set before the
        // view is attached.
        mChildMatchOptionListViewHolder = ChildMatchOptionListViewHolder(mPractiseBean)
        mChildMatchOptionListViewHolder?.crateView(view)

        mChildMatchOptionListViewHolder?.setOptionsClickListener(mOptionsClickListener)
        // This strategy receives the child list's complete events and its forwarded clicks.
        mChildMatchOptionListViewHolder?.setOptionsCompleteListener(this)
        mChildMatchOptionListViewHolder?.setChildMatchOptionsFromClickListener(this)

    }

    override fun onChildMatchOptionsFromClickListener(itemBean: ParentStemPractiseOption) {
        // 父匹配项必须根据子匹配的选中情况
        mFatherMatchOptionListViewHolder?.onChildMatchOptionsFromClickListener(itemBean)
        checkSelectedResult()
    }

    private var mFatherChildMatchFootQuestionResultViewHolder: FatherChildMatchFootQuestionResultViewHolder? = null
    override fun setFootMaskQuestionResultViewHolder(view: View) {
        // Unlike the two option setters, this does not call the base method.
        mFatherChildMatchFootQuestionResultViewHolder = FatherChildMatchFootQuestionResultViewHolder(mPractiseBean)
        mFatherChildMatchFootQuestionResultViewHolder?.crateView(view)
        mFatherChildMatchFootQuestionResultViewHolder?.setFootResultClickListener(mFootResultClickListener)
    }

    private var mFatherMatchOptionListViewHolder: FatherMatchOptionListViewHolder? = null
    override fun setOptionsViewHolder(view: View) {
        super.setOptionsViewHolder(view)

        mFatherMatchOptionListViewHolder = FatherMatchOptionListViewHolder(mPractiseBean)
        mFatherMatchOptionListViewHolder?.crateView(view)

        mFatherMatchOptionListViewHolder?.setOptionsCompleteListener(this)
        mFatherMatchOptionListViewHolder?.setOptionsClickListener(mOptionsClickListener)
        mFatherMatchOptionListViewHolder?.setFatherMatchOptionsFromClickListener(this)
        // Index audio starts as soon as the father list is wired up.
        mFatherMatchOptionListViewHolder?.playIndexAudio()
    }

    override fun onFatherMatchOptionsFromClickListener(itemBean: PractiseBean, leftAnswerIndex: Int) {
        // 子匹配项必须根据父匹配的选中情况
        mChildMatchOptionListViewHolder?.onFatherMatchOptionsFromClickListener(itemBean, leftAnswerIndex)
        checkSelectedResult()
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {

        mFatherMatchOptionListViewHolder?.showAnswer(true)
        mChildMatchOptionListViewHolder?.showAnswer(true)

        // The foot button text depends on whether the whole part is finished, and the result panel
        // then shows resultBean.
        val partPractiseComplete = practiceDataCollection.isPartPractiseComplete()
        mFatherChildMatchFootQuestionResultViewHolder?.apply {
            this.setBtnText(partPractiseComplete)
            this.setQuestionResult(resultBean)
        }
    }

    override fun viewAnswers() {
        super.viewAnswers()

        // Both lists are handed to handleViewAnswers as a block that reveals their answers.
        handleViewAnswers {
            mFatherMatchOptionListViewHolder?.showAnswer(true)
            mChildMatchOptionListViewHolder?.showAnswer(true)
        }
    }
}
