/*
 * Runs a matching-question practice whose stem has no option text, joining an option-list holder
 * and a result footer to the base match strategy. The two setup overrides create the holders, and
 * the answer steps read the option holder's pairing maps, so setup must run before any check. Both
 * check paths build a result and an answer record through createPracticeAnswerRecordPair.
 * checkResult also switches every item to answer display and counts the answer, while
 * checkSelectedResult only adds or removes the stored record. viewAnswers replays saved pairings,
 * flags the correct ones and opens the wrong-answer panel when mismatches remain.
 */
package com.teldara.practise.strategy.match.common

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.enums.AnswerRecordType
import com.teldara.practise.enums.MatchOptionItemStateType
import com.teldara.practise.ui.viewholder.basicsquestion.match.MatchFootQuestionResultViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.match.MatchOptionListViewHolder
import com.teldara.practise.util.PracticeCommonUtil

class CommonMatchStemNotOptionTextPracticeStrategy : BaseCommonMatchPracticeStrategy() {

    /**
     * Both holders stay null until their setup override runs, which is why every use goes through
     * a null-checked call.
     */
    private var mMatchFootQuestionResultViewHolder: MatchFootQuestionResultViewHolder? = null
    private var mMatchOptionListViewHolder: MatchOptionListViewHolder? = null
    /**
     * The base teardown runs first, then each holder that was created; holders never built are
     * skipped by the null checks.
     */
    override fun destroy() {
        super.destroy()
        mMatchOptionListViewHolder?.destroy()
        mMatchFootQuestionResultViewHolder?.destroy()
    }

    override fun getFootResultLayoutResId(): Int {
        return R.layout.include_match_question_result
    }

    override fun getOptionsLayoutResId(): Int {
        return R.layout.include_basics_question_option_recyclerview
    }

    override fun setFootMaskQuestionResultViewHolder(view: View) {
        // The holder is built from the current mPractiseBean and then inflated into the given view
        // before the footer click listener is attached.
        mMatchFootQuestionResultViewHolder = MatchFootQuestionResultViewHolder(mPractiseBean)
        mMatchFootQuestionResultViewHolder?.let {
            it.crateView(view)
            it.setFootResultClickListener(mFootResultClickListener)
        }
    }

    override fun setOptionsViewHolder(view: View) {
        // The base setup runs first; this strategy then registers itself as the holder's
        // completion listener.
        super.setOptionsViewHolder(view)
        mMatchOptionListViewHolder = MatchOptionListViewHolder(mPractiseBean)
        mMatchOptionListViewHolder?.let {
            it.crateView(view)
            it.setOptionsClickListener(mOptionsClickListener)
            it.setOptionsCompleteListener(this)
        }
    }

    override fun checkResult(): QuestionResultBean? {
        // The end time is set before the record is built, because the duration is endPracticeTime
        // minus startPracticeTime.
        endPracticeTime = System.currentTimeMillis()
        val practiceQuestionRecordPair = createPracticeAnswerRecordPair(true)
        val pair = practiceQuestionRecordPair.first
        val practiceProcessAnswerRecordBean = practiceQuestionRecordPair.second
        // The answer count receives null when the question has no answer list, since the pair is
        // then empty.
        practiceDataCollection.checkAnswerNum(pair?.isCorrect)
        handleAnswerAndTip(pair, practiceProcessAnswerRecordBean)
        return pair
    }

    /**
     * Returns null to null from the whole function when the answer list is null or empty, and null
     * to null as well when mPractiseBean is null.
     */
    private fun createPracticeAnswerRecordPair(isCheck: Boolean = false): Pair<QuestionResultBean?, PracticeProcessAnswerRecordBean?> {
        var questionResultBean: QuestionResultBean? = null
        var practiceProcessAnswerRecordBean: PracticeProcessAnswerRecordBean? = null
        mPractiseBean?.let {
            questionResultBean = QuestionResultBean()
            val userAnswerOptionMap = getOptionAnswerMap()
            // If the option holder is missing, both flags are false; together with the correctness
            // flag they pick the recorded answer type.
            val anyOne =
                mMatchOptionListViewHolder?.isNotMatchedAll() == true
            val allAnswers =
                mMatchOptionListViewHolder?.isMatchedAll() == true
            val answerList = it.answerList
            if (answerList.isNullOrEmpty()) {
                return null to null
            }

            //复合题要求全部答对
            var isCorrect = true
            // Correct means every expected answerText is a key in the user map; for answers "1,a"
            // and "2,b", matching only 1 with a stops at "2,b" and gives false, while extra user
            // pairs do not make it wrong here.
            for (optionAnswerBean in answerList) {
                if (!userAnswerOptionMap.containsKey(optionAnswerBean.answerText)) {
                    isCorrect = false
                    break
                }
            }
            questionResultBean?.isCorrect = isCorrect
            questionResultBean?.duration = endPracticeTime - startPracticeTime

            // Only the full check changes item states, so checkSelectedResult leaves the list
            // looks untouched.
            if (isCheck) {
                mMatchOptionListViewHolder?.let { holder ->
                    for (element in holder.dataList) {
                        element.matchOptionItemStateType =
                            MatchOptionItemStateType.STATE_OPTION_DISPLAY_ANSWER
                    }
                    // For each expected pair the user made, the list position stored as the map
                    // value marks that item correct.
                    answerList.forEachIndexed { index, answer ->
                        if (userAnswerOptionMap.containsKey(answer.answerText)) {
                            val userAnswerPos = userAnswerOptionMap[answer.answerText]
                            userAnswerPos?.let { pos ->
                                holder.dataList[pos].isCorrect = true
                            }
                        }
                    }
                }
            }
            // A missing holder yields an empty data list, and null option types are passed as 0.
            questionResultBean?.matchAnswerList = PracticeCommonUtil.getMatchWrongAnswerList(
                mMatchOptionListViewHolder?.dataList ?: ArrayList(), answerList,
                it.leftOptType?.toInt() ?: 0, it.rightOptType?.toInt() ?: 0,
                it.leftOptList, it.rightOptList
            )

            // The same extra answer string fills both extraAnswer and answerContent.
            val extraAnswer = getExtraAnswer(userAnswerOptionMap, answerList)
            practiceProcessAnswerRecordBean = PracticeProcessAnswerRecordBean(
                answer = AnswerRecordType.getAnswerRecordType(anyOne, allAnswers, isCorrect).type,
                id = it.id,
                skipNext = "NO",
                extraAnswer = extraAnswer,
                answerContent = extraAnswer,
                duration = questionResultBean?.duration ?: 0
            )
        }
        return questionResultBean to practiceProcessAnswerRecordBean
    }

