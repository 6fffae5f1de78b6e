/*
 * Runs a spoken pinyin-reading question with a text stem and a standard oral foot area. It also
 * switches the foot's submit button according to the business type. In evaluate-practice mode, the
 * submit button starts hidden. A successful evaluation shows the submit button, is stored in
 * questionResultBean and is displayed in both view holders. checkSelectedResult then records it,
 * and in evaluate-practice mode checkResult records it again and calls handleAnswerAndTip. A
 * failed evaluation is stored and recorded without touching the views. The view holders are
 * created only when the base class supplies their views, and all calls on them are null-safe.
 */
package com.teldara.practise.strategy.readpinyin

import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.teldara.practise.R
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.enums.AnswerRecordType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.strategy.oral.BaseOralPracticeStrategy
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.ui.viewholder.StandardOralViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.readpinyin.ReadPinYinTextViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil

/**
 * 普通读拼音 听读答题模式 I
 */
class ReadPinYinTextIPracticeStrategy : BaseOralPracticeStrategy() {

    /**
     * Built in setStemViewHolder; shows each successful evaluation result and is destroyed in
     * destroy.
     */
    private var mStemTextViewHolder: ReadPinYinTextViewHolder? = null
    private var mStandardOralViewHolder: StandardOralViewHolder? = null
    /**
     * Holds the most recent evaluation result, whether it succeeded or failed, for the two
     * record-building methods.
     */
    private var questionResultBean: QuestionResultBean? = null

    /**
     * Returns null before setFootViewHolder has created the foot holder.
     */
    override fun getFootViewHolder(): BasePracticeStrategyViewBindingViewHolder? {
        return mStandardOralViewHolder
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_basics_question_stem_text
    }

    override fun getFootLayoutResId(): Int {
        return R.layout.include_standard_oral
    }


    override fun setStemViewHolder(view: View) {
        // Without a config, the answer info passed here is null, and so is the business type given
        // to the foot holder.
        mStemTextViewHolder = ReadPinYinTextViewHolder(mPractiseBean, mConfigBean?.mYourAnswerInfo)
        mStemTextViewHolder?.crateView(view)
    }

    override fun setFootViewHolder(view: View) {
        mStandardOralViewHolder = StandardOralViewHolder(mPractiseBean, mConfigBean?.businessType)

        mStandardOralViewHolder?.crateView(view)

        // Click events are forwarded to listeners owned by the base strategy.
        mStandardOralViewHolder?.setOralClickListener(mOralClickListener,mFootResultClickListener)

        // The submit button is hidden before any answer only in evaluate-practice mode; with a
        // null config the comparison is true, so the button is shown.
        mStandardOralViewHolder?.updateBtnSubmitShow(mConfigBean?.businessType != PractiseBusinessType.TYPE_EVALUATE_PRACTICE)
    }

    //处理测评结果
    override fun oralResultHandle(result: QuestionResultBean) {
        // Base handling runs before the result is cached and displayed.
        super.oralResultHandle(result)

        questionResultBean = result

        mStemTextViewHolder?.oralResultHandle(result)

        mStandardOralViewHolder?.run {
            // Once a result exists, the submit button is shown in every mode, which reverses the
            // hiding done in setFootViewHolder.
            updateBtnSubmitShow(true)


            oralResultHandle(result)

            // The button label follows whether the current part of the practice is complete.
            setBtnText(practiceDataCollection.isPartPractiseComplete())
        }

        // Every successful result is recorded here; evaluate-practice mode then also submits it
        // through checkResult.
        checkSelectedResult()


        if (mConfigBean?.businessType == PractiseBusinessType.TYPE_EVALUATE_PRACTICE) {
            checkResult()
        }
    }

    /**
     * A failed evaluation is cached and recorded only; the submit button and the view holders stay
     * unchanged.
     */
    override fun oralResultFail(result: QuestionResultBean) {
        questionResultBean = result


        checkSelectedResult()
    }


