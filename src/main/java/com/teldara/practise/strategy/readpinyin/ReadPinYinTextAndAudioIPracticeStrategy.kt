/*
 * Runs a spoken pinyin-reading question, with a text stem and a standard oral foot area whose view
 * holders are built once the base class passes in their views. When an evaluation result arrives,
 * it is kept in questionResultBean and shown in both view holders. checkSelectedResult then turns
 * it into an answer record. In evaluate-practice mode, checkResult also builds a record from the
 * same result and passes it to handleAnswerAndTip. A failed evaluation is only stored and
 * recorded. Every view-holder call is null-safe, so a result that arrives before the views are set
 * is simply not shown.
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
 * 普通读拼音(带音频) 听读答题模式 I
 */
class ReadPinYinTextAndAudioIPracticeStrategy : BaseOralPracticeStrategy() {

    /**
     * Created in setStemViewHolder, fed each successful evaluation result, and released in
     * destroy.
     */
    private var mStemTextViewHolder: ReadPinYinTextViewHolder? = null
    private var mStandardOralViewHolder: StandardOralViewHolder? = null
    /**
     * Latest evaluation result from either the success or the failure callback; both
     * record-building methods read it.
     */
    private var questionResultBean: QuestionResultBean? = null

    /**
     * Null until setFootViewHolder has run, so callers must handle a missing foot.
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
        // mConfigBean is optional, so without a config both the answer info passed here and the
        // business type in the foot holder are null.
        mStemTextViewHolder = ReadPinYinTextViewHolder(mPractiseBean, mConfigBean?.mYourAnswerInfo)

        mStemTextViewHolder?.crateView(view)
    }

    override fun setFootViewHolder(view: View) {
        mStandardOralViewHolder = StandardOralViewHolder(mPractiseBean, mConfigBean?.businessType)

        mStandardOralViewHolder?.crateView(view)

        // Oral and result-button clicks go to listeners held by the base strategy.
        mStandardOralViewHolder?.setOralClickListener(mOralClickListener,mFootResultClickListener)
    }

    //处理测评结果
    override fun oralResultHandle(result: QuestionResultBean) {
        // The base class handles the result before it is stored locally and shown in the view
        // holders.
        super.oralResultHandle(result)

        questionResultBean = result

        mStemTextViewHolder?.oralResultHandle(result)

        mStandardOralViewHolder?.run {
            oralResultHandle(result)
            // The button text depends on whether the current part of the practice is complete, so
            // it is refreshed after every result.
            setBtnText(practiceDataCollection.isPartPractiseComplete())
        }

        // A record is built in every business type; in evaluate-practice mode checkResult below
        // builds another one from the same result.
        checkSelectedResult()


        if (mConfigBean?.businessType == PractiseBusinessType.TYPE_EVALUATE_PRACTICE) {
            checkResult()
        }
    }

    /**
     * Unlike a successful result, a failure is stored and recorded but neither shown in the view
     * holders nor submitted.
     */
    override fun oralResultFail(result: QuestionResultBean) {
        questionResultBean = result


        checkSelectedResult()
    }


    /**
     * 更新答题记录并返回定制化结果
     */
    override fun checkSelectedResult(): QuestionResultBean? {

        // The end time is stamped even when no record is built because the bean or the result is
        // null.
        endPracticeTime = System.currentTimeMillis()

        val practiseBean = mPractiseBean

        val tempQuestionResultBean = questionResultBean

        if (practiseBean != null && tempQuestionResultBean != null) {
            //答案
            practiseBean.questionResultBean = tempQuestionResultBean

            // A missing oral result counts as score 0, which is below the pass mark and so is
            // recorded as wrong.
            val totalScoreValue: Int = tempQuestionResultBean.oralResult?.totalScoreValue ?: 0

            val pronunciationUrl = tempQuestionResultBean.oralResult?.pronunciationUrl

            // The list is copied and serialised with Gson into extraAnswer; when it is absent, an
            // empty list is used, so the JSON is an empty array.
            val pinYinScoreBOList =
                tempQuestionResultBean.oralResult?.pinYinScoreBOList?.toList() ?: ArrayList()

            // The pass mark is inclusive: a score of 60 gives TYPE_CORRECT, and 59 gives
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


        // Returns the stored result even when nothing was recorded because the practice bean was
        // null.
        return tempQuestionResultBean
    }


    /**
     * 提交答案
     */
    override fun checkResult(): QuestionResultBean? {
        // Outside evaluate-practice mode, submission is left entirely to the base class.
        if (mConfigBean?.businessType == PractiseBusinessType.TYPE_EVALUATE_PRACTICE) {
            endPracticeTime = System.currentTimeMillis()

            val practiseBean = mPractiseBean

            // Falls back to the result already attached to the practice bean when this strategy's
            // own field is still null.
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


                // Only this path passes the record on to answer and tip handling;
                // checkSelectedResult stops after recording.
                handleAnswerAndTip(tempQuestionResultBean, practiceAnswerRecord)
            }
            return tempQuestionResultBean
        } else {
            return super.checkResult()
        }

    }


    /**
     * Base teardown runs first, and then both view holders are released.
     */
    override fun destroy() {
        super.destroy()
        mStemTextViewHolder?.destroy()
        mStandardOralViewHolder?.destroy()
    }
}
