/*
 * Drives a sort question whose stem has audio and text and whose options are single text words.
 * Tapping an option records it in recordOptionsPositionMap under "wordId&position" and fills a
 * child into the stem holder. Tapping a filled stem child removes that entry and deselects the
 * option. Both paths then call checkSelectedResult, which rebuilds the result from the map and
 * stores or drops the process answer record. checkResult and viewAnswers reuse the same map and
 * stem data to grade, show the answer and list word explanations, so the holders must be created
 * in setStemViewHolder and setFootMaskQuestionResultViewHolder before any click arrives.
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
import com.teldara.practise.ui.viewholder.basicsquestion.sort.SortOptionFlowTextViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.sort.SortStemAudioAndTextViewHolder
import com.teldara.practise.util.PracticeCommonUtil

/**
 * 排序题 题干含有音频和文本 选项是单文本
 */
class SortStemAudioAndTextOptionTextPracticeStrategy : BaseSortPracticeStrategy() {
    /**
     * Stays null until setStemViewHolder runs, so every safe call on it before then does nothing.
     */
    private var mSortStemAudioAndTextViewHolder: SortStemAudioAndTextViewHolder? = null
    private var mSortFootQuestionResultViewHolder: SortFootQuestionResultViewHolder? = null

    // 已选选项，key 为 "wordId&position"
    private var recordOptionsPositionMap: LinkedHashMap<String, PractiseOption> = LinkedHashMap()

    /**
     * Joins the wordId part of each key in the map's insertion order with commas, for example keys
     * "12&0" then "7&3" give "12,7". An empty map gives an empty string, which
     * createPracticeAnswerRecordPair treats as not answered.
     */
    private fun getOptionAnswerStr(): String {
        val sb = StringBuilder()
        for (s in recordOptionsPositionMap.keys) {
            // Every key is built as "wordId&position", so taking the text before the first '&'
            // yields the wordId.
            val wordId = s.substringBefore("&")
            if (sb.isEmpty()) {
                sb.append(wordId)
            } else {
                sb.append(",${wordId}")
            }
        }
        return sb.toString()
    }

    /**
     * 生成一份新的练习作答记录
     */
    private fun createPracticeAnswerRecordPair(isGenerateResult: Boolean = false):
            Pair<QuestionResultBean?, PracticeProcessAnswerRecordBean?> {
        // Both stay null when there is no practise bean or its answer list is null or empty, so
        // callers then get a pair of nulls.
        var questionResultBean: QuestionResultBean? = null
        var practiceProcessAnswerRecordBean: PracticeProcessAnswerRecordBean? = null
        mPractiseBean?.let {bean ->
            bean.answerList?.let { answerList ->
                if (answerList.isNotEmpty()) {
                    questionResultBean = QuestionResultBean()
                    // Only the first answer entry is used as the correct answer.
                    val practiseOptionAnswer = answerList[0]
                    val answerTest = practiseOptionAnswer.answerText
                    val selfAnswerText = getOptionAnswerStr()
                    // Callers set endPracticeTime just before calling, so this measures from the
                    // start time to the current check.
                    questionResultBean?.duration = endPracticeTime - startPracticeTime
                    questionResultBean?.answer = practiseOptionAnswer //正确答案
                    // Correctness is an exact string match, so picking the right words in a
                    // different order is graded wrong.
                    questionResultBean?.isCorrect = answerTest == selfAnswerText
                    //保存填空内容
                    questionResultBean?.contentText = mSortStemAudioAndTextViewHolder?.getNowContentText()

                    // The word explanation list is only built for a final check, not on every
                    // click that goes through checkSelectedResult.
                    if (isGenerateResult) {
                        val answerWordExplainList = PracticeCommonUtil.getSortAnswerWordExplain(
                            answerTest,
                            mSortOptionFlowTextViewHolder?.getDataList(),
                            mSortStemAudioAndTextViewHolder?.getDataList(),
                            mSortStemAudioAndTextViewHolder?.getNotHandledAnswerDataList(),
                            mSortStemAudioAndTextViewHolder?.getNotFillCheckAnswerMap()
                        )
                        questionResultBean?.answerWordExplainList = answerWordExplainList
                    }
                    // Falls back to an empty list when the stem holder was never created.
                    val dataList = mSortStemAudioAndTextViewHolder?.getDataList() ?: arrayListOf()
                    val answerContent = getAnswerContent(dataList)
                    // An empty selection is classed as not answered before correctness is looked
                    // at. Otherwise the record is marked correct or wrong from the string match.
                    val answerText = if (selfAnswerText.isEmpty()) {
                        AnswerRecordType.TYPE_NOT_ANSWER.type
                    } else if (questionResultBean?.isCorrect == true) {
                        AnswerRecordType.TYPE_CORRECT.type
                    } else {
                        AnswerRecordType.TYPE_WRONG.type
                    }
                    // answerContent is stored twice, as answerContent and as extraAnswer, and
                    // skipNext is fixed to "NO".
                    practiceProcessAnswerRecordBean = PracticeProcessAnswerRecordBean(
                        answer = answerText,
                        id = bean.id,
                        skipNext = "NO",
                        duration = questionResultBean?.duration ?: 0L,
                        answerContent = answerContent,
                        extraAnswer = answerContent,
                    )
                }
            }
        }

        return Pair(questionResultBean, practiceProcessAnswerRecordBean)
    }

