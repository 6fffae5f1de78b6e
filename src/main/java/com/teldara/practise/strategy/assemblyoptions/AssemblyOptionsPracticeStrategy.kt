/*
 * Grades a question in which option items are placed into the stem, by comparing the texts of the
 * selected stem items, in order, with the expected answer list. Each stem or option click calls
 * checkSelectedResult, which rebuilds the result and hands it to updateQuestionResultBean.
 * checkResult attaches the user's items, passes correctness to checkAnswerNum and calls
 * handleAnswerAndTip. Both paths stamp endPracticeTime before building, since the duration is
 * endPracticeTime minus startPracticeTime, and both then add or remove this question's answer
 * record in practiceDataCollection.
 */
package com.teldara.practise.strategy.assemblyoptions

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.AssemblyOptionsItemBean
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.enums.AnswerRecordType
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.ui.viewholder.basicsquestion.assemblyoptions.AssemblyOptionsFootQuestionResultViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.assemblyoptions.AssemblyOptionsStemTextViewHolder

class AssemblyOptionsPracticeStrategy  : BaseAssemblyOptionsPracticeStrategy() {
    private var mFootQuestionResultViewHolder: AssemblyOptionsFootQuestionResultViewHolder? = null
    private var mStemTextViewHolder: AssemblyOptionsStemTextViewHolder? = null

    override fun getFootResultLayoutResId(): Int {
        return R.layout.include_assembly_options_question_result
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_assembly_options_stem_text
    }

    override fun destroy() {
        super.destroy()
        mStemTextViewHolder?.destroy()
    }


    /**
     * Returns two nulls when the question bean, its assembly options bean, the expected answers or
     * the stem items are missing, or when the expected answers are empty; otherwise the result and
     * the record are built from the same stem items and share one duration.
     */
    private fun createPracticeAnswerRecordPair(isSelectedAnswer: Boolean = false): Pair<QuestionResultBean?, PracticeProcessAnswerRecordBean?> {
        val questionBean = mPractiseBean
        val assemblyOptionsBean = PractiseBeanHelper.createAssemblyOptionsBean(questionBean)
        var questionResultBean: QuestionResultBean? = null
        var practiceAnswerBean: PracticeProcessAnswerRecordBean? = null
        if (questionBean != null && assemblyOptionsBean != null) {
            val answerList = assemblyOptionsBean.assembleItem?.answers
            val userAnswerList = questionBean.stemAssemblyOptionsItemList?.toMutableList()
            if (!answerList.isNullOrEmpty() && userAnswerList != null) {
                val resultBean = QuestionResultBean()
                // Only the texts of selected items are compared, so unselected stem items and any
                // other item fields have no effect on correctness.
                val selectedUserList =
                    userAnswerList.filter { answer -> answer.isSelected }.map { it.text }.toMutableList()
                resultBean.let {
                    it.duration = (endPracticeTime - startPracticeTime)
                    //本题是否选中正确
                    it.isCorrect = answerList == selectedUserList
                    it.contentText = ""
                    // Only the full check attaches the user's items; checkSelectedResult passes
                    // false and leaves the result's list unset.
                    if (isSelectedAnswer) {
                        it.answerAssemblyOptionsItemList = userAnswerList
                    }
                }
                questionResultBean = resultBean
                val answerContent = getAnswerContent(userAnswerList)
                val yourAnswer = getExtraAnswer(userAnswerList)
                //是否选中答案
                val isSelectedSomeAnswer = userAnswerList.find { it.isSelected } != null
                // The not-answered case is tested first; with a non-empty expected list an empty
                // selection could never equal it anyway, so it is recorded as not answered instead
                // of wrong.
                val answerRecordType = when {
                    !isSelectedSomeAnswer -> AnswerRecordType.TYPE_NOT_ANSWER.type
                    resultBean.isCorrect -> AnswerRecordType.TYPE_CORRECT.type
                    else -> AnswerRecordType.TYPE_WRONG.type
                }
                practiceAnswerBean =
                    PracticeProcessAnswerRecordBean(
                        answerRecordType,
                        questionBean.id,
                        null,
                        "NO",
                        null,
                        null,
                        answerContent,
                        yourAnswer,
                        resultBean.duration
                    )
            }
        }
        return Pair(questionResultBean, practiceAnswerBean)
    }


