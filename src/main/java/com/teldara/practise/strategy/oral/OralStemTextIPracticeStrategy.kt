/*
 * Runs an oral practice question with a text-only stem, passing each spoken result to the views
 * and into practice answer records. The base class supplies the stem and foot layout views, and
 * setStemViewHolder and setFootViewHolder build holders from them using mPractiseBean and
 * mConfigBean. oralResultHandle updates the base class and both holders at once, stores the
 * result, then calls checkResult in evaluation mode or checkSelectedResult otherwise.
 * oralResultFail only stores the result and calls checkSelectedResult. Both checks grade the score
 * as correct or wrong, add a PracticeProcessAnswerRecordBean through PracticeDataCollectionUtil,
 * and destroy frees the holders.
 */
package com.teldara.practise.strategy.oral

import android.view.View

import com.blankj.utilcode.util.GsonUtils
import com.teldara.practise.R
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.enums.AnswerRecordType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.ui.viewholder.StandardOralViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.oral.OralStemTextViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil

/**
 * @Description:   口语策略：文字题干 + 口语
 */
class OralStemTextIPracticeStrategy : BaseOralPracticeStrategy() {
    //题干的  文字
    private var mStemTextViewHolder: OralStemTextViewHolder? = null
    /**
     * Null until setFootViewHolder runs. The safe calls in oralResultHandle and destroy then do
     * nothing, but the answer is still recorded.
     */
    private var mStandardOralViewHolder: StandardOralViewHolder? = null
    /**
     * Read by both check methods, written only by the two result callbacks, and never cleared
     * here.
     */
    private var questionResultBean: QuestionResultBean? = null
    /**
     * Selects the text-only stem layout, and setStemViewHolder expects that layout's view.
     */
    override fun getStemLayoutResId() = R.layout.include_basics_question_stem_text

    override fun getFootLayoutResId() = R.layout.include_standard_oral

    override fun setStemViewHolder(view: View) {
        // The text stem holder only receives the view; it gets no click listener and no auto-play
        // call.
        mStemTextViewHolder =
            OralStemTextViewHolder(mPractiseBean, mConfigBean?.mYourAnswerInfo).apply {
                crateView(view)
            }
    }

    override fun setFootViewHolder(view: View) {
        mStandardOralViewHolder =
            StandardOralViewHolder(mPractiseBean, mConfigBean?.businessType).apply {
                crateView(view)
                setOralClickListener(
                    mOralClickListener, mFootResultClickListener
                )
            }
    }

    override fun getFootViewHolder() = mStandardOralViewHolder

    override fun checkResult(): QuestionResultBean? {
        val businessType = mConfigBean?.businessType
        return when (businessType) {
            // Only evaluation mode records the answer and shows the analysis here; any other type,
            // or a null mConfigBean, uses the base check.
            PractiseBusinessType.TYPE_EVALUATE_PRACTICE -> {
                // 评测用校验方法
                // 记录用时结束时间
                endPracticeTime = System.currentTimeMillis()
                //1.获取结果
                val practiseBean = mPractiseBean
                // Falls back to the result already on the practice bean when no callback has
                // stored one. If both are missing, nothing is recorded and null is returned.
                val resultBean = this.questionResultBean ?: practiseBean?.questionResultBean
                if (practiseBean != null && resultBean != null) {
                    //1.记录练习答案数据
                    practiseBean.questionResultBean = resultBean
                    //2.存储埋点信息
                    val totalScoreValue = resultBean.oralResult?.totalScoreValue ?: 0
                    val pronunciationUrl = resultBean.oralResult?.pronunciationUrl
                    val sentenceScoreList =
                        resultBean.oralResult?.pinYinScoreBOList?.flatten() ?: mutableListOf()
                    val recordType =
                        if (totalScoreValue >= 60) AnswerRecordType.TYPE_CORRECT else AnswerRecordType.TYPE_WRONG
                    val practiseProcessAnswerRecordBean = PracticeProcessAnswerRecordBean(
                        recordType.type,
                        practiseBean.id,
                        totalScoreValue,
                        "NO",
                        answerContent = pronunciationUrl,
                        extraAnswer = GsonUtils.toJson(sentenceScoreList),
                        duration = resultBean.duration
                    )

                    // Adds a record each time it is called; in evaluation mode oralResultHandle
                    // reaches here instead of checkSelectedResult.
                    PracticeDataCollectionUtil.instance
                        .addPracticeAnswerRecord(mPractiseBean, practiseProcessAnswerRecordBean)
                    //3.显示解析
                    handleAnswerAndTip(resultBean, practiseProcessAnswerRecordBean)
                }
                resultBean
            }

            else -> {
                super.checkResult()
            }
        }
    }

    /**
     * 选题是校验答案
     */
    override fun checkSelectedResult(): QuestionResultBean? {
        // 记录用时结束时间
        endPracticeTime = System.currentTimeMillis()
        val practiseBean = mPractiseBean
        // There is no fallback to the practice bean here and no analysis. A result without
        // oralResult is still recorded, with score 0 and marked wrong.
        val resultBean = this.questionResultBean
        if (practiseBean != null && resultBean != null) {
            //1.记录练习答案数据
            practiseBean.questionResultBean = resultBean
            //2.存储埋点信息
            val totalScoreValue = resultBean.oralResult?.totalScoreValue ?: 0
            val pronunciationUrl = resultBean.oralResult?.pronunciationUrl
            val sentenceScoreList =
                resultBean.oralResult?.pinYinScoreBOList?.flatten() ?: mutableListOf()
            val recordType =
                if (totalScoreValue >= 60) AnswerRecordType.TYPE_CORRECT else AnswerRecordType.TYPE_WRONG
            val practiseProcessAnswerRecordBean = PracticeProcessAnswerRecordBean(
                recordType.type,
                practiseBean.id,
                totalScoreValue,
                "NO",
                answerContent = pronunciationUrl,
                extraAnswer = GsonUtils.toJson(sentenceScoreList),
                duration = resultBean.duration
            )
            PracticeDataCollectionUtil.instance
                .addPracticeAnswerRecord(mPractiseBean, practiseProcessAnswerRecordBean)
        }
        return resultBean
    }

    override fun oralResultHandle(result: QuestionResultBean) {
        // The base handler runs before questionResultBean is assigned. With no recording-finished
        // check, both holders update for every result.
        super.oralResultHandle(result)
        questionResultBean = result
        mStemTextViewHolder?.oralResultHandle(result)
        mStandardOralViewHolder?.apply {
            oralResultHandle(result)
            // Passes whether the current part is complete, so the button text can reflect it.
            setBtnText(practiceDataCollection.isPartPractiseComplete())
        }
        // Records the answer; evaluation mode runs checkResult instead, which records once and
        // shows the analysis.
        //评测时的特殊处理
        if (mConfigBean?.businessType == PractiseBusinessType.TYPE_EVALUATE_PRACTICE) {
            //回答完直接校验结果拿到结果
            checkResult()
        } else {
            // Outside evaluation mode, the answer is only recorded, without showing any analysis.
            checkSelectedResult()
        }
    }

    //口语回答失败，单独处理一下
    override fun oralResultFail(result: QuestionResultBean) {
        // A failure always goes through checkSelectedResult, even in evaluation mode, so no
        // analysis is shown and no view is updated.
        questionResultBean = result
        //回答完直接校验结果拿到结果
        checkSelectedResult()
    }

    override fun destroy() {
        // The base class is torn down before the holders; safe calls skip any holder that was
        // never built.
        super.destroy()
        mStemTextViewHolder?.destroy()
        mStandardOralViewHolder?.destroy()
    }
}