    /**
     * Rebuilds the same "wordId&position" key that onSortOptionsItemFromClickListener stored,
     * using the word id and position carried in the WordExplain. setSelect falls back to position
     * 0 when the position is null.
     */
    override fun onSortStemFromItemClickListener(itemBean: WordExplain) {
        recordOptionsPositionMap.remove("${itemBean.clickOptionWordId}&${itemBean.clickOptionActualPosition}")
        mSortOptionFlowTextViewHolder?.setSelect(itemBean.clickOptionActualPosition ?: 0, false)

        /**
         * 更新作答记录
         */
        checkSelectedResult()
    }

    /**
     * Re-tapping the same option at the same position overwrites its entry and keeps its original
     * place in the order. A new entry goes to the end, so tap order sets the answer string.
     */
    override fun onSortOptionsItemFromClickListener(itemBean: SortOptionsItemClickBean) {
        recordOptionsPositionMap["${itemBean.mPractiseOption.wordId}&${itemBean.position}"] =
            itemBean.mPractiseOption
        // The pinyin loses its '|' separators for display. The option's position and wordId travel
        // with the stem child, so a later stem tap can remove the matching map entry.
        mSortStemAudioAndTextViewHolder?.setNewStemChildren(WordExplain(
            itemBean.mPractiseOption.pinyin.toString().replace("|", ""),
            -1,
            itemBean.mPractiseOption.word,
            clickOptionActualPosition = itemBean.position,
            clickOptionWordId = itemBean.mPractiseOption.wordId,
            mSortStemChildrenFillType = SortStemChildrenFillType.TAG_CLICK_FILLING))

        /**
         * 更新作答记录
         */
        checkSelectedResult()
    }

    override fun setFootMaskQuestionResultViewHolder(view: View) {
        // The result holder is built from the current practise bean, so it must be set up after
        // mPractiseBean is available.
        mSortFootQuestionResultViewHolder = SortFootQuestionResultViewHolder(mPractiseBean)
        mSortFootQuestionResultViewHolder?.crateView(view)
        mSortFootQuestionResultViewHolder?.setFootResultClickListener(mFootResultClickListener)
    }

    /**
     * Registers this strategy as the sort-stem click listener, which routes stem taps to
     * onSortStemFromItemClickListener. Audio starts playing as soon as the view is created.
     */
    override fun setStemViewHolder(view: View) {
        mSortStemAudioAndTextViewHolder = SortStemAudioAndTextViewHolder(mPractiseBean)
        mSortStemAudioAndTextViewHolder?.crateView(view)
        mSortStemAudioAndTextViewHolder?.setStemClickListener(mStemClickListener)
        mSortStemAudioAndTextViewHolder?.setSortStemFromClickListener(this)
        mSortStemAudioAndTextViewHolder?.stemAutoPlayAudio()
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_sort_stem_audio_and_text
    }

    override fun getOptionsLayoutResId(): Int {
        return R.layout.include_option_flowlayout_text_bottom_spacing_24
    }

    override fun getFootResultLayoutResId(): Int {
        return R.layout.include_sort_question_result
    }

    /**
     * Runs the base cleanup first, then releases the two holders this class owns.
     */
    override fun destroy() {
        super.destroy()
        mSortStemAudioAndTextViewHolder?.destroy()
        mSortFootQuestionResultViewHolder?.destroy()
    }

