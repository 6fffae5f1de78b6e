/*
 * Runs an oral practice question whose stem shows text or audio, and turns each spoken result into
 * a practice answer record. When the base class supplies the layout views, the stem and foot
 * holders are built from mPractiseBean and mConfigBean and wired to the base click listeners.
 * oralResultHandle stores the result in questionResultBean, then calls checkResult in evaluation
 * mode or checkSelectedResult otherwise. oralResultFail stores the result and always calls
 * checkSelectedResult. Both checks build a PracticeProcessAnswerRecordBean, add it through
 * PracticeDataCollectionUtil, and destroy releases both holders after the base class.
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
import com.teldara.practise.ui.viewholder.basicsquestion.oral.OralStemAudioAndTextViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil

/**
 * @Description:   口语策略：文字或录音题干 + 口语
 */
class OralStemTextAndAudioPracticeStrategy : BaseOralPracticeStrategy() {
    //题干的  文字或录音
    private var mStemAudioAndTextViewHolder: OralStemAudioAndTextViewHolder? = null
    /**
     * Null until setFootViewHolder runs. While it is null, isRecordFinish() == true evaluates to
     * false, so oralResultHandle skips every UI update but still records the answer.
     */
    private var mStandardOralViewHolder: StandardOralViewHolder? = null

    /**
     * Latest spoken result, written only by oralResultHandle and oralResultFail and read by both
     * check methods. Nothing here clears it, so each later check call records the same result
     * again.
     */
    private var questionResultBean: QuestionResultBean? = null

    override fun getStemLayoutResId() = R.layout.include_basics_question_stem_audio_and_text

    override fun getFootLayoutResId() = R.layout.include_standard_oral

    override fun setStemViewHolder(view: View) {
        // The holder receives the view first, then the base stem click listener, and only then
        // stemAutoPlayAudio is called, so the listener is in place before that call.
        mStemAudioAndTextViewHolder =
            OralStemAudioAndTextViewHolder(
                mPractiseBean,
                mConfigBean?.mYourAnswerInfo,
            ).apply {
                crateView(view)
                setStemClickListener(mStemClickListener)
                stemAutoPlayAudio()
            }
    }

    override fun setFootViewHolder(view: View) {
        // Unlike the stem holder, this holder also receives the business type, which may be null
        // when mConfigBean is null. It is given both the oral and the foot-result listeners from
        // the base class.
        mStandardOralViewHolder =
            StandardOralViewHolder(
                mPractiseBean,mConfigBean?.businessType
            ).apply {
                crateView(view)
                setOralClickListener(
                    mOralClickListener,
                    mFootResultClickListener,
                )
            }
    }

    /**
     * Returns null until setFootViewHolder has run.
     */
    override fun getFootViewHolder() = mStandardOralViewHolder

    override fun checkResult(): QuestionResultBean? {
        val businessType = mConfigBean?.businessType
        return when (businessType) {
            // Only evaluation mode records the answer and shows the analysis here. Every other
            // business type, including a null mConfigBean, goes to the base implementation.
            PractiseBusinessType.TYPE_EVALUATE_PRACTICE -> {
                // 评测用校验方法
                // 记录用时结束时间
                endPracticeTime = System.currentTimeMillis()
                //1.获取结果
                val practiseBean = mPractiseBean
                // Prefers the result stored by the callbacks and falls back to the one already on
                // the practice bean. If both are null, nothing is recorded and null is returned.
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
                    // Records an answer entry on every call; oralResultHandle runs either
                    // checkSelectedResult or checkResult for one answer, not both.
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
        // Unlike checkResult, there is no fallback to practiseBean.questionResultBean and no
        // analysis is shown; this only adds the answer record.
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
        // Stored before the finish check, so the check below records even a result that
        // arrives while recording is unfinished.
        questionResultBean = result
        // The base handler and both holders are updated only when the foot holder reports that
        // recording has finished. setBtnText is told whether the current part is complete.
        if (mStandardOralViewHolder?.isRecordFinish() == true) {
            super.oralResultHandle(result)
            mStemAudioAndTextViewHolder?.oralResultHandle(result)
            mStandardOralViewHolder?.apply {
                oralResultHandle(result)
                setBtnText(practiceDataCollection.isPartPractiseComplete())
            }
        }
        // Always records the answer once; in evaluation mode checkResult records it and also
        // shows the analysis.
        val businessType = mConfigBean?.businessType
        //评测时的特殊处理
        if (businessType == PractiseBusinessType.TYPE_EVALUATE_PRACTICE) {
            //回答完直接校验结果拿到结果
            checkResult()
        } else {
            // Non-evaluation modes record the answer here without showing any analysis.
            checkSelectedResult()
        }
    }

    override fun oralResultFail(result: QuestionResultBean) {
        // A failed result is recorded through checkSelectedResult in every business type. Even in
        // evaluation mode, no analysis is shown and no holder is updated.
        questionResultBean = result
        //回答完直接校验结果拿到结果
        checkSelectedResult()
    }

    override fun destroy() {
        // The base class is torn down first, then the holders. Safe calls skip any holder that was
        // never created.
        super.destroy()
        mStemAudioAndTextViewHolder?.destroy()
        mStandardOralViewHolder?.destroy()
    }
}