    override fun checkResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()
        val (questionResultBean, practiceAnswerRecordBean) = createPracticeAnswerRecordPair(true)
        // Correctness may be null here when no result could be built, and it is passed to
        // checkAnswerNum before any record is stored.
        practiceDataCollection.checkAnswerNum(questionResultBean?.isCorrect)
        handleAnswerAndTip(questionResultBean, practiceAnswerRecordBean)
        // A null record stores nothing; a not-answered record goes to removePracticeAnswerRecord,
        // so on this path it is never added as an answer.
        if (practiceAnswerRecordBean != null) {
            if (practiceAnswerRecordBean.answer == AnswerRecordType.TYPE_NOT_ANSWER.type) {
                practiceDataCollection.removePracticeAnswerRecord(practiceAnswerRecordBean)
            } else {
                practiceDataCollection.addPracticeAnswerRecord(mPractiseBean, practiceAnswerRecordBean)
            }
        }
        return questionResultBean
    }

    /**
     * Runs after every stem or option click, builds the result without the user's items and calls
     * neither checkAnswerNum nor handleAnswerAndTip.
     */
    override fun checkSelectedResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()
        val (questionResultBean, practiceAnswerRecordBean) = createPracticeAnswerRecordPair(false)
        updateQuestionResultBean(questionResultBean)
        if (practiceAnswerRecordBean != null) {
            if (practiceAnswerRecordBean.answer == AnswerRecordType.TYPE_NOT_ANSWER.type) {
                practiceDataCollection.removePracticeAnswerRecord(practiceAnswerRecordBean)
            } else {
                practiceDataCollection.addPracticeAnswerRecord(mPractiseBean, practiceAnswerRecordBean)
            }
        }
        return questionResultBean
    }

    override fun onOptionsItemFromClickListener(itemBean: AssemblyOptionsItemBean) {
        mStemTextViewHolder?.setNewStemChildren(itemBean)
        checkSelectedResult()
    }

    override fun onStemMainItemClickListener(itemBean: AssemblyOptionsItemBean) {
        // Clicking a stem item clears the selection of the option at that item's index before
        // regrading.
        mOptionFlowTextViewHolder?.setSelect(itemBean.index, false)
        checkSelectedResult()
    }

    override fun setFootMaskQuestionResultViewHolder(view: View) {
        // The local value shadows the field, which is assigned only once the holder has its view
        // and click listener.
        val mFootQuestionResultViewHolder = AssemblyOptionsFootQuestionResultViewHolder(mPractiseBean).apply {
            crateView(view)
            setFootResultClickListener(mFootResultClickListener)
        }
        this.mFootQuestionResultViewHolder = mFootQuestionResultViewHolder
    }

    override fun setStemViewHolder(view: View) {
        this.mStemTextViewHolder = AssemblyOptionsStemTextViewHolder(mPractiseBean).apply {
            crateView(view)
            setStemClickListener(mStemClickListener)
            setStemFromClickListener(this@AssemblyOptionsPracticeStrategy)
        }
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        // Whether the practice part is complete decides the foot button text; the stem holder then
        // redraws in answer mode, and the option flow shows answers too.
        val isPartComplete = practiceDataCollection.isPartPractiseComplete()
        this.mFootQuestionResultViewHolder?.apply {
            setBtnText(isPartComplete)
            setQuestionResult(resultBean)
        }
        this.mStemTextViewHolder?.apply {
            showAnswer(true)
            notifyDataSetChanged()
        }
        mOptionFlowTextViewHolder?.showAnswer(isShowAnswer = true)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        // With needClearStem the stem shows an empty list rather than stemItems; the foot answer
        // display is filled only when optionItems is not empty.
        handleViewAnswers { practiseBean, stemItems, optionItems, needClearStem ->
            mStemTextViewHolder?.apply {
                showAnswer(true)
                updateDataList(if (needClearStem) mutableListOf() else stemItems)
            }
            mOptionFlowTextViewHolder?.apply {
                showAnswer(true)
                updateDataList(optionItems.toMutableList())
            }
            if (optionItems.isNotEmpty()) {
                mFootAnswerDisplayViewHolder?.apply {
                    setYourAnswer(getYourAnswer(stemItems).toMutableList())
                    val type = practiseBean?.type
                    val word = practiseBean?.splitWordItem?.text ?: ""
                    val pinYin = practiseBean?.splitWordItem?.pinyin ?: ""
                    // type "0" shows the word itself, every other type shows its pinyin
                    setCorrectAnswer(
                        if (type == "0")
                            word else pinYin
                    )
                }
            }
        }
    }
}