    /**
     * Grades the final answer: it stamps the end time, builds the record together with the word
     * explanations, and counts the result. isCorrect may be null when there is no answer list. It
     * then hands both beans to handleAnswerAndTip.
     */
    override fun checkResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()
        val pair = createPracticeAnswerRecordPair(true)
        val questionResultBean: QuestionResultBean? = pair.first
        val practiceProcessAnswerRecordBean: PracticeProcessAnswerRecordBean? = pair.second
        practiceDataCollection.checkAnswerNum(questionResultBean?.isCorrect)
        handleAnswerAndTip(questionResultBean, practiceProcessAnswerRecordBean)
        return questionResultBean
    }

    /**
     * Runs after every option or stem tap, so the stored process record always matches the current
     * selection.
     */
    override fun checkSelectedResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()
        val pair = createPracticeAnswerRecordPair()
        val questionResultBean: QuestionResultBean? = pair.first
        updateQuestionResultBean(questionResultBean)
        val practiceProcessAnswerRecordBean: PracticeProcessAnswerRecordBean? = pair.second
        // A null record means there was no answer list, and then nothing is stored or removed.
        if(practiceProcessAnswerRecordBean != null) {
            // A record marked as not answered is removed rather than stored, so that clearing
            // every choice does not leave a stale wrong answer behind. An empty selection builds
            // such a record.
            if (practiceProcessAnswerRecordBean.answer == AnswerRecordType.TYPE_NOT_ANSWER.type) {
                //如果是未作答则从作答记录中移除
                practiceDataCollection.removePracticeAnswerRecord(practiceProcessAnswerRecordBean)
            } else {
                practiceDataCollection.addPracticeAnswerRecord(mPractiseBean, practiceProcessAnswerRecordBean)
            }
        }
        return questionResultBean
    }

    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        // The button text depends on whether the whole part is complete.
        val partPractiseComplete = practiceDataCollection.isPartPractiseComplete()
        mSortFootQuestionResultViewHolder?.setBtnText(partPractiseComplete)
        mSortFootQuestionResultViewHolder?.setQuestionResult(resultBean)
        //刷新当前数据
        mSortStemAudioAndTextViewHolder?.notifyDataSetChanged()
        mSortStemAudioAndTextViewHolder?.showAnswer(true)

        mSortOptionFlowTextViewHolder?.showAnswer(true)

    }

    /**
     * handleViewAnswers hands back the option click beans for the correct answer. Each one is
     * applied as if tapped: it is recorded in the map, filled into the stem, and its option
     * selection state is set from the option.
     */
    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers {
            //把正确答案保存到回答集合
            it.forEach { item->
                //保存选中到记录列表
                recordOptionsPositionMap["${item.mPractiseOption.wordId}&${item.position}"] = item.mPractiseOption
                //设置选项文字到填充框
                mSortStemAudioAndTextViewHolder?.setNewStemChildren(WordExplain(
                    item.mPractiseOption.pinyin.toString().replace("|", ""),
                    -1,
                    item.mPractiseOption.word,
                    clickOptionActualPosition = item.position,
                    clickOptionWordId = item.mPractiseOption.wordId,
                    mSortStemChildrenFillType = SortStemChildrenFillType.TAG_CLICK_FILLING))

                //设置选项为选中
                mSortOptionFlowTextViewHolder?.setSelect(item.position ?: 0, item.mPractiseOption.isSelect)
            }

            // The result bean built here gets no duration and is never stored or counted. It only
            // feeds the answer display and the correct-answer text.
            if (it.isNotEmpty()) {
                mPractiseBean?.let { practiseBean ->
                    practiseBean.answerList?.let { answerList ->
                        if (answerList.isNotEmpty()) {
                            val questionResultBean = QuestionResultBean()
                            val practiseOptionAnswer = answerList[0]
                            val answerText = practiseOptionAnswer.answerText
                            val selfAnswerText = getOptionAnswerStr()
                            questionResultBean.answer = practiseOptionAnswer//正确答案
                            questionResultBean.isCorrect = answerText == selfAnswerText
                            //保存填空内容
                            questionResultBean.contentText = mSortStemAudioAndTextViewHolder?.getNowContentText()

                            val answerWordExplainList = PracticeCommonUtil.getSortAnswerWordExplain(
                                answerText,
                                mSortOptionFlowTextViewHolder?.getDataList(),
                                mSortStemAudioAndTextViewHolder?.getDataList(),
                                mSortStemAudioAndTextViewHolder?.getNotHandledAnswerDataList(),
                                mSortStemAudioAndTextViewHolder?.getNotFillCheckAnswerMap()
                            )
                            questionResultBean.answerWordExplainList = answerWordExplainList
                            //刷新当前数据
                            mSortStemAudioAndTextViewHolder?.notifyDataSetChanged()
                            mSortStemAudioAndTextViewHolder?.showAnswer(true)
                            mSortOptionFlowTextViewHolder?.showAnswer(true)

                            // The user's answer is read from the stem data, and the correct answer
                            // comes from the word explanation list built above.
                            mFootAnswerDisplayViewHolder?.let { holder ->
                                holder.setYourAnswer(getYourAnswer(mSortStemAudioAndTextViewHolder?.getDataList()))
                                holder.setCorrectAnswer(getCorrectAnswer(questionResultBean.answerWordExplainList?.toMutableList()))
                            }
                        }
                    }
                }
            }
        }
    }

}