    /**
     * No state flip happens here; a record judged not answered is removed and the shown result
     * cleared, otherwise the result and record are stored.
     */
    override fun checkSelectedResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()
        val practiceQuestionRecordPair = createPracticeAnswerRecordPair()
        val pair = practiceQuestionRecordPair.first
        val practiceProcessAnswerRecordBean = practiceQuestionRecordPair.second
        practiceProcessAnswerRecordBean?.let {
            if (it.answer == AnswerRecordType.TYPE_NOT_ANSWER.type) {
                updateQuestionResultBean(null)
                practiceDataCollection.removePracticeAnswerRecord(it)
            } else {
                updateQuestionResultBean(pair)
                practiceDataCollection.addPracticeAnswerRecord(
                    mPractiseBean,
                    practiceProcessAnswerRecordBean
                )
            }
        }
        return pair
    }



    /**
     * Builds a map from "leftId,rightId" to the clickCombinationMap key, only for keys whose
     * exchangeMap state is matched; entry 3 pairing left id L1 with right id R2 gives "L1,R2" to
     * 3. The result is empty if either source map is empty.
     */
    private fun getOptionAnswerMap(): LinkedHashMap<String, Int> {
        val clickCombinationMap =
            mMatchOptionListViewHolder?.clickCombinationMap ?: LinkedHashMap()
        val exchangeMap = mMatchOptionListViewHolder?.exchangeMap ?: LinkedHashMap()
        val userAnswerOptionMap = LinkedHashMap<String, Int>()
        if (clickCombinationMap.isNotEmpty() && exchangeMap.isNotEmpty()) {
            for (entry in clickCombinationMap) {
                val key = entry.key
                val value = entry.value
                if (exchangeMap[key] == MatchOptionItemStateType.STATE_OPTION_MATCHED) {
                    // The "left" and "right" values must be PractiseOption, or the cast throws; a
                    // repeated id pair keeps its first position in order but takes the latest key.
                    val leftPractiseOptionId = (value["left"] as PractiseOption).id
                    val rightPractiseOptionId = (value["right"] as PractiseOption).id
                    val optionNum =
                        leftPractiseOptionId + "," + rightPractiseOptionId
                    userAnswerOptionMap[optionNum] = key
                }
            }
        }
        return userAnswerOptionMap
    }


    override fun showAnswerAndTip(resultBean: QuestionResultBean) {
        mMatchOptionListViewHolder?.notifyDataSetChanged()
        // The footer button text depends on whether this part of the practice is complete.
        val partPractiseComplete = practiceDataCollection.isPartPractiseComplete()
        mMatchFootQuestionResultViewHolder?.setBtnText(partPractiseComplete)
        mMatchFootQuestionResultViewHolder?.setQuestionResult(resultBean)
    }

    override fun viewAnswers() {
        super.viewAnswers()
        mPractiseBean?.let { practiseBean ->
            handleViewAnswers { userAnswerOptionList ->
                for (optionAnswerBean in userAnswerOptionList) {
                    // Marking runs after each replayed pairing, so the user map only holds
                    // pairings shown so far.
                    mMatchOptionListViewHolder?.showUserSelected(optionAnswerBean.leftOption,
                        optionAnswerBean.rightOption)
                    val answerList = practiseBean.answerList
                    if (!answerList.isNullOrEmpty()) {
                        val userAnswerOptionMap = getOptionAnswerMap()
                        mMatchOptionListViewHolder?.let { holder ->
                            for (element in holder.dataList) {
                                element.matchOptionItemStateType =
                                    MatchOptionItemStateType.STATE_OPTION_DISPLAY_ANSWER
                            }
                            answerList.forEachIndexed { index, answer ->
                                if (userAnswerOptionMap.containsKey(answer.answerText)) {
                                    // The non-null assertion follows the containsKey check on the
                                    // line above.
                                    val userAnswerPos = userAnswerOptionMap[answer.answerText]!!
                                    holder.dataList[userAnswerPos].isCorrect = true
                                }

                            }
                            holder.notifyDataSetChanged()
                        }
                    }
                }
                // The option holder must exist by this point, or this assertion throws.
                val list = PracticeCommonUtil.getMatchWrongAnswerList(
                    mMatchOptionListViewHolder!!.dataList,
                        practiseBean.answerList,
                        practiseBean.leftOptType?.toInt() ?: 0, practiseBean.rightOptType?.toInt() ?: 0,
                        practiseBean.leftOptList, practiseBean.rightOptList
                    )

                // The grey panel opens only when the footer holder exists and at least one wrong
                // pairing is returned.
                mMatchFootViewAnswerViewHolder?.let {
                    if (list.isNotEmpty()) {
                        showOrHideGreyDraggablePanel(true)
                        it.setViewAnswer(list)
                    } else {
                        showOrHideGreyDraggablePanel(false)
                    }
                }
            }
        }
    }
}
