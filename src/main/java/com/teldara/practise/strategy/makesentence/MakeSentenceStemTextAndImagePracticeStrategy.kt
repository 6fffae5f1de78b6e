/*
 * Builds a make-sentence practice question whose stem shows text with an image, and reacts to its
 * AI evaluation. The stem holder is created in setStemViewHolder and released in destroy. Each
 * evaluation is passed to the foot buttons. Only a non-null result submits the question and fills
 * the answer area.
 */
package com.teldara.practise.strategy.makesentence

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.AiEvaluationResultBean
import com.teldara.practise.ui.viewholder.basicsquestion.common.CommonStemTextAndImageViewHolder

/**
 * 造句 stemTextAndImage
 */
class MakeSentenceStemTextAndImagePracticeStrategy : BaseMakeSentencePracticeStrategy() {
    /**
     * Null until setStemViewHolder runs, so destroy may be called before a holder exists.
     */
    private var mStemTextAndImageViewHolder: CommonStemTextAndImageViewHolder? = null

    override fun destroy() {
        super.destroy()
        mStemTextAndImageViewHolder?.destroy()
    }

    override fun getStemLayoutResId(): Int {
        return R.layout.include_basics_question_stem_text_and_image
    }

    override fun setStemViewHolder(view: View) {
        mStemTextAndImageViewHolder = CommonStemTextAndImageViewHolder(mPractiseBean)
        mStemTextAndImageViewHolder?.crateView(view)
    }

    /**
     * Copies the standard answer text into the answer area's input field.
     */
    override fun onStandardAnswerAfterTextChanged(text: String) {
        mAnswerAreaViewHolder?.setEtContent(text)
    }

    override fun aiEvaluationResultResultHandle(bean: AiEvaluationResultBean?) {
        super.aiEvaluationResultResultHandle(bean)
        mFootButtonViewHolder?.setEvaluateResultsDisplay(bean)
        // A null bean and a null result both end by hiding the evaluation display.
        if (bean != null) {
            val result = bean.result
            if (result != null) {
                // Submitting happens only when a result exists, before the score is shown.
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
