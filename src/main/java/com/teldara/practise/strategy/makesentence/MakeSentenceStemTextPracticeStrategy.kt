/*
 * Builds a make-sentence practice question whose stem is text only, and reacts to its AI
 * evaluation. setStemViewHolder creates the text holder that destroy later releases. Every
 * evaluation goes to the foot buttons. When a result is present, the question is submitted and the
 * answer area shows reference answer, score, full score and reason.
 */
package com.teldara.practise.strategy.makesentence

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.AiEvaluationResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemTextViewHolder

/**
 * 造句 stemText
 */
class MakeSentenceStemTextPracticeStrategy : BaseMakeSentencePracticeStrategy() {
    /**
     * Stays null until setStemViewHolder, hence the safe call in destroy.
     */
    private var mStemTextViewHolder: CommonStemTextViewHolder? = null

    override fun destroy() {
        super.destroy()
        mStemTextViewHolder?.destroy()
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_basics_question_stem_text
    }

    override fun setStemViewHolder(view: View) {
        mStemTextViewHolder = CommonStemTextViewHolder(mPractiseBean)
        mStemTextViewHolder?.crateView(view)
    }

    /**
     * Mirrors edits to the standard answer into the answer area.
     */
    override fun onStandardAnswerAfterTextChanged(text: String) {
        mAnswerAreaViewHolder?.setEtContent(text)
    }
    override fun aiEvaluationResultResultHandle(bean: AiEvaluationResultBean?) {
        super.aiEvaluationResultResultHandle(bean)
        mFootButtonViewHolder?.setEvaluateResultsDisplay(bean)
        // Missing bean or missing result both hide the evaluation display.
        if (bean != null) {
            val result = bean.result
            if (result != null) {
                mFootClickListener?.onQuestionSubmit()
                mAnswerAreaViewHolder?.setEvaluateResultsDisplay(
                    true,
                    result.referenceAnswer,
                    result.score,
                    result.fullScore,
                    result.reason
                )
            } else {
                mAnswerAreaViewHolder?.setEvaluateResultsDisplay(
                    isDisplay = false
                )
            }
        } else {
            mAnswerAreaViewHolder?.setEvaluateResultsDisplay(
                isDisplay = false
            )
        }
    }
}