    /**
     * 更新答题记录并返回定制化结果
     */
    override fun checkSelectedResult(): QuestionResultBean? {


        // The end time updates even when the bean or the result is null and no record is made.
        endPracticeTime = System.currentTimeMillis()

        val practiseBean = mPractiseBean

        val tempQuestionResultBean = questionResultBean

        if (practiseBean != null && tempQuestionResultBean != null) {
            //答案
            practiseBean.questionResultBean = tempQuestionResultBean

            // An absent oral result is treated as score 0 and therefore lands in TYPE_WRONG.
            val totalScoreValue: Int = tempQuestionResultBean.oralResult?.totalScoreValue ?: 0

            val pronunciationUrl = tempQuestionResultBean.oralResult?.pronunciationUrl

            // A null list becomes an empty ArrayList, so extraAnswer serialises to an empty JSON
            // array rather than null.
            val pinYinScoreBOList =
                tempQuestionResultBean.oralResult?.pinYinScoreBOList?.toList() ?: ArrayList()

            // Scores of 60 and above are correct: for example, 75 gives TYPE_CORRECT and 42 gives
            // TYPE_WRONG.
            val answerType = if (totalScoreValue >= 60) {
                AnswerRecordType.TYPE_CORRECT
            } else {
                AnswerRecordType.TYPE_WRONG
            }

            val analysis = "NO"


            val practiceAnswerRecord =
                practiseBean.id.let {
                    PracticeProcessAnswerRecordBean(
                        answerType.type,
                        it,
                        totalScoreValue,
                        analysis,
                        answerContent = pronunciationUrl,
                        extraAnswer = GsonUtils.toJson(pinYinScoreBOList),
                        duration = tempQuestionResultBean.duration
                    )
                }

            PracticeDataCollectionUtil.instance.addPracticeAnswerRecord(
                mPractiseBean,
                practiceAnswerRecord
            )
        }


        // The cached result is returned whether or not a record was added.
        return tempQuestionResultBean
    }

    /**
     * 提交答案
     */
    override fun checkResult(): QuestionResultBean? {
        // Every business type other than evaluate practice uses the base class's submission.
        if (mConfigBean?.businessType == PractiseBusinessType.TYPE_EVALUATE_PRACTICE) {
            endPracticeTime = System.currentTimeMillis()

            val practiseBean = mPractiseBean

            // If no result has been cached yet, the one previously stored on the practice bean is
            // used instead.
            val tempQuestionResultBean = questionResultBean ?: practiseBean?.questionResultBean

            if (practiseBean != null && tempQuestionResultBean != null) {
                //答案
                practiseBean.questionResultBean = tempQuestionResultBean

                val totalScoreValue: Int = tempQuestionResultBean.oralResult?.totalScoreValue ?: 0

                val pronunciationUrl = tempQuestionResultBean.oralResult?.pronunciationUrl

                val pinYinScoreBOList =
                    tempQuestionResultBean.oralResult?.pinYinScoreBOList?.toList() ?: ArrayList()

                val answerType = if (totalScoreValue >= 60) {
                    AnswerRecordType.TYPE_CORRECT
                } else {
                    AnswerRecordType.TYPE_WRONG
                }

                var analysis = "NO"


                val practiceAnswerRecord =
                    practiseBean.id.let {
                        PracticeProcessAnswerRecordBean(
                            answerType.type,
                            it,
                            totalScoreValue,
                            analysis,
                            answerContent = pronunciationUrl,
                            extraAnswer = GsonUtils.toJson(pinYinScoreBOList),
                            duration = tempQuestionResultBean.duration
                        )
                    }


                PracticeDataCollectionUtil.instance.addPracticeAnswerRecord(
                    mPractiseBean,
                    practiceAnswerRecord
                )


                // The record built here goes on to answer and tip handling, which
                // checkSelectedResult never does.
                handleAnswerAndTip(tempQuestionResultBean, practiceAnswerRecord)
            }
            return tempQuestionResultBean
        } else {
            return super.checkResult()
        }

    }


    /**
     * The base teardown is called first, followed by both view holders.
     */
    override fun destroy() {
        super.destroy()
        mStemTextViewHolder?.destroy()
        mStandardOralViewHolder?.destroy()
    }
}
